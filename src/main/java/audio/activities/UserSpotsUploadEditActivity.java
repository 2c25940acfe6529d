/*
 * Collects a cover image and a description for one not-uploaded spot item, then passes them on to
 * the recording screen. The item and its parent spot arrive in the extras under "spot_bean" and
 * "details". Submit adds "spot_content" and "spot_cover_image_path" to that same bundle and starts
 * UserRecordingActivity for result. A picked image becomes coverPath, and the description field
 * feeds a live counter capped by maxLength. When recording returns RESULT_OK, this screen passes
 * RESULT_OK back to its caller and closes.
 */
package audio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.text.TextChangeObservables;

import audio.abs.activities.AbsUserSpotsUploadEditActivity;
import audio.image.cache.ImageCacheManager;
import audio.image.cache.SingleFileLimitInterceptor;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.imnjh.imagepicker.SImagePicker;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.util.ArrayList;

public class UserSpotsUploadEditActivity extends AbsUserSpotsUploadEditActivity {

    /**
     * File name in the image cache that the picker's crop output is written to.
     */
    public String defaultCoverName = "avatar.png";
    /**
     * Used only to start the picker; onActivityResult treats every OK result other than
     * recordRequestCode as a picker result.
     */
    public int pickerRequestCode = 100;
    public int maxLength = 1000;
    public String coverPath;
    TourPointBean.DataBean.NoUploadListBean spotBean;
    int recordRequestCode = 19;
    TourSpotBean.DataBean spotData;
    EditText descEdit;
    Bundle bundle;

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras must be present, because spotData and spotBean are dereferenced a few
            // lines below.
            spotBean = (TourPointBean.DataBean.NoUploadListBean) bundle.getSerializable("spot_bean");
            spotData = (TourSpotBean.DataBean) bundle.getSerializable("details");
        }
        viewHolderBuilder.setText(R.id.tv_title,getEditTitle());
        descEdit = (EditText) viewHolderBuilder.getView(R.id.et_desc);

        viewHolderBuilder.setText(R.id.tv_name, spotData.getLclName());
        viewHolderBuilder.setText(R.id.tv_spot_name, spotBean.getName());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClicked(view));
        viewHolderBuilder.setOnClickListener(R.id.rl_next,view -> onSubmitClicked(view));
        viewHolderBuilder.setOnClickListener(R.id.rl_img_select,view -> onSelectImageClicked(view));

        TextChangeObservables.textChanges(((EditText) viewHolderBuilder.getView(R.id.et_desc)))
                .filter(text -> checkLength(text)).subscribe(text -> updateLengthTip(text));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        // The cover is checked before the description, so each tap shows at most one toast.
        if (TextUtils.isEmpty(coverPath)) {
            RxToast.a(getString(R.string.txt_audio_coverimg_cant_empty));
        } else {
            String desc = descEdit.getText().toString();
            if (TextUtils.isEmpty(desc)) {
                RxToast.a(getString(R.string.txt_audio_content_cant_empty));
            } else {
                // Entries are added to the received bundle, so the recording screen also gets
                // "spot_bean" and "details".
                bundle.putString("spot_content", desc);
                bundle.putString("spot_cover_image_path", coverPath);
                RxActivityTool.skipActivityForResult(UserSpotsUploadEditActivity.this, UserRecordingActivity.class, bundle, recordRequestCode);
            }
        }
    }

    private void onSelectImageClicked(View view) {
        rxPermissions.c(permissionArray)
                .subscribe(this::openImagePicker, UserSpotsUploadEditActivity::ignoreError);
    }

    private void openImagePicker(Boolean aBoolean) {
        // Storage and camera (the picker offers it) decide; the location also asked for is not needed.
        if (!rxPermissions.a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.a(android.Manifest.permission.CAMERA)) {
            return;
        }
        // Picks at most one image, with camera capture, a single-file limit interceptor and
        // cropping into the cached avatar file.
        SImagePicker.from(UserSpotsUploadEditActivity.this)
                .maxCount(1)
                .a(new SingleFileLimitInterceptor())
                .showCamera(true)
                .cropFilePath(ImageCacheManager.getInstance().getImageCache().getFilePath(defaultCoverName))
                .forResult(pickerRequestCode);
    }

    private static void ignoreError(Throwable throwable) {

    }

    private Boolean checkLength(String text) {
        final int detailLength = text.length();
        LogUtils.show(TAG, "detailLength = " + detailLength);
        // At exactly maxLength the toast shows and the text still passes, e.g. 1000 characters
        // show "1000/1000"; at 1001 the toast shows but the filter drops the text, so the counter
        // keeps its old value.
        if (detailLength >= maxLength) {
            RxToast.a(getString(R.string.maximum_characters));
        }
        return detailLength <= maxLength;
    }

    private void updateLengthTip(String text) {
        final int detailLength = text.length();
        // Counter text is the length over the limit, e.g. "12/1000".
        String maxString = detailLength + "/" + maxLength;
        viewHolderBuilder.setText(R.id.tv_max_tip,maxString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // RESULT_OK from recording is passed back so UserSpotsUploadActivity reloads its
            // lists.
            if (requestCode == recordRequestCode) {
                setResult(RESULT_OK);
                finish();
            } else {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                if (ListUtils.isNotEmpty(imagePaths)) {
                    coverPath = imagePaths.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView)  viewHolderBuilder.getView(R.id.iv_spot_img), "file://" + imagePaths.get(0));
                }
                // The add-picture prompt is hidden once any cover is set, including one kept from
                // an earlier pick.
                if (!TextUtils.isEmpty(coverPath)) {
                    viewHolderBuilder.setVisible(R.id.ll_add_pic,false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the recording screens, this one also calls stop() on the global play service before
     * closing.
     */
    @Override
    public void onBackPressed() {
        if (GlobVars.newInstance().gPlayService != null) {
            // Track id -1 clears the current track before stop() is called.
            GlobVars.newInstance().gPlayService.setCurrentMusicId(-1);
            GlobVars.newInstance().gPlayService.stop();
        }
        finish();
        super.onBackPressed();
    }
}
