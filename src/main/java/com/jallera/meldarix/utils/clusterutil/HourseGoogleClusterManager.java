/*
 * Feeds a fixed list of spots into the Google cluster manager in place of tile data.
 * setSeperateData stores the list. Each showTile call then ignores its argument and, if a list is
 * stored, converts the spots and passes them to showSpotMode, so they appear only while that
 * method's spot-mode checks allow drawing. Before setSeperateData has been called, showTile does
 * nothing, and errorTile ignores errors.
 */
package com.jallera.meldarix.utils.clusterutil;

import android.content.Context;
import android.widget.RelativeLayout;

import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.MapTileBean;

import java.util.ArrayList;
import java.util.List;

public class HourseGoogleClusterManager extends GoogleClusterManager {
    ArrayList<CityBean.DataBean.SpotsBean> spotsBeanList;
    private String TAG = HourseGoogleClusterManager.class.getSimpleName();

    public HourseGoogleClusterManager(Context context, RelativeLayout mapView, OnMapStateChangListener onMapStateChangListener) {
        super(context, mapView, onMapStateChangListener);
    }

    public void setSeperateData(ArrayList<CityBean.DataBean.SpotsBean> spotsBeanList) {
        this.spotsBeanList = spotsBeanList;

    }

    /**
     * Builds a new MapTileBean on every call. Codes become strings by appending "", the cover
     * thumbnail becomes the image, the type is "spot" and the priority is always "1". Point counts
     * are not copied here.
     */
    public void setMapTileBean(ArrayList<CityBean.DataBean.SpotsBean> dataList) {
        MapTileBean mapTileBean = new MapTileBean();
        List<MapTileBean.DataBean> dataBeanList = new ArrayList<>();
        for (CityBean.DataBean.SpotsBean spotListBean : dataList) {
            MapTileBean.DataBean dataBean = new MapTileBean.DataBean();
            dataBean.setAudio(spotListBean.getAudio());
            dataBean.setCode(spotListBean.getCode() + "");
            dataBean.setImage(spotListBean.getCoverThumb());
            dataBean.setLat(spotListBean.getLatitude());
            dataBean.setLon(spotListBean.getLongitude());
            dataBean.setName(spotListBean.getName());
            dataBean.setType("spot");
            dataBean.setPriority("1");//没有
            dataBeanList.add(dataBean);
        }
        mapTileBean.setData(dataBeanList);
        showSpotMode(mapTileBean);
    }

    @Override
    public void showTile(MapTileBean mapTileBean) {
        //替换数据
        if (spotsBeanList == null) {
            return;
        }
        setMapTileBean(spotsBeanList);

    }

    @Override
    public void errorTile(String msg) {

    }
}
