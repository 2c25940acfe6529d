/*
 * Callbacks a map owner receives when the map loads, is tapped or cleared, the city changes, or a
 * spot is tapped; TourMap fires onMapClear and onCityChange.
 */
package com.jallera.meldarix.utils.clusterutil;

import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.MapTileBean;

public interface OnMapStateChangListener {
	/**
	 * 当地图加载完成的时候的回调
	 */
	public void onMapLoaded();

	/**
	 * 当地图被点击的时候的回调
	 */
	public void onMapClick();

	/**
	 * 当地图被清空的时候回调
	 */
	public void onMapClear();

	/**
	 * 当城市改变的时候的回调
	 */
	public void onCityChange(CountryCityBean.DataBean.CitiesBean currentCitiesBean);

	/**
	 * 当景点被点击的时候的回调
	 */
	public void onClickSpot(MapTileBean.DataBean dataBean);


}
