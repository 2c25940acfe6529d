/*
 * Builds endpoint URLs from NetWork constants and starts one task per call. City location is sent
 * as a POST and the rest as GETs, each appending the "lang" value stored in SPUtils. Results
 * arrive on the UI thread through ResultCallback. Because the full GET URL is the cache key, a
 * change of lang reads and writes a separate cache entry.
 */
package com.jallera.meldarix.net;

import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.DownMusicBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.CONTACT.NetWork;
import com.jallera.meldarix.utils.SPUtils;

import org.json.JSONObject;

public class HttpApi {

    /**
     * 城市坐标接口post 取经纬度
     */
    public void loadCityLocation(JSONObject object,ResultCallback<CityLocationBean> callback) {
        // The object is the request body and, with its coordinates zeroed, part of the cache key.
        new PostJsonTask<CityLocationBean>(object, CityLocationBean.class,
                callback).execute(NetWork.CITYLOCATIONBEAN);
    }

    /*
    * get 城市分类接口
    */
    public void loadCityClass(String cityId,ResultCallback<CityClassBean> callback) {

        // The URL is the base, then cityId, then "?lang=" and the stored language.
        new GetJsonTask<CityClassBean>(CityClassBean.class,
                callback).execute(NetWork.CITYCLASSBEAN + cityId + "?lang=" + SPUtils.find("lang"));

    }

    /*
      * get 城市位置列表接口
    */
    public void loadCityLocationList(ResultCallback<CityLocationListBean> callback) {
        new GetJsonTask<CityLocationListBean>(CityLocationListBean.class,
                callback).execute(NetWork.CITYLOCATIONLISTBEAN + "?lang=" + SPUtils.find("lang"));
    }

    /*
      * get 景点列表
    */

    public void loadSpotList(String loactionId,ResultCallback<SpotListBean> callback) {

        new GetJsonTask<SpotListBean>(SpotListBean.class,
                callback).execute(NetWork.SPOTLISTBEAN + loactionId + "?lang=" + SPUtils.find("lang"));

    }

    /*
     * get 音频下载信息
 */

    public void downloadMusic(String poiId,String alang, ResultCallback<DownMusicBean> callback){

        // With poiId "12" and alang "en", the URL is DOWNLOADMUSIC + "12/download?lang=" + the
        // stored lang + "&alang=en".
        new GetJsonTask<DownMusicBean>(DownMusicBean.class,
                callback).execute(NetWork.DOWNLOADMUSIC + poiId +"/download?lang=" + SPUtils.find("lang")+"&alang="+alang);
    }

}
