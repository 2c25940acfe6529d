/*
 * Leaves initView and initData to subclasses and fixes their layout to fragment_main_route_trip,
 * inflated without attaching it to the container.
 */
package com.jallera.meldarix.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;

public abstract class BaseFragmentMainTrip extends BaseFragment {



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_route_trip, container, false);
    }


}
