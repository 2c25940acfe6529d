/*
 * Hosts the trip screen: initView binds views through ButterKnife, styles the title bar, and
 * places MyTripFragment in a ViewPager linked to a hidden TabLayout. Clicks from the back and add
 * icons come to onClick, which closes the screen or opens MyTripActivity for a logged-in user. The
 * Unbinder kept from initView is released in onDestroy.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.FragmentListPagerAdapter2;
import com.jallera.meldarix.ui.fragments.FragmentMainTrip;
import com.jallera.meldarix.ui.fragments.MyTripFragment;
import com.jallera.meldarix.utils.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainTripActivity extends BaseFragmentMainTripActivity implements View.OnClickListener{

    private LoadingDialog loadingDialog;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy, so initView must run
     * before the activity is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivRouteAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tab)
    TabLayout tabHost;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<String> titles;
    private List<Fragment> fragments;
    private MyTripFragment tripFragment;
    private String tag =FragmentMainTrip.class.getSimpleName();

    private FragmentListPagerAdapter2 pagerAdapter;

    @Override
    public void initView() {
        // Binding comes first because every later step in this method uses the bound views.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText(getText(R.string.trip));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        ivBack.setImageResource(R.mipmap.back_black);
        ivBack.setOnClickListener(this);
        ivRouteAdd.setVisibility(View.VISIBLE);
        ivRouteAdd.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        initPages();
        // initPages must run before setupTabs: setupWithViewPager builds tabs from the pager's
        // adapter, which initPages attaches.
        setupTabs();
    }
    private void setupTabs(){
        tabHost.setupWithViewPager(viewPager);
        // Linking happens before hiding, so the tabs still follow the pager even though the strip
        // is not shown.
        tabHost.setVisibility(View.GONE);
    }
    private void initPages(){
        fragments =new ArrayList<>();
        titles =new ArrayList<>();
        titles.add(getResources().getString(R.string.current_travel));
        titles.add(getResources().getString(R.string.official_recommendation));
        tripFragment =new MyTripFragment();
        fragments.add(tripFragment);
        pagerAdapter =new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the id is handled.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Only the back and add icons have cases; other views routed here, such as tvOther, fall
        // through with no action.
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                openMyTrip();
                break;
        }
    }

    public void openMyTrip() {
        // Without a login the tap does nothing in this method.
        if (isLogin()) {
            Intent intent = new Intent(this, MyTripActivity.class);
            startActivity(intent);
        }
    }
}
