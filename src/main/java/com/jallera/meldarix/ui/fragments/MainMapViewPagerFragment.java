/*
 * Shows one spot card in a map pager: cover image, name, spot count and, when
 * MapFragmentPagerAdapter.checked is set, a sequence number and route time. newInstance puts the
 * spot and its index into the arguments. initView binds the views, initData reads the arguments
 * back and calls bindSpot, and onDestroyView releases the bindings.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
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
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.adapters.MapFragmentPagerAdapter;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MainMapViewPagerFragment extends BaseFragment {
    @BindView(R.id.iv_spot)
    ImageView ivSpot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.re)
    RelativeLayout re;
    Unbinder unbinder;
    private CityClassBean.DataBean.SpotsBean spot;
    private int index;
    public static MainMapViewPagerFragment newInstance(CityClassBean.DataBean.SpotsBean spotsBean,int index) {
        MainMapViewPagerFragment fragment = new MainMapViewPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("SpotsBean",spotsBean);
        args.putInt("index",index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
       return inflater.inflate(R.layout.item_main_map_bottom, container, false);
    }

    @Override
    public void initView(View rootView) {
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        this.spot = getArguments() == null  ? null : (CityClassBean.DataBean.SpotsBean) getArguments().getSerializable
                ("SpotsBean");
        // Missing arguments give index 0; the shown sequence is index + 1, so index 2 shows "3".
        this.index = getArguments() == null ? 0 : getArguments().getInt("index");
        bindSpot(spot);
    }

    public void bindSpot(CityClassBean.DataBean.SpotsBean bean) {
        if (bean == null)
            return;
        String data = bean.getCoverThumb();
        ImageLoader.getInstance().loadImage(data, ivSpot, true);
        tvName.setText(bean.getName());
        // A tap on the card opens SpotActivity with this spot's code, after VdsAgent.onClick has
        // been told of it.
        re. setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), SpotActivity.class);
                intent.putExtra("code",bean.getCode());
                startActivity(intent);
            }
        });
        // A time type of "D" gives the day unit and anything else the hour unit; for example count
        // 5, value 2, type "D" gives "5个景点 | 2天". getDefaultRouteInfo() must be non-null even when
        // checked is false, since this line always runs.
        String time="D".equals(bean.getDefaultRouteInfo().getTimeType())?"天":"小时";
        // checked is static and read only at bind time, so a page already bound keeps its layout
        // until it is bound again.
        if (MapFragmentPagerAdapter.checked) {
            tvSeq.setVisibility(View.VISIBLE);
            tvSeq.setText((index+1) + "");
            tvNumber.setText(bean.getCount() + "个景点" + " | " + bean.getDefaultRouteInfo().getTimeValue() + time);
        } else {
            tvSeq.setVisibility(View.GONE);
            tvNumber.setText(bean.getCount() + "个景点");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, because the binding nulls its target the first time.
        unbinder.unbind();
    }

}
