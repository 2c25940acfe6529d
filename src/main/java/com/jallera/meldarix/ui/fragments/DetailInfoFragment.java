/*
 * Shows a vertical RecyclerView from fragment_detail_info. Views are bound in initView, which also
 * attaches a layout manager and the adapter field, and initData does nothing.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.DetailInfoAdapter;

public class DetailInfoFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView       recyclerView;
    Unbinder unbinder;
    private DetailInfoAdapter adapter;
    /**
     * The inflated view as returned by createView.
     */
    private View              rootView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_detail_info, container, false);
        return rootView;
    }

    @Override
    public void initView(View rootView) {
        // Binding happens here rather than in createView, so recyclerView is usable only from this
        // point on.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

}
