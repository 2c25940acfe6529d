/*
 * Builds the map's bottom card fragment. newInstance puts the point into the arguments, and
 * createView inflates the card layout without attaching it to the container. initView and initData
 * do nothing, so the card shows only what the layout itself contains.
 */
package com.jallera.meldarix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.PointsBean;

/**
 * The bottom card of one trip map point; the point travels in the arguments under "PointsBean".
 */
public class TripMapBottomFragment extends BaseFragment {

    public static TripMapBottomFragment newInstance(PointsBean point) {
        TripMapBottomFragment fragment = new TripMapBottomFragment();
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so PointsBean must implement that interface for
        // this line to compile.
        bundle.putSerializable("PointsBean", point);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_trip_map_bottom, container, false);
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initData() {
    }
}
