/*
 * Sends the app's server requests and two Google Maps web requests, and turns their replies into
 * beans for the screens. Each public method builds a URL or JSON body, starts the request through
 * AsyncHttpUtils with an anonymous ValidateCallback, and passes the response text to a matching
 * private parse method. The parsers read the text with the Gson from TempData, check the fields
 * the caller needs, and report through one show/success method or one error method. Trip, route
 * and love-check requests first add a Bearer Authorization header built from the stored access
 * token; the spot, city and map requests do not. Every loginInvalid handler is empty, so a
 * rejected login reaches no callback.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.presenter.view.CityLocationListCallback;
import com.jallera.meldarix.presenter.view.PointFindCallback;
import com.jallera.meldarix.presenter.view.SpotInfoCallback;
import com.jallera.meldarix.presenter.view.TrafficCallback;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.PointFindBean;
import com.jallera.meldarix.ui.bean.SpotInfoBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TrafficBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.ui.bean.TripOperationBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkApi {


    /**
     * Log tag used by every request and parser in this class; it only labels LogUtils output.
     */
    private static String TAG="a";

    /***
     * 行程操作
     * @param tripId
     * @param action
     * @param time
     */
    public static void postTripOperation(int tripId,String action,long time,final APPView.Trip_Operation callback) {
        // If a put throws, the exception is only logged and the POST below still goes out with
        // whichever fields were already added.
        JSONObject json = new JSONObject();
        try {
            json.put("id", tripId);
            json.put("action", action);
            json.put("time", time);
        } catch (JSONException e) {
            LogUtils.show(TAG, "312=json=" + e.getMessage());
        }
        String url = CONTACT.NetWork.TRIP_OPERATION;

        // The header value is "Bearer " plus whatever SPUtils.find returns for accessToken, joined
        // without checking that a token is stored.
        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        AsyncHttpUtils.loadDataPost(url, json, new ValidateCallback() {

            // Cached replies are ignored for this POST, so the callback hears only from failure or
            // success.
            @Override
            public void getCache(String json, long cacheTime) {

            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG, "行程操作failure= " + failureString);
                if (callback!=null){
                    callback.errorTripOperation(failureString);
                }
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG, "行程操作success= " + json);
                parseTripOperation(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }

    /**
     * Success needs a parsed bean, non-null data and a code equal to "00". Any other outcome,
     * including a well-formed error reply from the server, is reported as CONTACT.ResponseError
     * rather than the server's own text.
     */
    private static void parseTripOperation(String json,APPView.Trip_Operation callback) {
        LogUtils.show(TAG, "行程列表= " + json);
        // Returning before parsing means a null callback also skips the Gson work.
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            // A body that lacks expected fields still parses into a bean with those fields left
            // null; the checks below catch that case.
            TripOperationBean TripOperation = gson.fromJson(json, TripOperationBean.class);
            LogUtils.show(TAG, "行程列表json解析正确- " + TripOperation);
            // Example: a reply whose code is "01" fails the code check and errorTripOperation gets
            // CONTACT.ResponseError. An empty body makes Gson return null and ends the same way.
            if (TripOperation == null || TripOperation.getData() ==null || !"00".equals(TripOperation.getCode())) {
                callback.errorTripOperation(CONTACT.ResponseError);
                return;
            }
            callback.showTripOperation(TripOperation);
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "行程列表json解析错误- " + e.getMessage());
            callback.errorTripOperation(CONTACT.ResponseError);
        }
    }

    /***
     * 获取行程详情
     * @param tripId
     * @param callback
     */
    public static void getTripInfo(int tripId, final APPView.Trip_info callback) {
        // TRIP_INFO is followed directly by the id, so it has to end with a path separator. For
        // example, trip 12 with language en gives TRIP_INFO + "12?lang=en".
        String url = CONTACT.NetWork.TRIP_INFO + tripId + "?lang=" + SPUtils.getLang() ;
        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        AsyncHttpUtils.getDataGet(url, null, new ValidateCallback() {
            // A cached copy of the trip details is ignored; only a live reply is parsed.
            @Override
            public void getCache(String s, long cacheTime) {

            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG, "获取行程详情failure= " + failureString);
                if (callback!=null){
                    callback.errorTripInfo(failureString);
                }
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG, "获取行程详情success" + json);
                parseTripInfo(json, callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });

    }

    /**
     * Only the bean and its data are checked. Unlike the operation and delete parsers, the
     * response code is not looked at here.
     */
    private static void parseTripInfo(String json,APPView.Trip_info callback) {
        LogUtils.show(TAG, "行程列表= " + json);
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            NewTripResponseBean tripList = gson.fromJson(json, NewTripResponseBean.class);
            LogUtils.show(TAG, "行程列表json解析正确- " + tripList);
             if (tripList ==null || tripList.getData() ==null ){
                 callback.errorTripInfo(CONTACT.ResponseError);
                 return;
             }
            callback.showTripInfo(tripList);
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "行程列表json解析错误- " + e.getMessage());
            callback.errorTripInfo(CONTACT.ResponseError);
        }
    }

    /***
     * 删除行程列表
     * @param tripId
     * @param callback
     */
    public static void deleteTrip(int tripId,final APPView.Trip_delete callback) {

        // The delete URL is TRIP_DELETE plus the id, with no language parameter; trip 7 gives
        // TRIP_DELETE + "7".
        String url = CONTACT.NetWork.TRIP_DELETE + tripId ;
        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        AsyncHttpUtils.deleteData(url,null, new ValidateCallback() {
            // Unlike the trip operation, a cached delete reply is parsed and reported like a live
            // one. If both getCache and success fire, showTripDelete or errorTripDelete is called
            // twice.
            @Override
            public void getCache(String s, long cacheTime) {
                LogUtils.show(TAG, "刪除行程列表cache" + s);
                parseTripDelete(s,callback);
            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG, "刪除行程列表failure" + failureString);
                if (callback!=null){
                    callback.errorTripDelete(failureString);
                }
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG, "刪除行程列表success" + json);
                parseTripDelete(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }

    /**
     * Only BaseProtocol's code is checked. "00" means success, and the whole protocol object goes
     * to showTripDelete; no data field is required.
     */
    private static void parseTripDelete(String json,APPView.Trip_delete callback) {
        LogUtils.show(TAG, "行程列表= " + json);
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            BaseProtocol tripList = gson.fromJson(json, BaseProtocol.class);
            LogUtils.show(TAG, "行程列表json解析正确- " + tripList);
            if (tripList ==null || !"00".equals(tripList.code) ){
                callback.errorTripDelete(CONTACT.ResponseError);
                return;
            }
            callback.showTripDelete(tripList);
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "行程列表json解析错误- " + e.getMessage());
            callback.errorTripDelete(CONTACT.ResponseError);
        }
    }

    /***
     * 获取行程列表
     * @param callback
     */
    public static void getTripList(final APPView.Trip_List callback) {

        String url = CONTACT.NetWork.TRIP_LIST  + "?lang=" + SPUtils.getLang() ;
        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        AsyncHttpUtils.getDataGet(url, null, new ValidateCallback() {
            // Cached text goes through the same parser as a live reply, so the list can be shown
            // from cache first and again on success.
            @Override
            public void getCache(String json, long cacheTime) {
                parseTripList(json,callback);
            }

            @Override
            public void failure(String failureString) {
            LogUtils.show(TAG, "获取行程列表= " + failureString);
                if (callback!=null){
                    callback.errorTripList(failureString);
                }
            }

            @Override
            public void success(String json) {
            LogUtils.show(TAG, "获取行程列表success" + json);
            parseTripList(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }

    /**
     * A null bean or null data, including the null that Gson returns for an empty body, is
     * reported as CONTACT.ResponseError.
     */
    private static void parseTripList(String json,APPView.Trip_List callback) {
        LogUtils.show(TAG, "行程列表= " + json);
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            TripListBean tripList = gson.fromJson(json, TripListBean.class);
            LogUtils.show(TAG, "行程列表json解析正确- " + tripList);
            if (tripList == null || tripList.getData() ==null) {
                callback.errorTripList(CONTACT.ResponseError);
                return;
            }
            callback.showTripList(tripList);
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "行程列表json解析错误- " + e.getMessage());
            callback.errorTripList(CONTACT.ResponseError);
        }
        }


    /***
     * 获取城市景点
     * @param cityId
     * @param callback
     */
    public static void getCityRoute(int cityId,final APPView.City_Route callback){
        // Route URL example: city 3 with language zh gives CITY_ROUTE + "3?lang=zh".
        String url = CONTACT.NetWork.CITY_ROUTE+ cityId+ "?lang=" + SPUtils.getLang() ;
        LogUtils.show(TAG, "startCheck= " + url+"\r\n");

        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        LogUtils.show(TAG, "token= Authorization---Bearer " + SPUtils.find("accessToken"));
        AsyncHttpUtils.getDataGet(url, null, new ValidateCallback() {
            // A cached route is parsed like a live one, so showCityRoute may run once for cache
            // and once for the live reply.
            @Override
            public void getCache(String json, long cacheTime) {
                parseCityRoute(json,callback);
            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG, "failure= " + failureString);
                if (callback!=null){
                    callback.erroeCityRoute(failureString);
                }

            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG, "success" );
                parseCityRoute(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }


        });
    }

    /**
     * Uses the same NewTripResponseBean as the trip details. Errors carry a fixed text or the Gson
     * message rather than CONTACT.ResponseError, so route and trip requests report different error
     * strings.
     */
    private static void parseCityRoute(String json, APPView.City_Route callback) {
        LogUtils.show(TAG, "getDataBean= " + json);
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            NewTripResponseBean citlistBean = gson.fromJson(json, NewTripResponseBean.class);
            if (citlistBean != null && citlistBean.getData()!=null) {
                callback.showCityRoute(citlistBean);
            }else {
                callback.erroeCityRoute("service data is empty !");
            }
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "景区json解析错误- " + e.getMessage());
            callback.erroeCityRoute(e.getMessage());
        }
    }

    /***
     * check景点是否喜爱
     * @param cityName
     * @param spotId
     * @param callback
     */
    public static void getLoveList(String cityName, String spotId,final APPView.Love_List callback) {
        // CHECKLOVELIST is followed directly by "city=", so the constant has to end in "?" or "&";
        // city X and spot 5 give CHECKLOVELIST + "city=X&spot=5", the city URL-encoded and the spot
        // appended as given.
        String url = CONTACT.NetWork.CHECKLOVELIST + "city=" + Uri.encode(cityName) + "&spot=" + spotId;
        LogUtils.show(TAG, "startCheck= " + url + "\r\n");

        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.find("accessToken"));
        LogUtils.show(TAG, "token= Authorization---Bearer " + SPUtils.find("accessToken"));
        // A cached love-check result is ignored; only a live reply reaches the callback.
        AsyncHttpUtils.getDataGet(url, null, new ValidateCallback() {
            @Override
            public void getCache(String json, long cacheTime) {

            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG, "failure= " + failureString);
                if (callback!=null){
                    callback.erroeLoveList(failureString);
                }

            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG, "success");
                parseLoveList(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }


        });

    }

    /**
     * showLoveList needs only a parsed bean with data; no response code is checked here.
     */
    private static void parseLoveList(String json,APPView.Love_List callback) {
        LogUtils.show(TAG, "getDataBean= " + json);
        if (callback==null){
            return;
        }
        try {
            Gson gson = TempData.getGson();
            LoveBean loveBean = gson.fromJson(json, LoveBean.class);
            if (loveBean != null && loveBean.getData()!=null) {
                callback.showLoveList(loveBean);
            }else {
                callback.erroeLoveList("service data is empty !");
            }
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG,"景区json解析错误- " + e.getMessage());
            callback.erroeLoveList(e.getMessage());
        }

    }

    /***
     * 获取城市景点列表
     * @param themeId
     * @param callback
     */
    public static void getSpotList(String themeId,final APPView.Spot_List callback) {
        // Reads the stored lang value through SPUtils.find instead of SPUtils.getLang, and sends
        // no Authorization header. Theme t1 gives SPOTLISTBEAN + "t1?lang=" followed by that
        // stored value.
        String loadUrl = CONTACT.NetWork.SPOTLISTBEAN + themeId+ "?lang=" + SPUtils.find("lang") ;
        LogUtils.show(TAG,"loadUrl= " + loadUrl);
        // The params argument is null because the language is already in the query string.
        AsyncHttpUtils.getDataGet(loadUrl,null,new ValidateCallback(){

            @Override
            public void getCache(String json, long cacheTime) {
                parseSpotList(json,callback);
            }

            @Override
            public void failure(String failureString) {
                if (callback!=null){
                    callback.errorSpotList(failureString);
                }
            }

            @Override
            public void success(String json) {
                parseSpotList(json,callback);

            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }

    /**
     * A null bean or null data, including an empty body, goes to errorSpotList with a fixed
     * message. Malformed JSON passes on the Gson exception message.
     */
    private static void parseSpotList(String json,APPView.Spot_List callback) {
        LogUtils.show(TAG, "getDataBean= " + json);
        if (callback==null){
            return;
        }
        try{
            Gson gson = TempData.getGson();
            SpotListBean spotListBean = gson.fromJson(json, SpotListBean.class);
            if (spotListBean!=null && spotListBean.getData()!=null){
                callback.showSpotList(spotListBean);
            }else {
                callback.errorSpotList("service data is empty !");
            }

        }catch (JsonSyntaxException e){
            callback.errorSpotList(e.getMessage());
        }
    }


    /****
     * get热门目的地数据
     */
    public static void getCityDestList(final APPView.CITY_DEST callback) {
        // Uses the same endpoint as getCityLocationList, but with the raw stored lang, and reports
        // through APPView.CITY_DEST.
        String loadUrl = CONTACT.NetWork.CITYLOCATIONLISTBEAN+ "?lang=" + SPUtils.find("lang") ;
        AsyncHttpUtils.getDataGet(loadUrl,null,new ValidateCallback(){

            @Override
            public void getCache(String json, long cacheTime) {
                // The cached reply is logged and then parsed like a live one, so showCityDest can
                // be called for both.
                LogUtils.show(TAG,"请求的缓存数据="+json);
                parseCityDestList(json,callback);
            }

            @Override
            public void failure(String failureString) {
                if (callback!=null){
                    callback.erroeCityDest(failureString);
                }
            }

            @Override
            public void success(String json) {
                parseCityDestList(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });

    }


    /**
     * Only the bean and its data must be present; unlike parseCityLocationList, the data's list
     * may be null here.
     */
    private static void parseCityDestList(String json,APPView.CITY_DEST callback) {
        if (callback==null){
            return;
        }
        try{
            Gson gson = TempData.getGson();
            CityLocationListBean cityListBean = gson.fromJson(json, CityLocationListBean.class);
            if (cityListBean!=null && cityListBean.getData()!=null){
                callback.showCityDest(cityListBean);
            }else callback.erroeCityDest("service data is empty !");

        }catch (JsonSyntaxException e){
            // The stack trace is printed, but the callback still gets only the exception message.
            e.printStackTrace();
            callback.erroeCityDest(e.getMessage());
        }
    }


    /***
     * get城市信息
     * @param cityId
     * @param callback
     */
    public static void getCityInfo(String cityId,final APPView.CITY_INFO callback) {
        // City info URL: city 8 with language en gives CITYCLASSBEAN + "8?lang=en". No
        // Authorization header is sent.
        String loadUrl = CONTACT.NetWork.CITYCLASSBEAN + cityId+ "?lang=" + SPUtils.getLang() ;
        LogUtils.show(TAG,"url--|\r\n"+ loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl,null,new ValidateCallback(){

            @Override
            public void getCache(String json, long cacheTime) {
                LogUtils.show(TAG,"请求的缓存数据="+json);
                parseCityInfo(json,callback);
            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG,"请求的failure数据="+failureString);
                if (callback!=null) callback.errorCityInfo(failureString);
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG,"请求的success数据="+json);
                parseCityInfo(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }


    /**
     * There is no early null-callback return, so parsing always runs and each report is guarded
     * instead. Success needs the bean, its data and the data's spots list; a miss at any level
     * gives "data is null".
     */
    private static void parseCityInfo(String json,APPView.CITY_INFO callback) {
        try {
            Gson gson = TempData.getGson();
           CityClassBean cityClassBean = gson.fromJson(json, CityClassBean.class);
            // Example: a reply whose data has no spots fails the third check and is reported as an
            // error, even though the city data itself parsed.
            if (cityClassBean!=null && cityClassBean.getData()!=null && cityClassBean.getData().getSpots()!=null && callback!=null ) {
                callback.showCityInfo(cityClassBean);
            }else if (callback!=null) callback.errorCityInfo("data is null");
        }catch (JsonSyntaxException e){
            // Both the exception text and its stack trace go to the log before the callback is
            // told, with the Gson message prefixed by a fixed phrase.
            LogUtils.show(TAG, "e=" + e.toString( ));
            e.printStackTrace();
            if (callback!=null) {
                callback.errorCityInfo("json data parse error with "+e.getMessage());
            }

        }

    }


    /***
     * 根据地址选择城市
     * @param latitude
     * @param longitude
     * @param callback
     */
    public static void postCityLocation(double latitude, double longitude,final APPView.CITY_LOCATION callback) {
        // Coordinates are sent as strings built by concatenation: longitude 121.5 becomes "121.5",
        // and latitude is formatted the same way.
        JSONObject json = new JSONObject();
        try {
            json.put("longitude", "" + longitude);
            json.put("latitude", "" + latitude);
            json.put("name", "");
            // Unlike the GET requests, the language travels in the JSON body rather than in a
            // query parameter.
            json.put("lang",SPUtils.getLang());
        } catch (JSONException e) {
            LogUtils.show(TAG, "312=json=" + e.getMessage());
        }
          LogUtils.show(TAG, "post请求");
            // POST to CITYLOCATIONBEAN without an Authorization header. Cached and live replies go
            // through the same parser, so showCityLocation can be called twice.
            AsyncHttpUtils.loadDataPost(CONTACT.NetWork.CITYLOCATIONBEAN, json, new ValidateCallback() {
                @Override
                public void getCache(String s, long cacheTime) {
                    LogUtils.show(TAG, "1postlocation  getCache");
                    parseCityLocation(s,callback);
                }

                @Override
                public void failure(String failureString) {
                    LogUtils.show(TAG, "1postlocation  failure "+failureString);
                    if (callback!=null){
                        callback.errorCityLocation(failureString);
                    }
                }

                @Override
                public void success(String json) {
                    LogUtils.show(TAG, "1postlocation  success");
                    parseCityLocation(json,callback);
                }

                @Override
                public void loginInvalid(String message) {

                }
            });
    }

    /**
     * A bean with data is shown. Anything else, including an empty body, becomes "server data is
     * null".
     */
    private static void parseCityLocation(String json,APPView.CITY_LOCATION callback) {
        if (callback==null) return;
        try{
            Gson gson = TempData.getGson();
            CityLocationBean cittylocationBean = gson.fromJson(json, CityLocationBean.class);
            LogUtils.show(TAG, "1postlocation getDataLocation1");
            if (cittylocationBean!=null && cittylocationBean.getData()!=null){
                callback.showCityLocation(cittylocationBean);
                LogUtils.show(TAG, "1postlocation getDataLocation2");
            }else {
                callback.errorCityLocation("server data is null");
            }

        }catch (JsonSyntaxException e){
            // Malformed JSON reports the Gson message rather than the fixed text above.
            callback.errorCityLocation(e.getMessage());
        }
    }


    /***
     * get景点详情
     * @param spotId
     * @param callback
     */
    public void getSpotInfo( String spotId,final SpotInfoCallback callback) {
        // Spot detail URL: spot s5 with language zh gives SPOTMOREINFO + "s5?lang=zh". This is an
        // instance method, so callers need a NetworkApi object.
        String loadUrl = CONTACT.NetWork.SPOTMOREINFO + spotId+ "?lang=" + SPUtils.getLang() ;
        LogUtils.show(TAG,"url--|\r\n"+ loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl,null,new ValidateCallback(){

            // A cached spot reply is parsed like a live one, so onSuccess may fire twice.
            @Override
            public void getCache(String json, long cacheTime) {
                LogUtils.show(TAG,"请求的SpotInfo缓存数据="+json);
                parseSpotInfo(json,callback);
            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG,"请求的SpotInfo failure="+failureString);
                if (callback!=null) callback.onError(failureString);
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG,"请求的SpotInfosuccess数据="+json);
                parseSpotInfo(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }


    /**
     * Spot details need only the bean and its data. The error texts are either the fixed "data is
     * empty !" or the Gson message.
     */
    private void parseSpotInfo(String json, SpotInfoCallback callback) {
        try {
            Gson gson = TempData.getGson();
            SpotInfoBean spotInfoBean = gson.fromJson(json, SpotInfoBean.class);
            if (spotInfoBean!=null && spotInfoBean.getData()!=null && callback!=null ) {
                callback.onSuccess(spotInfoBean);
            }else if (callback!=null) callback.onError("data is empty !");
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            if (callback!=null) callback.onError(e.getMessage());
        }
    }

    /***
     * find地址
     * @param name
     * @param callback
     */
    public void findPointByName(String name, final PointFindCallback callback) {
        // Places text search with the name encoded by Uri.encode; "Tower Bridge" becomes
        // "Tower%20Bridge". The language parameter is fixed at zh-CN whatever the app's setting.
        String url="https://maps.googleapis.com/maps/api/place/textsearch/json?key=YOUR_GOOGLE_MAPS_API_KEY&query="+Uri.encode(name)+"&language=zh-CN";
        LogUtils.show(TAG,"url--findPointByName|\r\n"+ url);
        AsyncHttpUtils.getDataGet(url,null,new ValidateCallback(){

            // Cached search results are only logged and never reported.
            @Override
            public void getCache(String json, long cacheTime) {
                LogUtils.show(TAG,"请求的findPoint 缓存数据="+json);

            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG,"请求的findPoint failure="+failureString);
                if (callback!=null) callback.onError(failureString);
            }

            @Override
            public void success(String json) {
                parsePointFind(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });


    }

    /**
     * Any non-null parse result counts as success; no field of the bean is examined, so a reply
     * with no matching places still reaches onSuccess.
     */
    private void parsePointFind(String json, PointFindCallback callback) {
        try {
            Gson gson = TempData.getGson();
            PointFindBean pointFindBean = gson.fromJson(json, PointFindBean.class);
            if (pointFindBean!=null ) {
                callback.onSuccess(pointFindBean);
            }else {
                callback.onError("数据为空");
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            if (callback!=null) callback.onError(e.getMessage());
        }
    }

    /**
     * requestId and mode are passed into every callback call, so replies from several route
     * lookups started together can be told apart.
     */
    public static void getTraffic(double startLat, double startLng, double endLat, double endLng, final int requestId, final String mode, final TrafficCallback callback) {
        // en-US is used only when the stored lang is exactly "en"; any other value, null included,
        // gives zh-CN. From (1.5, 2.5) to (3.0, 4.0) the query holds
        // destination=3.0,4.0&origin=1.5,2.5, using Java's default double text and metric units.
        String url="https://ditu.google.cn/maps/api/directions/json?language="+("en".equals(SPUtils.find("lang"))?"en-US":"zh-CN")+"&destination="+endLat+","+endLng+"&origin="+startLat+","+startLng+"&key=YOUR_GOOGLE_MAPS_API_KEY&units=metric&mode="+mode;
        LogUtils.show(TAG,"url--findPointByName|\r\n"+ url);
        AsyncHttpUtils.getDataGet(url,null,new ValidateCallback(){

            // Cached directions are ignored; only a live reply is parsed.
            @Override
            public void getCache(String json, long cacheTime) {

            }

            @Override
            public void failure(String failureString) {
                LogUtils.show(TAG,"请求的findTraffic failure="+failureString);
                // Failures carry the request's requestId and mode, so the caller can match the
                // error to the lookup that produced it.
                if (callback!=null) callback.onError(requestId,mode,failureString);
            }

            @Override
            public void success(String json) {
                LogUtils.show(TAG,"请求的findTraffic success=   "+startLat+","+startLng+","+endLat+","+endLng+"\r\n"+json);
                parseTraffic(json,requestId,mode,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });

    }

    /**
     * A non-null TrafficBean is success whatever its routes or status hold. Only an empty body,
     * giving a null bean, or malformed JSON leads to onError, with the same requestId and mode.
     */
    private static void parseTraffic(String json, int requestId, String mode, TrafficCallback callback) {
        try {
            Gson gson = TempData.getGson();
            TrafficBean trafficBean = gson.fromJson(json, TrafficBean.class);
            if (trafficBean!=null ) {
                callback.onSuccess(requestId,mode,trafficBean);
            }else {
                callback.onError(requestId,mode,"data is empty !");
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            if (callback!=null) callback.onError(requestId,mode,e.getMessage());
        }

    }

    /**
     * Instance counterpart of getCityDestList on the same endpoint. It reports through
     * CityLocationListCallback and takes the language from SPUtils.getLang.
     */
    public void getCityLocationList(final CityLocationListCallback callback) {
        String loadUrl = CONTACT.NetWork.CITYLOCATIONLISTBEAN+ "?lang=" + SPUtils.getLang() ;
        AsyncHttpUtils.getDataGet(loadUrl,null,new ValidateCallback(){

            // A cached reply is parsed like a live one, so onSuccess can be called once for each.
            @Override
            public void getCache(String json, long cacheTime) {
                parseCityLocationList(json,callback);
            }

            @Override
            public void failure(String failureString) {
                if (callback!=null){
                    callback.onError(failureString);
                }
            }

            @Override
            public void success(String json) {
                parseCityLocationList(json,callback);
            }

            @Override
            public void loginInvalid(String message) {

            }
        });
    }

    /**
     * Stricter than parseCityDestList, because the data's list must also be non-null. Every
     * callback call is guarded, so with a null callback the result is simply dropped.
     */
    private void parseCityLocationList(String json, CityLocationListCallback callback) {
        try{
            Gson gson = TempData.getGson();
            CityLocationListBean cityListBean = gson.fromJson(json, CityLocationListBean.class);
            if (cityListBean!=null && cityListBean.getData()!=null && cityListBean.getData().getList()!=null){
                if (callback!=null) {
                    callback.onSuccess(cityListBean);
                }
            }else {
                if (callback!=null) {
                    callback.onError("service data is empty !");
                }
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            if (callback!=null) {
                callback.onError(e.getMessage());
            }
        }
    }

}
