/*
 * Shows one tour guide's profile and that guide's spot list. initView builds the list and a header
 * view, and initData reads the chosen spot and city code from the intent and asks the presenter
 * for the guide's info. The callback then fills the header and the list from the reply. The header
 * holder, the spot list and the guide fields are shared between these steps, and the header is
 * filled only if initView has already created the holder. A pay-success event repeats the request,
 * and tapping the header's price opens the order detail screen with the city, guide and spot
 * codes.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.TourGuideDetailAdapter;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 导游详细 :
 */
public class TourGuideDetailActivity extends AbsTourGuideDetailActivity {

    //景点集合
    private List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> spotList = new ArrayList<>();
    /**
     * Holder for the header views; it is null until createHeaderView runs, and renderTouristInfo
     * skips the header fields while it is null.
     */
    private ViewHolder viewHolder;
    /**
     * Spot passed in under the key TOURIST_SPOT; its user id becomes touristId and its spot code
     * is sent on to the order screen.
     */
    private SpotListBean.DataBean.TouristSpotListBean touristSpot;
    private String cityCode;
    private String touristId;
    /**
     * Guide data from the last reply with code "00", or null if that reply had none.
     */
    private TouristCitySpotBean.DataBean.TouristBean tourist;

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationOnClickListener(this::onBackClick);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // spotList is handed to the adapter here and later refilled in place before the adapter is
        // notified.
        adapter = new TourGuideDetailAdapter(spotList);
        recycle.setAdapter(adapter);
        // The header's price view gets onBackClicked as its click handler, so tapping the price
        // leads to the order screen and does not close this one.
        View headerView = createHeaderView(this::onBackClicked);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(TourGuideDetailActivity::onSpotItemClick);
    }

    private static void onSpotItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Navigates only when initData has set both a non-empty city code and a non-empty guide id;
     * otherwise the tap does nothing. The bundle goes to RxActivityTool.skipActivity with
     * OrderDetailActivity as the target.
     */
    private void onBackClicked(View v) {
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(touristId)) {
            Bundle bundle = new Bundle();
            String spotCode = touristSpot.getSpotCode();
            bundle.putString("cityCode", cityCode);
            bundle.putString("touristId", touristId);
            bundle.putString("spotCode", spotCode);
            RxActivityTool.skipActivity(this, OrderDetailActivity.class, bundle);
        }
    }

    /**
     * Runs on the main thread when an event tagged SPOT_PAY_SUCCEED arrives; the flag is ignored,
     * and initData sends the guide request again, which shows the loading dialog again.
     */
    @Subscriber(tag = "SPOT_PAY_SUCCEED", mode = ThreadMode.MAIN)
    public void paySucceed(String flag) {
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        //该界面要多传一个参数城市编码
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested and no dialog is shown; with extras the dialog stays
        // up until the callback's success or error path dismisses it.
        if (extras != null) {
            showLoadingDialog();
            touristSpot = (SpotListBean.DataBean.TouristSpotListBean) extras.getSerializable("TOURIST_SPOT");
            cityCode = extras.getString("cityCode");
            // The guide id is taken from the spot's user id, not from a separate extra.
            touristId = touristSpot.getUserId();
            TourismBodyBuilder builder = TourismBodyBuilder.newBuilder().setCityCode(cityCode).setTouristId(touristId).create();
            cronPresenter.touristInfo(builder, touristInfoCallback);
        }
    }

    /**
     * Presenter callback; the success path and the error path both end by dismissing the loading
     * dialog that initData opened.
     */
    private TourView<TouristCitySpotBean> touristInfoCallback = new TourView<TouristCitySpotBean>() {
        @Override
        public void success(TouristCitySpotBean o) {
            renderTouristInfo(o);
        }

        @Override
        public void error(String message) {
            Log.i(TAG, "error: " + message);
            TourGuideDetailActivity.this.dialogDismiss();
        }

        public void renderTouristInfo(TouristCitySpotBean o) {
            // Only the code "00" counts as success; any other code leaves the header and list as
            // they were but still dismisses the dialog.
            if ("00".equals(o.getCode())) {
                TouristCitySpotBean.DataBean data = o.getData();
                tourist = data.getTourist();
                if (viewHolder != null && tourist != null) {
                    String avatarPath = tourist.getAvatarPath();
                    ImageLoader.getInstance().frescoImageDisplay(viewHolder.sdvUserIcon, avatarPath);
                    String touristName = tourist.getTouristName();
                    // Each text field follows the same rule: a null or empty value hides its view,
                    // and any other value shows the view with the text; the name is also set as
                    // the toolbar title.
                    if (TextUtils.isEmpty(touristName)) {
                        viewHolder.tvTourGuideName.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvTourGuideName.setVisibility(View.VISIBLE);
                        viewHolder.tvTourGuideName.setText(touristName + "");
                        //标题也要设置
                        tvTitle.setText(touristName + "");
                    }
                    String touristIntro = tourist.getTouristIntro();
                    if (TextUtils.isEmpty(touristIntro)) {
                        viewHolder.tvIntro.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvIntro.setVisibility(View.VISIBLE);
                        viewHolder.tvIntro.setText(touristIntro + "");
                    }
                    String cityPrice = tourist.getCityPrice();
                    if (TextUtils.isEmpty(cityPrice)) {
                        viewHolder.tvSpotPrice.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvSpotPrice.setVisibility(View.VISIBLE);
                        // The price is prefixed with the symbol string resource, so a cityPrice of
                        // 120 appears as that symbol followed by 120.
                        viewHolder.tvSpotPrice.setText(getString(R.string.symbol) + cityPrice);
                    }
                }
                List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> touristCitySpotList = data.getTouristCitySpotList();
                // A missing or empty spot list keeps the spots already shown instead of clearing
                // them.
                if (null != touristCitySpotList && !touristCitySpotList.isEmpty()) {
                    spotList.clear();
                    spotList.addAll(touristCitySpotList);
                    adapter.notifyDataSetChanged();
                }
            }
            TourGuideDetailActivity.this.dialogDismiss();
        }
    };

    /**
     * 添加头布局
     */
    private View createHeaderView(View.OnClickListener listener) {
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter adds it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.head_tourist_details, ((ViewGroup) recycle.getParent()), false);
        viewHolder = new ViewHolder(headerView);
        viewHolder.setSpotPriceClickListener(listener);
        return headerView;
    }

    /**
     * Holds the header layout's four views, bound by ButterKnife through the matching generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.sdv_user_icon)
        SimpleDraweeView sdvUserIcon;
        @BindView(R.id.tv_tour_guide_name)
        TextView tvTourGuideName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_spot_price)
        TextView tvSpotPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setSpotPriceClickListener(View.OnClickListener listener) {
            tvSpotPrice.setOnClickListener(listener);
        }
    }
}
