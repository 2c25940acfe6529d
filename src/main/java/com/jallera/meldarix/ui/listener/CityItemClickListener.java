/*
 * Callback for taps on a city item, either by position and view, or together with its country
 * entry.
 */
package com.jallera.meldarix.ui.listener;

import android.view.View;

import com.jallera.meldarix.ui.bean.CityLocationListBean;

public interface CityItemClickListener {
    void onItemClick(int position, View cityView);

    void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int position, View view);
}
