package com.jallera.meldarix.utils;

import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;

/**
 * Fills a trip entry from a city's spot: a spot row (type "00") with the spot's default route.
 */
public class BeanToTripBeanUtil {

    public static void setData(NewSpotBean spot, CityClassBean.DataBean.SpotsBean bean) {
        spot.setType("00");
        spot.setName(bean.getName());
        spot.setSpotCode(bean.getCode());
        spot.setLat(bean.getLatitude());
        spot.setLng(bean.getLongitude());
        spot.setSpotCover(bean.getCover());
        spot.setSpotCoverThumb(bean.getCoverThumb());
        spot.setSpotPoints(bean.getCount());
        // Durations are kept in minutes; "H" values are hours.
        spot.setDuration("H".equals(bean.getDurType()) ? bean.getDurValue() * 60L : bean.getDurValue());
        CityClassBean.DataBean.SpotsBean.DefaultRouteInfoBean route = bean.getDefaultRouteInfo();
        if (route != null) {
            spot.setSpotRouteCode(route.getRouteCode());
            spot.setSpotRouteName(route.getName());
        }
    }
}
