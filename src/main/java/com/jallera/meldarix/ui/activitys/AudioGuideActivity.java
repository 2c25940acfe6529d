/*
 * Shows an audio-guide screen for one city: it reads the city name and code from the launching
 * intent, asks the presenter for the city's data, and lays the returned spots out as tabbed pages.
 * There is one page per tag, plus a first page with every spot. initData and onNoDataClick both go
 * through hasSpotData, whose answer arrives in showCityInfo or errorCityInfo. showCityInfo fills
 * the shared tagTitles and spotGroups lists on an io thread, then on the main thread loads the
 * cover, builds one fragment per group and binds a MagicIndicator tab strip to the LazyViewPager.
 * The lists are emitted only after they are built, so setupHeaderViews always reads them complete.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.TitledFragmentPagerAdapter;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.ui.fragments.AudioGuideFragment;
import com.jallera.meldarix.ui.listener.PagerTitleStateListener;
import com.jallera.meldarix.ui.listener.UiMarkers;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.ColorBoldTransitionPagerTitleView;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.github.lianghanzhen.LazyViewPager;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.Observable;
import rx.Subscriber;

public class AudioGuideActivity extends ScenicSpotActivity implements APPView.CITY_INFO, UiMarkers.StateMarker {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.tv_try_again_center)
    TextView tvTryAgainCenter;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.re_try_again)
    RelativeLayout reTryAgain;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.iv_spot)
    NoAnimImageVIew ivSpot;
    @BindView(R.id.iv_spot_play)
    SpotImageViewPlay ivSpotPlay;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.view_shade)
    View viewShade;
    @BindView(R.id.re_spot)
    RelativeLayout reSpot;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.line_divide)
    View lineDivide;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.viewpage)
    LazyViewPager viewpage;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;
    /**
     * Tab titles in display order. Index 0 is the txt_all string and each later entry is a
     * distinct tag name, aligned index for index with spotGroups and the pager's fragments.
     */
    private List<String> tagTitles = new ArrayList<>();
    private TitledFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String spotName;
    private String cityCode;
    /**
     * Spot lists per tab. buildSpotGroups fills them on an io thread, and setupHeaderViews reads
     * them on the main thread.
     */
    private List<List<CityClassBean.DataBean.SpotsBean>> spotGroups = new ArrayList<>();

    /**
     * onDataLoaded calls this with false after the tabs are built; the fade itself is done by the
     * base class's fadeView.
     */
    @Override
    void initHeader(boolean isHeaderLayoutHide) {
        fadeView(mainContent, isHeaderLayoutHide);
    }

    @Override
    RelativeLayout getRootLayout() {
        return reProgress;
    }

    @Override
    boolean supportsDownload() {
        return false;
    }

    /**
     * Retrying from the empty state reissues the same request as initData.
     */
    @Override
    public void onNoDataClick() {
        hasSpotData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_guide;
    }

    @Override
    public void initView() {
        super.initView();
        // getExtras returns null when the intent carries no extras. The resulting exception is
        // caught, which leaves spotName and cityCode null: the title stays as laid out and
        // hasSpotData sends no request.
        try {
            spotName = getIntent().getExtras().getString("name");
            cityCode = getIntent().getExtras().getString("code");
            if (!TextUtils.isEmpty(spotName)) {
                tvTitle.setText(spotName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求服务器城市信息
     */
    private void hasSpotData() {
        // Progress is shown first. The request goes out only when a city code was read, and its
        // answer returns through showCityInfo or errorCityInfo on this activity.
        spotViewHelper.showProgress();
        if (!TextUtils.isEmpty(cityCode)) {
            TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(cityCode).create();
            cronPresenter.cityInfo(bodyBuilder, this);
        }
    }

    @Override
    public void initData() {
        hasSpotData();
    }

    private void setupHeaderViews() {
        // Clearing first lets a repeated load replace the pages instead of appending to them. One
        // AudioGuideFragment is made per spot group, in the same order as tagTitles.
        fragments.clear();
        for (List<CityClassBean.DataBean.SpotsBean> beans : spotGroups) {
            fragments.add(AudioGuideFragment.newInstance(beans));
        }
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), tagTitles, fragments);
        // The pager starts on the all-spots page at index 0.
        viewpage.setAdapter(pagerAdapter);
        viewpage.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
        // The navigator draws one tab per entry in tagTitles and relies on the same index order as
        // the fragments list.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagTitles == null ? 0 : tagTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorBoldTransitionPagerTitleView colorTransitionPagerTitleView = new ColorBoldTransitionPagerTitleView(context);

                // Selection and deselection switch the tab text between bold and normal weight, on
                // top of the change between the two colours set below.
                colorTransitionPagerTitleView.setIeasurablePager(new PagerTitleStateListener() {
                    @Override
                    public void onTitleSelected(ColorBoldTransitionPagerTitleView v, int pos, int totalCount) {
                        v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onTitleDeselected(ColorBoldTransitionPagerTitleView v, int pos, int totalCount) {
                        v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });

                // The index is kept both as the view's tag and in the click lambda, which moves
                // the pager to that page.
                colorTransitionPagerTitleView.setTag(index);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(AudioGuideActivity.this, R.color.color_FF333333));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(AudioGuideActivity.this, R.color.color_FF666666));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tagTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(view -> onTitleClicked(index, view));
                return colorTransitionPagerTitleView;
            }

            private void onTitleClicked(int index, View view) {
                viewpage.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is drawn in a fixed colour on a white background, with height and
                // width taken from RxImageTool calls on 2 and 40.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setBackgroundColor(ContextCompat.getColor(AudioGuideActivity.this, R.color.white));
                indicator.setLineHeight(RxImageTool.a(2.0F));
                indicator.setColors(Color.parseColor("#FFFF537E"));
                indicator.setLineWidth(RxImageTool.d(40.0F));
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding the indicator to the pager keeps the tab highlight in step with page swipes as
        // well as tab clicks.
        ViewPagerHelper.bind(magicIndicator, viewpage);
    }

    public float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    @Override
    public void initListener() {
        // The toolbar's navigation button closes the activity through onMusicBarPlayClick.
        toolbar.setNavigationOnClickListener(v -> onMusicBarPlayClick(v));
    }

    private void onMusicBarPlayClick(View v) {
        finish();
    }

    @Override
    public void showCityInfo(CityClassBean cityClassBean) {
        // A null response is ignored, which leaves the state that hasSpotData set.
        if (cityClassBean != null) {
            // Grouping runs on an io thread, and its single emission and completion are delivered
            // on the main thread, where views may be touched. An exception thrown while grouping
            // reaches onError instead.
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                    buildSpotGroups(cityClassBean, subscriber);
                }
            ).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer() {
                        @Override
                        public void onCompleted() {
                            LogUtils.show(TAG, "spot= onSuccess");
                            // Runs after onNext, so the tabs already exist when the loading view
                            // is dismissed.
                            spotViewHelper.showLoadDelayed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failure dismisses the loading view and then shows the retry state.
                            spotViewHelper.showLoadDelayed();
                            spotViewHelper.showRetryDelayed();
                        }

                        @Override
                        public void onNext(Object o) {
                            CityClassBean.DataBean dataBean = (CityClassBean.DataBean) o;
                            onDataLoaded(dataBean);
                        }

                        public void onDataLoaded(CityClassBean.DataBean dataBean) {
                            // Any exception here is only printed, so onCompleted still dismisses
                            // the loading view even if the tabs were not built.
                            try {
                                String cover = dataBean.getCover();
                                // The loaded cover is passed through
                                // BitmapUtils.getTwoTwoAndOneBitmap before it is set on the image
                                // view that the loader hands back.
                                ImageLoader.getInstance().loadImageOptionsListener(cover, ivSpot,
                                        (bitmap, view) -> setCoverBitmap(bitmap, view));
                                ivSpotPlay.setVisibility(View.GONE);
                                setupHeaderViews();
                                initHeader(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        private void setCoverBitmap(Bitmap bitmap, ImageView ivSpotTop) {
                            Bitmap newBitmap = BitmapUtils.getTwoTwoAndOneBitmap(bitmap);
                            ivSpotTop.setImageBitmap(newBitmap);
                        }
                    });
        }
    }

    /**
     * Groups the spots by tag name; the first group holds every spot.
     */
    private void buildSpotGroups(CityClassBean cityClassBean, Subscriber subscriber) {
        // Runs on the io thread and rewrites the shared lists. The main thread reads them only
        // after the onNext emitted at the end.
        CityClassBean.DataBean dataBean = cityClassBean.getData();
        List<CityClassBean.DataBean.SpotsBean> allSpots = dataBean.getSpots();
        spotGroups.clear();
        tagTitles.clear();
        // Index 0 pairs the txt_all title with the complete spot list, so the first tab always
        // holds every spot.
        tagTitles.add(getString(R.string.txt_all));
        spotGroups.addAll(Collections.singleton(allSpots));
        // Tag names are collected in first-seen order without duplicates. For example, spots
        // A{museum} and B{park, museum} give the titles [all, museum, park].
        for (CityClassBean.DataBean.SpotsBean spot : allSpots) {
            for (TagsBean tagsBean : spot.getTags()) {
                String name = tagsBean.getName();
                if (!tagTitles.contains(name)) {
                    tagTitles.add(name);
                }
            }
        }
        // Each title then gets the spots that carry that tag. The all title usually matches no
        // tag, so its empty list is skipped and the groups stay aligned with the titles. For the
        // example above the groups become [[A, B], [A, B], [B]].
        for (String title : tagTitles) {
            List<CityClassBean.DataBean.SpotsBean> spotTagList = new ArrayList<>();
            for (CityClassBean.DataBean.SpotsBean spot : allSpots) {
                for (TagsBean tagsBean : spot.getTags()) {
                    if (tagsBean.getName().equals(title)) {
                        spotTagList.add(spot);
                    }
                }
            }
            if (!spotTagList.isEmpty()) {
                spotGroups.add(spotTagList);
            }
        }
        // Emitted only after both lists are complete, so the main-thread handler sees finished
        // data.
        subscriber.onNext(dataBean);
        subscriber.onCompleted();
    }


    @Override
    public void errorCityInfo(String errorMsg) {
        // A failed request shows the retry state.
        spotViewHelper.showRetryDelayed();
    }

    /**
     * Play-state callbacks from UiMarkers.StateMarker take no action on this screen.
     */
    @Override
    public void onPlayStateChanged(int state) {
    }

    @Override
    public void onPlayRequested(int state) {
    }
}
