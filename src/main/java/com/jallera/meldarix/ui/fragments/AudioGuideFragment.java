/*
 * Lists the spots given to newInstance in a vertical list with white dividers, and opens
 * SpotActivity for a spot when a child view in its row is clicked. The list filled in newInstance
 * backs the adapter and is read by position in the click handler, so both follow the same order.
 */
package com.jallera.meldarix.ui.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import audio.adapter.AudioGuideAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

public class AudioGuideFragment extends BaseFragment {


    /**
     * Filled only by newInstance; the click handler indexes it with the adapter position.
     */
    private List<CityClassBean.DataBean.SpotsBean> spots = new ArrayList<>();
    private RecyclerView recyclerView;
    private AudioGuideAdapter adapter;

    /**
     * Copies the given spots into the new fragment's own list; a null list makes addAll throw.
     */
    public static AudioGuideFragment newInstance(List<CityClassBean.DataBean.SpotsBean> spots) {
        AudioGuideFragment audioGuideFragment = new AudioGuideFragment();
        audioGuideFragment.spots.addAll(spots);
        return audioGuideFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_recycleview, container, false);
    }

    @Override
    public void initView(View v) {
        // BaseFragment binds viewBinder to the inflated root before calling initView, so this
        // lookup finds the RecyclerView from base_recycleview.
        recyclerView = (RecyclerView) viewBinder.findView(R.id.recycle);
        adapter = new AudioGuideAdapter(spots);
        // The same value sets the divider height and both side paddings, and dividers are also
        // drawn before the first row and after the last.
        int left = RxImageTool.b(10.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getContext())
                .setColor(ContextCompat.getColor(getContext(), R.color.white))
                .setHeight(left)
                .setPaddingLeft(left)
                .setPaddingRight(left)
                .setDrawLast(true)
                .setDrawFirst(true).build());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    @Override
    public void initData() {

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The code is sent as text under "code"; a code of 42, for example, arrives as "42".
            bundle.putString("code", spots.get(position).getCode() + "");
            RxActivityTool.skipActivity(getActivity(), SpotActivity.class, bundle);
        }
    }
}
