/*
 * Adapts GoogleMap.CancelableCallback so a camera animation hands a city bean to the subclass's
 * callbakc. onFinish and onCancel forward the same bean, so the subclass cannot tell completion
 * from cancellation.
 */
package com.jallera.meldarix.utils.GoogleMapUtils;

import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.utils.LogUtils;
import com.google.android.gms.maps.GoogleMap;

/**
 * 将GoogleMap相机运动结束或取消时的回调,转为携带CitiesBean的回调
 */

public abstract class  MineCancelableCallback implements GoogleMap.CancelableCallback {
    private CountryCityBean.DataBean.CitiesBean citiesBean;
    private MineCancelableCallback(){

    }
    /**
     * With the no-argument constructor private, a bean must be supplied; a null bean throws at the
     * getName logging call.
     */
    public MineCancelableCallback(CountryCityBean.DataBean.CitiesBean citiesBean){
        LogUtils.show("GoogleClusterManager","MineCancelableCallback="+citiesBean+","+citiesBean.getName());
        this.citiesBean = citiesBean;
    }
    @Override
    public void onFinish() {
        LogUtils.show("GoogleClusterManager","callbakc-2="+citiesBean.getName());
        callbakc(citiesBean);
    }

    @Override
    public void onCancel() {
        LogUtils.show("GoogleClusterManager","callbakc-3"+citiesBean.getName());
        callbakc(citiesBean);
    }

    public abstract void callbakc(CountryCityBean.DataBean.CitiesBean citiesBean);
}
