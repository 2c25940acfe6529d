/*
 * Collects a cover image, a description and a price for a scenic spot, then passes them with the
 * incoming extras to the recording screen. initView reads spot_bean from the intent extras.
 * onNextClick checks the three inputs in order and starts UserSpotRecordingActivity for a result,
 * and a RESULT_OK from it closes this screen with RESULT_OK as well. The image button first
 * requests permissions and then opens the image picker, whose result arrives in onActivityResult
 * as the cover path. A text-change stream keeps the description character counter up to date.
 */
package audio.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.text.TextChangeObservables;
import audio.abs.activities.AbsUserPointsUploadEditActivity;
import audio.image.cache.ImageCacheManager;
import audio.image.cache.SingleFileLimitInterceptor;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.PopwindowPriceSelector;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.imnjh.imagepicker.SImagePicker;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.util.ArrayList;

public class UserPointsUploadEditActivity extends AbsUserPointsUploadEditActivity {
    public String coverImagePath;
    public String defaultAvatarName = "avatar.png";
    /**
     * Used as the picker's request code in forResult, not as an image limit; maxCount(1) caps the
     * selection at one image.
     */
    public int maxImageCount = 100;
    /**
     * Upper limit for the description, shown in the counter as length/1000.
     */
    public int maxDescLength = 1000; // 最长图文描述
    Bundle extras;
    TourPointBean.DataBean.NoUploadListBean noUploadBean;
    EditText descEditText;
    TourSpotBean.DataBean spotBean;
    private PopwindowPriceSelector priceSelector;
    private String price;
    /**
     * Request code for the recording screen; onActivityResult compares against it to tell that
     * result apart from the picker's.
     */
    int recordingRequestCode = 19;
    @Override
    public void initView() {
        extras = getIntent().getExtras();
        if (extras != null) {
            // The intent must carry extras with spot_bean, because its name is read a few lines
            // below and onNextClick adds its values to the same extras.
            spotBean = (TourSpotBean.DataBean) extras.getSerializable("spot_bean");
        }
        viewHolderBuilder.setText(R.id.tv_title,  getTitleText());
        descEditText = (EditText) viewHolderBuilder.getView(R.id.et_desc);
        viewHolderBuilder.setText(R.id.tv_name, spotBean.getLclName());
        viewHolderBuilder.setText(R.id.tv_spot_cover, getString(R.string.scenic_area_picture));
        viewHolderBuilder.setText(R.id.tv_desc, getString(R.string.scenic_area_pricing));
        viewHolderBuilder.setText(R.id.tv_spot_desc, getString(R.string.scenic_area_describe));
    }

    @Override
    public void initListener() {
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
        viewHolderBuilder.setOnClickListener(R.id.rl_next, this::onNextClick);
        viewHolderBuilder.setOnClickListener(R.id.rl_img_select, this::onImageSelectClick);

        // 添加文本被变化的监听事件
        TextChangeObservables.textChanges((EditText) viewHolderBuilder.getView(R.id.et_desc))
                .filter(charSequence -> checkDescLength(charSequence)) //检查描述字符长度是否溢出
                .subscribe(charSequence -> updateDescCount(charSequence));  // 计算描述字符长度变化

        // 价格选择器
        viewHolderBuilder.setOnClickListener(R.id.tv_to_arrange, this::showPricePicker);
    }

    private void onBackClick(View v) {
        finish();
    }
    private void onNextClick(View v) {
        // Checks the cover, then the description, then the price; the first missing one shows its
        // toast and stops.
        if (TextUtils.isEmpty(coverImagePath)) {
            RxToast.a(getString(R.string.txt_audio_coverimg_cant_empty));
            return;
        }

        String spotContent = descEditText.getText().toString();
        if (TextUtils.isEmpty(spotContent)) {
            RxToast.a(getString(R.string.txt_audio_content_cant_empty));
            return;
        }

        if (TextUtils.isEmpty(price)) {
            RxToast.a(getString(R.string.txt_please_add_price));
            return;
        }

        // Adds the inputs to the received Bundle itself, so the recording screen gets spot_bean
        // plus price, content and cover path.
        extras.putString("price", price);
        extras.putString("spot_content", spotContent);
        extras.putString("spot_cover_image_path", coverImagePath);
        RxActivityTool.skipActivityForResult(this, UserSpotRecordingActivity.class, extras, recordingRequestCode);
    }
    private void onImageSelectClick(View v) {
        rxPermissions.c(permissionArray)
                .subscribe(this::pickImages, UserPointsUploadEditActivity::handlePermissionError);
    }

    private void pickImages(Boolean granted) {
        // Storage and camera (the picker offers it) decide; the location also asked for is not needed.
        if (!rxPermissions.a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.a(android.Manifest.permission.CAMERA)) {
            return;
        }
        // Picks a single image with a camera option, crops it to the cache file avatar.png, and
        // returns with request code maxImageCount.
        SImagePicker.from(this)
                .maxCount(1)
                .a(new SingleFileLimitInterceptor())
                .showCamera(true)
                .cropFilePath(ImageCacheManager.getInstance().getImageCache().getFilePath(defaultAvatarName))
                .forResult(maxImageCount);
    }

    private static void handlePermissionError(Throwable throwable) {
    }

    /**
     * Shows the toast at 1000 characters or more but passes lengths up to 1000. For example, 1000
     * shows the toast and the counter reads 1000/1000, while 1001 shows the toast and leaves the
     * counter unchanged.
     */
    private Boolean checkDescLength(String canDescText) {
        int length = canDescText.length();
        LogUtils.show(TAG, "detailLength = " + length);
        if (length >= maxDescLength) {
            RxToast.a(getString(R.string.maximum_characters));
        }
        return (length <= maxDescLength);
    }

    private void updateDescCount(String canDescText) {
        int length = canDescText.length();
        // For example, 12 characters give "12/1000".
        String s = length + "/" + maxDescLength;
        viewHolderBuilder.setText(R.id.tv_max_tip, s);
    }

    private void showPricePicker(View view) {
        // The selector is created on the first tap and reused after that, so it keeps its state
        // between openings.
        if (priceSelector == null)
            priceSelector = new PopwindowPriceSelector(this, 0, getWindow().getDecorView(),
                    (position, data) -> UserPointsUploadEditActivity.this.onPriceSelected(position, data));
        // Goes through VdsAgent.showDialog only when the selector is a Dialog; otherwise it uses
        // the selector's own show.
        if (!((Object) priceSelector instanceof Dialog)) {
            priceSelector.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) priceSelector);
        }
    }

    private void onPriceSelected(int index, String data) {
        viewHolderBuilder.setText(R.id.tv_to_arrange, data);
        // Stores the shown text as the price; onNextClick only requires it to be non-empty.
        price = data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The recording screen finished successfully, so this screen reports success and
            // closes.
            if (requestCode == recordingRequestCode) {
                setResult(RESULT_OK);
                finish();
            } else {
                //返回选择的照片
                ArrayList<String> pathLists = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                if (ListUtils.isNotEmpty(pathLists)) {
                    coverImagePath = pathLists.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_spot_img), "file://" + pathLists.get(0));
                }
                // Hides the add-picture placeholder once a cover path is set.
                if (!TextUtils.isEmpty(coverImagePath)) {
                    viewHolderBuilder.setVisible(R.id.ll_add_pic, false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // 退出界面时释放播放资源
        if (GlobVars.newInstance().gPlayService != null) {
            // Sets the index to -1 before releasing the player, as the code does when leaving this
            // screen.
            GlobVars.newInstance().gPlayService.setCurrentIndex(-1);
            GlobVars.newInstance().gPlayService.release();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void initData() {

    }
}
