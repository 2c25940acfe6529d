/*
 * Shows the detail page for one spot, starting from a SpotListBean passed in the intent under
 * "SpotListBean" and then filled out by a server lookup. initView binds the views, creates the
 * loading controller over reProgress, makes the cover half as tall as the screen is wide, sets up
 * the facilities grid and hides the tag row. initData needs all of that first: it fills the header
 * from the intent bean, loads the cover, shows progress and asks cronPresenter for spot info by
 * spot code. The answer comes back through showSpotInfo or errorSpotInfo, and onNoDataClick
 * retries by running initData again.
 */
package com.jallera.meldarix.ui.activitys;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.SpotMoreBuildAdapter;
import com.jallera.meldarix.ui.bean.SpotInfoBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.ImageLoadutil;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 景点详情
 */

public class SpotMoreActivity extends BaseActivity implements NoDataClickListener,APPView.SPOT_INFO
{
    /**
     * ButterKnife.bind in initView assigns these views; they are null before that and are set back
     * to null by the binding's unbind.
     */
    @BindView(R.id.iv_spot)
    ImageView ivSpot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.lin_transport)
    LinearLayout linTransport;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.lin_open_time)
    LinearLayout linOpenTime;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.lin_ticket)
    LinearLayout linTicket;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.lin_light)
    LinearLayout linLight;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;
    @BindView(R.id.lin_strategy)
    LinearLayout linStrategy;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.lin_website)
    LinearLayout linWebsite;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.lin_intro)
    LinearLayout linIntro;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Back button; the generated binding calls this through ButterKnife's debouncing click
     * listener.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    private String tag = SpotMoreActivity.class.getSimpleName();
    /**
     * Backing list shared with facilitiesAdapter; it is cleared and refilled in place and the
     * adapter notified, so it must not be swapped for a new list.
     */
    private List<SpotInfoBean.DataBean.FacilitiesBean> facilities;
    private SpotMoreBuildAdapter facilitiesAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_tag)
    LinearLayout linTag;
    @BindView(R.id.lin_sheshi)
    LinearLayout linSheshi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    /**
     * Set by the first successful showSpotDetails call; once it is non-null, later responses are
     * ignored.
     */
    private SpotInfoBean spotInfo;
    /**
     * Switches the reProgress overlay between progress, the delayed loaded state and the delayed
     * retry state.
     */
    private SpotLoadingController loadingHelper;


    @Override
    public void initView()
    {
        // Must come first, since every later step here uses bound fields.
        ButterKnife.bind(this);
        //加载控制
        loadingHelper = new SpotLoadingController(this, reProgress);
        adjustCoverHeight();
        //数据展示控件
        recycle.setFocusable(false);
        setupFacilitiesList();
        hideTags();
    }

    /**
     * The tag row and all four tag views start hidden; bindSpotInfo reveals only the ones it
     * fills.
     */
    private void hideTags() {
        linTag.setVisibility(View.GONE);
        tvTag1.setVisibility(View.GONE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);
        tvTag4.setVisibility(View.GONE);
    }

    /**
     * Four-column grid with nested scrolling off, so the grid does not scroll on its own.
     */
    private void setupFacilitiesList() {
        facilities = new ArrayList<>();
        facilitiesAdapter = new SpotMoreBuildAdapter(this,facilities);
        recycle.setLayoutManager(new GridLayoutManager(this,4));
        recycle.setNestedScrollingEnabled(false);
        recycle.setAdapter(facilitiesAdapter);
    }


    /**
     * 调整封面图的高度比例：
     * 屏幕宽度：height = 2 ： 1
     */
    public void adjustCoverHeight() {
        // Example: a screen 1080 px wide gives the cover a height of 1080 / 2 = 540 px.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ivSpot.getLayoutParams().height = (screenWidth) / 2;
        ivSpot.requestLayout();
    }

    private SpotListBean spotListBean;

    @Override
    public void initData() {
        // If there is no intent, no extra or no data, the method returns before showing progress
        // or sending any request. getSpot() is assumed to be non-null from here on.
        spotListBean = ( getIntent() == null ? null : (SpotListBean) getIntent().getSerializableExtra("SpotListBean"));
        //填充数据到界面
        if ( spotListBean == null || spotListBean.getData() == null ) return;
        bindSpotInfo();
        // Progress is shown before the request and replaced by showSpotInfo or errorSpotInfo.
        loadingHelper.showProgress();
        ImageLoader.getInstance()
                .loadImageOptionsListener(spotListBean.getData().getSpot().getCover(),
                        ivSpot, new ImageLoader.OnBitmapLoadComplete() {
                            @Override
                            public void onComplete(Bitmap bitmap, ImageView imageView) {
                                // The callback may pass a null view. The bitmap goes through
                                // BitmapUtils.getTwoOneBitmap before it is shown, which pairs with
                                // the 2:1 frame set in adjustCoverHeight.
                                if (imageView != null) {
                                    Bitmap adjustBmp = BitmapUtils.getTwoOneBitmap(bitmap);
                                    imageView.setImageBitmap(adjustBmp);
                                    ImageLoadutil.setAnim(imageView);
                                }
                            }
                        });
        // The request body carries only the spot code. The presenter answers through this
        // activity's APPView.SPOT_INFO methods.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().setSpotCode(spotListBean.getData()
                .getSpot().getCode()).create();
        cronPresenter.spotInfo(builder, SpotMoreActivity.this);
    }

    private void bindSpotInfo() {
        String name = spotListBean.getData().getSpot().getName();
        tvTitle.setText(name);
        tvName.setText(name);
        tvLocal.setText(spotListBean.getData().getSpot().getLocalName());
        // Concatenating with an empty string turns the duration value into text whatever its type.
        tvTime.setText(""+spotListBean.getData().getSpot().getDurValue());
        // Only "H" selects the hour label; any other value, null included, falls to minutes.
        // Example: durValue 2 with durType "H" shows "2" and the hour string.
        if ("H".equals(spotListBean.getData().getSpot().getDurType())) {
            tvTimeType.setText(getString(R.string.hour));
        } else {
            tvTimeType.setText(getString(R.string.minute));
        }

        List<TagsBean> tags = spotListBean.getData().getSpot().getTags();
        if ( tags != null && tags.size() > 0 ) {
            linTag.setVisibility(View.VISIBLE);
            // Only indexes 0 to 3 map to views, so any tags after the fourth are ignored. Example:
            // six tags show the first four.
            for (int i=0;i<tags.size();i++) {
                TagsBean bean = tags.get(i);
                if ( i == 0 ) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(bean.getName());
                } else if ( i == 1 ) {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(bean.getName());
                } else if ( i == 2 ) {
                    tvTag3.setVisibility(View.VISIBLE);
                    tvTag3.setText(bean.getName());
                } else if ( i == 3 ) {
                    tvTag4.setVisibility(View.VISIBLE);
                    tvTag4.setText(bean.getName());
                }
            }
        }
    }

    @Override
    public void initListener() {
    }

    /**
     * Moves the overlay to its delayed loaded state, then fills the sections.
     */
    @Override
    public void showSpotInfo(SpotInfoBean spotbean) {
        loadingHelper.showLoadDelayed();
        this.showSpotDetails(spotbean);
    }

    @Override
    public void errorSpotInfo(String s) {
        // The error text is not used; the overlay shows its retry state, and a retry comes back
        // through onNoDataClick.
        loadingHelper.showRetryDelayed();
    }

    public void showSpotDetails(SpotInfoBean spotInfo)
    {
        // The first response wins. Because a retry runs initData and requests again, a repeated
        // success leaves the page unchanged.
        if (this.spotInfo != null) return;
        this.spotInfo = spotInfo;
        facilities.clear();
        // The response is expected to carry a non-null facilities list.
        facilities.addAll(this.spotInfo.getData().getFacilities());
        if ( facilities.size() > 0 ) {
            //补充数据，补齐为4的倍数
            int count = 4;
            int rv = facilities.size() % count;
            if ( rv != 0 ) {
                for (int i=0;i<count-rv;i++) {
                    //添加数据
                    SpotInfoBean.DataBean.FacilitiesBean bean = new SpotInfoBean.DataBean.FacilitiesBean();
                    facilities.add(bean);
                }
            }
            linSheshi.setVisibility(View.VISIBLE);
        } else {
            linSheshi.setVisibility(View.GONE);
        }
        facilitiesAdapter.notifyDataSetChanged();
        String address = this.spotInfo.getData().getAddress();
        // The address row is only made visible when there is text and is never hidden here, so
        // otherwise its state comes from the layout. The intro row below works the same way.
        if ( !TextUtils.isEmpty(address) ) {
            linAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        String introduction = this.spotInfo.getData().getIntroduction();
        if (!TextUtils.isEmpty(introduction) ) {
            linIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(introduction);
        }
        // Each entry goes by type to its matching row, and unknown types are skipped. If a type
        // repeats, the later entry's text replaces the earlier one. A null list skips every row.
        List<SpotInfoBean.DataBean.InformationsBean> informations =
                this.spotInfo.getData().getInformations();
        if ( informations != null ) {
            for (int i=0;i<informations.size();i++) {
                SpotInfoBean.DataBean.InformationsBean bean = informations.get(i);
                String type = bean.getType();
                String content = bean.getContent();
                if ("TRANSPORT".equals(type)) {
                    linTransport.setVisibility(View.VISIBLE);
                    tvTransport.setText(content);
                } else if ("OPENTIME".equals(type)) {
                    linOpenTime.setVisibility(View.VISIBLE);
                    tvOpenTime.setText(content);
                } else if ("TICKET".equals(type)) {
                    linTicket.setVisibility(View.VISIBLE);
                    tvTicket.setText(content);
                } else if ("LIGHT".equals(type)) {
                    linLight.setVisibility(View.VISIBLE);
                    tvLight.setText(content);
                } else if ("STRATEGY".equals(type)) {
                    linStrategy.setVisibility(View.VISIBLE);
                    tvStrategy.setText(content);
                } else if ("WEBSITE".equals(type)) {
                    linWebsite.setVisibility(View.VISIBLE);
                    tvWebsite.setText(content);
                }
            }
        }
    }

    /**
     * A retry reruns the whole of initData: header binding, progress, cover load and the spot info
     * request.
     */
    @Override
    public void onNoDataClick() {
        // 重试
        this.initData();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binding looks up, or binding fails.
        return R.layout.activity_spot_more;
    }

}
