/*
 * Shows a title bar with an add button above a ViewPager holding a MyTripFragment and a
 * RecommendedTripFragment, labelled by a TabLayout. initView binds the views, fills the pager,
 * then links the tabs to it. After layout, it resizes each tab by reflection so that its label
 * sits centred in half the screen width. Tapping the add button opens MyTripActivity only when
 * ensureLoggedIn allows it, and onResume reapplies the app language on every return.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.MyTripActivity;
import com.jallera.meldarix.ui.adapters.FragmentListPagerAdapter2;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FragmentMainTrip extends BaseFragmentMainTrip implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivRouteAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tab)
    TabLayout tabHost;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String tag = FragmentMainTrip.class.getSimpleName();
    /**
     * fragments and titles are parallel lists: index 0 is MyTripFragment with current_travel, and
     * index 1 is RecommendedTripFragment with official_recommendation.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentListPagerAdapter2 pagerAdapter;

    private MyTripFragment myTripFragment;
    private RecommendedTripFragment recommendedTripFragment;

    private LoadingDialog loadingDialog2;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_route_trip, container, false);
    }

    @Override
    public void initView(View v) {
        unbinder = ButterKnife.bind(this, v);

        loadingDialog2 = new LoadingDialog(getActivity());

        relayTilte.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        tvTitle.setText(getText(R.string.trip));
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
        ivBack.setVisibility(View.GONE);
        ivRouteAdd.setVisibility(View.VISIBLE);
        ivRouteAdd.setOnClickListener(this);
        tvOther.setOnClickListener(this);

        // The adapter must be set before setupTabStrip, since setupWithViewPager builds the tabs
        // from the adapter's page titles.
        initPagerAdapter();
        setupTabStrip();

    }

    private void setupTabStrip() {
        // 关联ViewPager的Title和滑动
        tabHost.setupWithViewPager(viewPager);
        // Posting defers the resize until the tab views have been laid out, so real label widths
        // are available.
        tabHost.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStrip = null;
                    // mTabStrip and mTextView are private fields of the support TabLayout; if
                    // either is absent the exception is caught and the tabs keep their default
                    // size.
                    mTabStrip = tabHost.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mLlTab = null;
                    mLlTab = (LinearLayout) mTabStrip.get(tabHost);

                    int screenWidth = ScreenUtils.getScreenWidth(getActivity());
                    // Each tab gets half the screen, which matches the two pages added in
                    // initPagerAdapter.
                    int avageWidth = screenWidth / 2;

                    for (int i = 0; i < mLlTab.getChildCount(); i++) {
                        View child = mLlTab.getChildAt(i);
                        Field mTextView = child.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextView1 = (TextView) mTextView.get(child);
                        child.setPadding(0, 0, 0, 0);
                        int width = 0;
                        width = mTextView1.getWidth();
                        // A label not yet laid out reports width 0; measure(0, 0) uses unspecified
                        // specs and yields its natural width instead.
                        if (width == 0) {
                            mTextView1.measure(0, 0);
                            width = mTextView1.getMeasuredWidth();
                        }
                        LogUtils.show(tag, "width= " + width);
                        int tabWidth = width;
                        // Equal side margins centre the label. On a 1080 px screen avageWidth is
                        // 540, so a 120 px label gets (540 - 120) / 2 = 210 px on each side and
                        // the tab fills 120 + 420 = 540 px. A label wider than 540 px gives a
                        // negative margin.
                        int leftMargin = (avageWidth - width) / 2;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.width = tabWidth;
                        layoutParams.leftMargin = leftMargin;
                        layoutParams.rightMargin = leftMargin;
                        child.setLayoutParams(layoutParams);

                        child.invalidate();
                    }


                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

    }

    private void initPagerAdapter() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getActivity().getResources().getString(R.string.current_travel));
        titles.add(getActivity().getResources().getString(R.string.official_recommendation));

        myTripFragment = new MyTripFragment();
        recommendedTripFragment = new RecommendedTripFragment();

        fragments.add(myTripFragment);
        fragments.add(recommendedTripFragment);

        // getChildFragmentManager ties the two pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, after which every bound field is null and must not be used.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only when the fragment is first created.
        App.getInstance().applyLanguage();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the iv_add view has a case in this switch.
        switch (v.getId()) {
            case R.id.iv_add:
                openAddTrip();
                break;
        }

    }

    public void openAddTrip() {
        // ensureLoggedIn comes from the base class; a false result stops here and MyTripActivity
        // is not started.
        if (!ensureLoggedIn()) {
            return;
        }
        startActivity(new Intent(getActivity(), MyTripActivity.class));
    }
}
