/*
 * Shows one spot's recorded content as horizontal lists of uploaded and not-uploaded items, and
 * lets the user edit items, open the spot action popup, publish the spot or delete it. initView
 * reads the spot and city code from the intent extras and builds both lists. initData fetches the
 * tour point data by spot code and refills the lists, the status label and the root view's
 * clickability. tourPoint and innerStatus keep that last response for the click and event
 * handlers. The same extras bundle is reused and gains a "spot_bean" entry whenever another screen
 * is opened. Successful child results and the refresh event call initData again, while publish and
 * delete arrive as event-bus events.
 */
package audio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import audio.abs.activities.AbsUserSpotsUploadActivity;
import audio.adapter.UserSpotsUnUploadDetailAdapter;
import audio.adapter.UserSpotsUploadDetailAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SpotDeleteCheck;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.log.printer.LogPrinter;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.base.BaseBean;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import popup.SpotActionPopup;

public class UserSpotsUploadActivity extends AbsUserSpotsUploadActivity {

    int requestCode = 18; // 表示重复上传打开编辑页面的请求码
    /**
     * Spot passed in under "details"; initView dereferences it at once, so the extras must contain
     * it.
     */
    TourSpotBean.DataBean spotData;
    /**
     * The intent's own extras, reused as the argument bundle for each child screen, so earlier
     * entries travel along.
     */
    Bundle bundle;

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            cityCode = bundle.getString("cityCode");
            spotData = (TourSpotBean.DataBean) bundle.getSerializable("details");
        }
        viewHolderBuilder.setText(R.id.tv_title, spotData.getLclName());

        rootView = viewHolderBuilder.getView(R.id.rl_root);


        uploadedRecycler = (RecyclerView) viewHolderBuilder.getView(R.id.rl_yes);
        // Both lists scroll horizontally with the wrap-content manager, and each adapter is built
        // over the inherited list that initData later clears and refills.
        uploadedRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        uploadAdapter = new UserSpotsUploadDetailAdapter(uploadList);
        uploadedRecycler.setAdapter(uploadAdapter);


        unUploadedRecycler = (RecyclerView) viewHolderBuilder.getView(R.id.rl_no);
        unUploadedRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        unUploadAdapter = new UserSpotsUnUploadDetailAdapter(noUploadList);
        unUploadedRecycler.setAdapter(unUploadAdapter);

    }

    @Override
    public void initData() {

        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                .setSpotCode(spotData.getSpotCode() +"").create();
        // The response callback replaces all shown state; errorTourPoint does nothing, so a failed
        // call leaves the previous lists and status in place.
        cronPresenter.tourPoint(bodyBuilder, new APPView.TOUR_POINT() {

            @Override
            public void showTourPoint(TourPointBean tourPointBean) {
                LogUtils.e(logTag, tourPointBean.toString());
                // Kept for spotUpload and spotDelete, which read counts from this last response
                // rather than fetching again.
                tourPoint = tourPointBean;
                // Both lists are cleared before refilling, so a repeated load does not duplicate
                // items.
                uploadList.clear();
                noUploadList.clear();
                TourPointBean.DataBean.SpotTouristBean spotTourist = tourPointBean.getData().getSpotTourist();
                if (spotTourist != null) {//存在我录制的数据
                    ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) viewHolderBuilder.getView(R.id.sdv_img), tourPointBean.getData().getSpotTourist().getTouristCoverPath());
                    TextView spotStatus = (TextView) viewHolderBuilder.getView(R.id.tv_sscenic_area_status);
                    spotStatus.setVisibility(View.VISIBLE);

                    // innerStatus is set only when spotTourist exists; otherwise it stays null or
                    // keeps its earlier value.
                    innerStatus = spotTourist.getInnerStatus();
                    if (TextUtils.isEmpty(innerStatus)) {//默认是未上传状态
                        innerStatus = "4";
                    }
                    //状态修改
                    switch (innerStatus) {
                        // Statuses 1 and 2 make the root view unclickable and 3 and 4 make it
                        // clickable; any other value leaves both the label and clickability
                        // unchanged.
                        case "1":
                            spotStatus.setText(getString(R.string.txt_uploaded));
                            rootView.setClickable(false);
                            break;
                        case "2":
                            spotStatus.setText(getString(R.string.audio_checking));
                            rootView.setClickable(false);
                            break;
                        case "3":
                            spotStatus.setText(getString(R.string.txt_guide_status_3));
                            rootView.setClickable(true);
                            break;
                        case "4":
                            spotStatus.setText(getString(R.string.txt_not_uploaded));
                            rootView.setClickable(true);
                            break;
                    }
                }
                // Each section's heading and list are hidden when its list is null or empty, and
                // shown and refilled otherwise.
                if (ListUtils.isNotEmpty(tourPointBean.getData().getUploadList())) {
                    viewHolderBuilder.setVisible(R.id.tv_uploaded, true);
                    viewHolderBuilder.setVisible(R.id.rl_yes, true);
                    uploadList.addAll(tourPointBean.getData().getUploadList());
                    uploadAdapter.setNewData(uploadList);
                } else {
                    viewHolderBuilder.setVisible(R.id.tv_uploaded, false);
                    viewHolderBuilder.setVisible(R.id.rl_yes, false);
                }

                if (ListUtils.isNotEmpty(tourPointBean.getData().getNoUploadList())) {
                    viewHolderBuilder.setVisible(R.id.tv_unuploaded,true);
                    viewHolderBuilder.setVisible(R.id.rl_no, true);
                    noUploadList.addAll(tourPointBean.getData().getNoUploadList());
                    unUploadAdapter.setNewData(noUploadList);

                } else {
                    viewHolderBuilder.setVisible(R.id.tv_unuploaded, false);
                    viewHolderBuilder.setVisible(R.id.rl_no, false);
                }
            }

            @Override
            public void errorTourPoint(String msg) {

            }
        });

    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClicked(view));
        // Only child views of not-uploaded items react to clicks; the uploaded list gets no
        // listener here.
        unUploadAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClicked(baseQuickAdapter, view, i));
        viewHolderBuilder.setOnClickListener(R.id.iv_next, view -> onNextClicked(view));
        rootView.setOnClickListener(view -> onEditClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemChildClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Nothing happens until a load has set innerStatus, which needs a response containing a
        // spotTourist.
        if (innerStatus != null) {
            Log.i(logTag, "initListener: " + innerStatus);
            // Statuses 1, 2 and 3 open the edit screen with the tapped item and request code 18,
            // whose RESULT_OK reloads this screen; status 4, which includes an empty status, only
            // shows a toast.
            switch (innerStatus) {
                case "1":
                    // putSerializable overwrites any previous "spot_bean", so the bundle carries
                    // the last tapped item.
                    bundle.putSerializable("spot_bean",noUploadList.get(i));
                    RxActivityTool.skipActivityForResult(UserSpotsUploadActivity.this, UserSpotsUploadEditActivity.class, bundle, requestCode);
                    break;
                case "2":
                    bundle.putSerializable("spot_bean",noUploadList.get(i));
                    RxActivityTool.skipActivityForResult(UserSpotsUploadActivity.this, UserSpotsUploadEditActivity.class, bundle, requestCode);
                    break;
                case "3":
                    bundle.putSerializable("spot_bean",noUploadList.get(i));
                    RxActivityTool.skipActivityForResult(UserSpotsUploadActivity.this, UserSpotsUploadEditActivity.class, bundle, requestCode);
                    break;
                default:
                    RxToast.c(R.string.txt_please_submit_spot);
                    break;
            }
        }
    }

    private void onNextClicked(View view) {
        new SpotActionPopup().show(this,1);
    }

    private void onEditClicked(View view) {
        //判断状态
        if (!spotData.getStatus().equals("2") && !spotData.getStatus().equals("3")) {
            // Editing is allowed unless the spot's own status is "2" or "3"; the spot itself, not
            // a list item, goes under "spot_bean", and no result is awaited.
            bundle.putSerializable("spot_bean",spotData);
            RxActivityTool.skipActivity(UserSpotsUploadActivity.this, UserPointsUploadEditActivity.class, bundle);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts: each RESULT_OK reloads the data, and other results change
        // nothing.
        if (resultCode == RESULT_OK) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新数据
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "TOURIST_SPOT_REFRESH")
    public void spotRefresh(String info){
        // Runs for events posted with tag TOURIST_SPOT_REFRESH; the payload string is ignored.
        initData();
    }

    /**
     * 发布景点
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "SPOT_UPLOAD")
    public void spotUpload(String info){
        // Does nothing before the first successful load, and refuses to publish while the last
        // loaded response still lists items that are not uploaded.
        if (tourPoint == null) {
            return;
        }
        if (ListUtils.isNotEmpty(tourPoint.getData().getNoUploadList())) {
            RxToast.h(getString(R.string.unuploaded_attractions));
            return;
        }

        // The loading dialog is dismissed in both callbacks, before any toast.
        showLoadingDialog();

        TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder().setSpotCode(spotData.getSpotCode()).create();
        cronPresenter.tourSpotUpdate(bodyBuilder, new TourView() {
            @Override
            public void success(Object t) {
                BaseBean baseBean = (BaseBean) t;
                Log.i(logTag, "success: " + baseBean.msg);
                dialogDismiss();
                // Only code "00" counts as success and reloads the screen; any other code shows
                // the not-uploaded toast.
                if (baseBean.code.equals("00")) {
                    RxToast.h(getString(R.string.successfully_uploaded_scenic_spot));
                    initData();
                } else {
                    RxToast.h(getString(R.string.unuploaded_attractions));
                }
            }

            @Override
            public void error(String msg) {
                RxToast.h(getString(R.string.failed_to_upload_scenic_spot));
                dialogDismiss();
            }
        });
    }

    /**
     * 删除景点
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "SPOT_DELETE")
    public void spotDelete(String info){
        // Any failure building the dialog is only logged, and no dialog appears.
        try {
            if (tourPoint == null) {
                return;
            }
            List<TourPointBean.DataBean.NoUploadListBean> noUploadList = tourPoint.getData().getNoUploadList();
            List<TourPointBean.DataBean.UploadListBean> uploadList = tourPoint.getData().getUploadList();
            TourPointBean.DataBean.SpotTouristBean spotTourist = tourPoint.getData().getSpotTourist();
            // Counts every listed item, plus the user's own recording when its status is set and
            // not "4"; e.g. 2 not uploaded, 3 uploaded and status "2" give 6, while status "4" or
            // empty gives 5.
            int size = (noUploadList == null ? 0 : noUploadList.size()) + (uploadList == null ? 0 : uploadList.size());
            if (spotTourist != null && !TextUtils.isEmpty(spotTourist.getInnerStatus()) && !spotTourist.getInnerStatus().equals("4")) {
                size += 1;
            }
            // Confirming deletes by the own recording's id; with no spotTourist the confirmation
            // does nothing.
            SpotDeleteCheck spotDeleteCheck = new SpotDeleteCheck(this, String.format(getString(R.string.scenic_spot_number), size + ""), view -> {
                if (spotTourist != null) {
                    deleteSpot(String.valueOf(spotTourist.getId()));
                }
            });
            spotDeleteCheck.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteSpot(String touristSpotId) {

        showLoadingDialog();

        TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder().setId(touristSpotId).create();
        cronPresenter.touristDel(bodyBuilder, new TourView() {
            @Override
            public void success(Object t) {
                BaseBean baseBean = (BaseBean) t;
                dialogDismiss();
                String code = baseBean.code;
                LogPrinter.debug("cityInfo cityClassBean %s ", baseBean);
                // On "00" the spot list is told to refresh through the "SPOT_LIST_FRFRESH" tag,
                // which subscribers must match exactly, and this screen closes; on failure it
                // stays open.
                if ("00".equals(code)) {
                    RxToast.d(getString(R.string.successfully_delete));
                    EventBus.getDefault().post("","SPOT_LIST_FRFRESH");
                    UserSpotsUploadActivity.this.finish();
                } else {
                    RxToast.e(getString(R.string.failed_to_delete_scenic_spot));
                }
            }

            @Override
            public void error(String msg) {
                dialogDismiss();
                RxToast.e(getString(R.string.failed_to_delete_scenic_spot));
            }
        });
    }

    /**
     * Last successful tour point response; null until initData's first callback.
     */
    private TourPointBean tourPoint;
    /**
     * Status of the user's own recording from that response, with an empty value mapped to "4".
     */
    private String innerStatus;
    /**
     * Root layout that opens the spot editor when clicked.
     */
    private View rootView;
    private SpotDeleteCheck deleteCheck;
    /**
     * City code taken from the "cityCode" extra.
     */
    String cityCode;
}
