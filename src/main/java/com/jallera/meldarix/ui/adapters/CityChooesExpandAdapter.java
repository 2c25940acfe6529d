/*
 * Reuses the child rows that ExampleAdapter builds, and attaches this adapter's country listener
 * to each row's nested grid whenever the row is returned.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;

import java.util.List;

/**
 * Continents with their country grids (ExampleAdapter), with country taps reported to a listener.
 */
public class CityChooesExpandAdapter extends ExampleAdapter {

    /**
     * May be null; it is passed on as it is, so a row picks up a newly set listener the next time
     * it is returned.
     */
    private CityItemClickListener countryClickListener;

    public CityChooesExpandAdapter(Context context, List<CityLocationListBean.DataBean.ListBean> cityGroups) {
        super(context, cityGroups);
    }

    public void setOnCountryClickListener(CityItemClickListener countryClickListener) {
        this.countryClickListener = countryClickListener;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        ((CountryAdapter) recyclerView.getAdapter()).setItemClickListener(countryClickListener);
        return view;
    }
}
