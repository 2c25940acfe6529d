package com.jallera.meldarix.entity;

import com.jallera.meldarix.ui.bean.TouristCityBean;

/**
 * Country header or city row of the tourist's city list.
 */
public class TouristCitySection extends TouristCitySectionEntity<TouristCityBean.DataBean.CityListBean> {

    public TouristCitySection(String header, boolean isHeader) {
        super(isHeader, header);
    }

    public TouristCitySection(TouristCityBean.DataBean.CityListBean t) {
        super(t);
    }
}
