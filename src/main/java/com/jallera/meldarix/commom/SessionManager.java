/*
 * Holds the app's login session, a TokenBean.DataBean, in memory and in CacheHelper. Each session
 * is stored under its user type letter (T, F or P) plus a suffix taken from the API base URL. init
 * restores the best cached session and, if there is none, registers a temporary user
 * asynchronously. Every token getter goes through getSessionData, which parses the session JSON
 * once and keeps the result in tokenData until a reset or save replaces it. Token refresh and
 * synchronous registration make blocking network calls under the instance lock and pass new tokens
 * to TokenUtils.updateToken. A separate timer uploads the GPS position once a location and user id
 * both exist.
 */
package com.jallera.meldarix.commom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.CronPresenter;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import meldarix.base.BaseBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * 用户session管理器
 */
public class SessionManager {

    public static String logTag = "SessionManager:";
    private Context context;


    /**
     * Because the key includes the API base, sessions from different servers never overwrite each
     * other: the temporary session key is "T_" followed by the base URL.
     */
    private static String sessionSuffix = "_" + CONTACT.NetWork.API_BASE;   //  通过baseurl加以区分
    private static String tempSessionKey = "T"+sessionSuffix;
    private static String fixedSessionKey = "F"+ sessionSuffix;
    private static String presetSessionKey = "P"+ sessionSuffix;

    private String sessionId;//当前的会话SessionId
    private String sessionJson;//当前的会话Session Json 字串(Json String )

    private String userType = "T";//当前的sessionType
    /**
     * Runs while the singleton is being built, before init sets context; sessionJson is still null
     * then, so getSessionData calls restoreSession and reads the cache this early.
     */
    private TokenBean.DataBean tokenData= getSessionData();
    private Subscription gpsSubscription;
    /**
     * Static, so it already exists when the instance initialiser above parses JSON.
     */
    public static final Gson gson = new Gson();      //内置的json 转换器
    // 单例模式
    public static class SingletonHolder {
        public static final SessionManager INSTANCE = new SessionManager();
    }

    public static SessionManager getInstance() {
        return SessionManager.SingletonHolder.INSTANCE;
    }

    /**
     * 日志中隐藏会话内容(含令牌)
     */
    private static String maskSession(String json) {
        // Logs only whether a session exists, so the JSON, which carries the tokens, never reaches
        // the log.
        return TextUtils.isEmpty(json) ? "<empty>" : "<hidden>";
    }

    /**
     * 以 currentSessionJsonString 为标准，更新sessionJson
     */
    public void updateSessionJson(String currentSessionJsonString) {
        LogUtils.show(logTag, "currentSessionJsonString  = " + maskSession(sessionJson));
        LogUtils.show(logTag, "currentSessionJsonString  update to = " + maskSession(currentSessionJsonString));

        sessionJson = currentSessionJsonString;
    }

    /**
     * 会话管理器初始化：恢复缓存的会话，没有会话则注册临时用户
     */
    public void init(Context context) {
        // context must be set before ensureSession, because a temporary registration reads the
        // device ID through it.
        this.context = context;
        restoreSession();
        ensureSession();
    }

    /**
     * 重置为临时用户会话：清空指定类型的会话缓存和令牌
     * @param sessionType 要清空的会话类型
     */
    public void resetSession(String sessionType){
        // Clears the in-memory token first so the ensureSession call below parses the temporary
        // session again instead of keeping the old one.
        tokenData = null;
        sessionId =sessionType+sessionSuffix;
        // Empties the stored session of the given type; the temporary session under the T key is
        // then loaded, and if it is empty too, ensureSession registers a new temporary user.
        CacheHelper.saveCache(sessionId,"");
        TokenUtils.clearToken();
        String sessionStringKey = tempSessionKey;
        String sessionString = CacheHelper.readCache(sessionStringKey);
        sessionId = tempSessionKey;
        userType = "T";
        sessionJson = sessionString;
        ensureSession();
    }


    /**
     * 保存会话,更新缓存和变量
     */
    public void saveSession(TokenBean.DataBean tokenBeanParam){
        // A null argument changes nothing. Otherwise the session is stored under its own type key,
        // so a type F token ends up under the F key.
        if (tokenBeanParam != null) {
            tokenData = tokenBeanParam;
            userType = tokenData.getType();
            sessionId = tokenData.getType()+sessionSuffix;
            sessionJson = tokenBeanParam.toString();  //会重新编码生成字串
            updateSessionJson( sessionJson);
            CacheHelper.saveCache(sessionId,sessionJson);
            LogUtils.show(logTag, "saveCache  currentSessionId  =  " + sessionId);
            LogUtils.show(logTag, "saveCache  currentSessionJsonString  =  " + maskSession(sessionJson));
        }

    }

    /**
     * 从持久缓存区恢复当前session, 优先F, 其次P, 否则T
     */
    private void restoreSession(){

        // sessionId and sessionJson default to the temporary entry, which may be empty; only a
        // non-empty F or P entry replaces them.
        String sessionStringKeyT = tempSessionKey;
        String sessionStringT = CacheHelper.readCache(sessionStringKeyT);
        String sessionStringKeyF = fixedSessionKey;
        String sessionStringF = CacheHelper.readCache(sessionStringKeyF);
        String sessionStringKeyP = presetSessionKey;
        String sessionStringP = CacheHelper.readCache(sessionStringKeyP);

        sessionId = tempSessionKey;
        sessionJson = sessionStringT;

        if(!TextUtils.isEmpty(sessionStringF) ){
            userType = "F";
            sessionId = fixedSessionKey;
            sessionJson = sessionStringF;
        }else if(!TextUtils.isEmpty(sessionStringP)) {
            userType = "P";
            sessionId = presetSessionKey;
            sessionJson = sessionStringP;
        }
        LogUtils.show(logTag, "currentSessionId = " + sessionId + ",\t"
                + "currentSessionJsonString = " + maskSession(sessionJson) + ",\t"
                + "currentUserType = " + userType);

    }

    /**
     * 没有会话则异步注册临时用户，否则解析会话
     */
    private void ensureSession(){

       // Registration is asynchronous, so tokenData may still be null right after init returns.
       if(TextUtils.isEmpty(sessionJson)){
            LogUtils.show(logTag, "SessionManager  There is no session to be init...");
             registerTempUserAsync();
       }else{
            tokenData = getSessionData();
       }
    }

    /**
     * 判断存储的token是否过期
     */
    public boolean isTokenExpiring() {
        // The timestamp is compared with System.currentTimeMillis and the difference divided by
        // 1000, so the timestamp is in milliseconds and expires is in seconds. With expires 7200,
        // safeExpire is 7200 - 720 = 6480, so the token counts as expiring once more than 6480 s
        // have passed. With no session this returns false.
        TokenBean.DataBean dataBean = this.getSessionData();
        boolean isExpiring = false;
        if (dataBean != null) {
            long currentTime = System.currentTimeMillis();      // 当前时间

            long timestamp = dataBean.getTimestamp();      // token生成时间
            long d = (currentTime - timestamp) / 1000;
            long expireIn = dataBean.getExpires();
            long safeExpire = expireIn - expireIn / 10;
            isExpiring = (d > safeExpire);     // 提前一丢丢
        }
        return isExpiring;
    }

    /**
     * 获取鉴权信息
     */
    public String getAuthorization() {
        TokenBean.DataBean data = getSessionData();
        tokenData = data;
        // Format "<tokenType> <accessToken>"; empty string when there is no session. Read from the
        // local, as a request thread resetting the session may clear tokenData meanwhile.
        return data != null ? (data.getTokenType() + " " + data.getAccessToken()) : "";
    }

    /**
     * 获取刷新的token
     */
    public String getRefreshToken() {
        // Like the other getters, it reparses only while tokenData is null and gives an empty
        // string when there is no session.
        TokenBean.DataBean data = getSessionData();
        tokenData = data;
        return data != null ? data.getRefreshToken() : "";
    }

    /**
     * 获取tokenType
     */
    public String getTokenType() {
        TokenBean.DataBean data = getSessionData();
        tokenData = data;
        return data != null ? data.getTokenType() : "";
    }

    /**
     * 获取accessToken
     */
    public String getAccessToken() {
        TokenBean.DataBean data = getSessionData();
        tokenData = data;
        return data != null ? data.getAccessToken() : "";
    }

    /**
     * 获取用户类型
     */
    public String getUserType() {
        TokenBean.DataBean data = getSessionData();
        tokenData = data;
        return data != null ? data.getType() : "";
    }

    /**
     * Only types F and P count as registered; T, null and empty do not.
     */
    public boolean isRegisteredUser(){
       TokenBean.DataBean data = getSessionData();
       tokenData = data;
       String userType = data != null ? data.getType() : null;
        if(TextUtils.isEmpty(userType)){
            userType = "";
        }
        LogUtils.show(logTag, "userType="+userType);
        return  userType.equals("F") || userType.equals("P") ;
    }
    /**
     * Checks only the given string, not the stored session.
     */
    public boolean isRegisteredType(String userType){
        return  userType.equals("F") || userType.equals("P") ;
    }

    /**
     * 从缓存恢复用户信息
     */
    public void restoreUserInfo() {
        // The type comes from the separate "userType" cache entry; when it is empty the current
        // session is left alone.
        String userType = CacheHelper.readCache("userType");
        if (TextUtils.isEmpty(userType)) {
            return;
        }
        this.userType = userType;
        String updateSessionId = userType + sessionSuffix;   //   暂时用这种方式进行区分baseUrl
        sessionId = updateSessionId;
        String updateSessionString = CacheHelper.readCache(sessionId);
        sessionJson = updateSessionString;
        try {
            LogUtils.show(logTag, " updateSessionString == > " + maskSession(updateSessionString));
            // On bad JSON the error is logged and tokenData is cleared.
            tokenData = gson.fromJson(sessionJson, TokenBean.DataBean.class);      // json 做中转
        } catch (Exception e) {
            tokenData = null;
            LoggerExceptionUtil.pringExceptionInfo(e);

        }
        // Adds the user name, email and avatar from their own cache entries and writes the merged
        // JSON back under the same session key, so later restores include them.
        if (tokenData != null) {
            // 补充tokenData中的内容
            tokenData.setUserName(CacheHelper.readCache("USER_NAME"));
            tokenData.setEmail(CacheHelper.readCache("email"));
            tokenData.setAvatar(CacheHelper.readCache("avatar"));
            CacheHelper.saveCache(updateSessionId, gson.toJson(tokenData));

        }
    }

    @Deprecated
    public void refreshToken(){
        // Asynchronous through the presenter; it does nothing without a token, and a failed
        // refresh is only logged.
        if (tokenData == null) {
            return;
        }
        String refreshToken = tokenData.getRefreshToken();
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setRefreshToken(refreshToken).create();
        ServiceRegistry.getPresenter().authRefresh(bodyBuilder, new APPView.AUTH_REFRESH() {
            @Override
            public void error(ErrorModel errModel) {
                LogUtils.show(logTag, "refresh token  failed ------>\t" + errModel.getMsg() + "," + errModel.getCode());
            }

            @Override
            public void showAuthRefresh(TokenBean tokenBeanParam) {

                LogUtils.show(logTag, "refresh token  success ------>\t");
                if (tokenBeanParam != null) {
                    TokenUtils.updateToken(tokenBeanParam.getData(), false);
                }

            }
        });
    }

    /**
     * The cached tokenData is returned as it is; JSON is parsed only while it is null. A parse
     * error is logged and null is returned.
     */
    public TokenBean.DataBean getSessionData(){
        if(tokenData != null) return tokenData;
        try {
            if( TextUtils.isEmpty(sessionJson)){
                restoreSession();
            }
            if(!TextUtils.isEmpty(sessionJson)) {
                tokenData = gson.fromJson(sessionJson, TokenBean.DataBean.class);// json 做中转
            }

        }catch (Exception e){
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
        return tokenData;
    }
    /**
     * 存储的token即将过期则刷新
     */
    private boolean refreshToggle = true;
    /**
     * Counts nested refreshTokenNow attempts; every path out of refreshTokenNow except a retry
     * sets it back to 0.
     */
    private int refreshRetryCount = 0;


    /**
     * With no session or no authorization, a temporary user is registered instead. refreshToggle
     * starts true, so the first call always refreshes. After that a refresh happens when the token
     * is expiring, and each such refresh flips the toggle back to true, so the call after it
     * refreshes as well.
     */
    public synchronized  void checkAndRefreshToken(){
        tokenData = getSessionData();
        if(tokenData == null){
            registerTempUser();
            return;
        }
        String authHeader = getAuthorization();
        if( TextUtils.isEmpty(authHeader)){
            registerTempUser();
            return;
        }
        boolean isExpiring = isTokenExpiring();
        if(refreshToggle || isExpiring){
            refreshToggle = !refreshToggle;
            refreshTokenNow();
        }

    }

    /**
     * 同步刷新会话Token
     */
    public synchronized void  refreshTokenNow(){
        try {
           // Code "00" updates the token and resets the counter. For F or P users, "20" or "21"
           // registers a temporary user and opens login. Other codes retry by recursion until the
           // count exceeds 3 (four attempts), then fall back to a temporary user. Temporary users
           // fall back at once. A null response or an exception only resets the counter.
           refreshRetryCount++;

            String authorization = getAuthorization();
            String refreshToken = getRefreshToken();
            String acceptLanguage = SPUtils.getLang();
            // Retrofit's execute() runs the request on the calling thread and blocks it until the
            // response arrives.
            TokenBean rsp = CronPresenter.getAppService().authRefreshForToken(authorization,refreshToken,acceptLanguage).execute().body();
            if(rsp != null){
                String code = rsp.getCode();
                if("00".equals(code)){
                    refreshRetryCount = 0;
                    TokenUtils.updateToken(rsp.getData(), false);
                }else if(isRegisteredUser() ){
                    if( "20".equals(code)  || "21".equals(code) ){
                        // 进入登录界面
                        refreshRetryCount = 0;
                        registerTempUser();
                        App.getInstance().goToLogin();
                    } else if (refreshRetryCount  <= 3) {
                        // The retry recurses on the same thread, and synchronized methods are
                        // reentrant, so it already holds the lock it needs.
                        refreshTokenNow();
                    }else{
                        refreshRetryCount = 0;
                        registerTempUser();
                    }
            } else {
                    refreshRetryCount = 0;
                    registerTempUser();
                }
            } else {
                refreshRetryCount = 0;
            }

        }catch (Exception e){
            refreshRetryCount = 0;
            e.printStackTrace();
        }
    }

    /**
     * 同步注册临时用户
     */
    public synchronized void registerTempUser(){
        // Blocks the calling thread; the device ID is sent as both identify code and Android ID. A
        // null body leaves the token unchanged, and only IOException is caught.
        try {
            TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setIdentifyCode(getDeviceId())
                    .setAndroidID(getDeviceId())
                    .setOs(GlobVars.newInstance().getOs())
                    .setType("T")
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setPlatform("android")
                    .create();

            String acceptLanguage = SPUtils.getLang();
            TokenBean rsp = CronPresenter.getAppService().synchronizedUserRegister("",bodyBuilder,acceptLanguage).execute().body();
            if(rsp != null ){
                TokenUtils.updateToken(rsp.getData(), false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every error callback starts another registration at once; no attempt count or delay is kept
     * here.
     */
    private void registerTempUserAsync() {
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setIdentifyCode(getDeviceId())
                .setAndroidID(getDeviceId())
                .setOs(GlobVars.newInstance().getOs())
                .setType("T")
                .setDevice(GlobVars.newInstance().getDevice())
                .setPlatform("android")
                .create();
        ServiceRegistry.getPresenter().userRegister(bodyBuilder, new APPView.USER_REGISTER() {
            @Override
            public void showRegister(TokenBean tokenBeanParam) {
                if (tokenBeanParam != null) {
                    LogUtils.show(logTag, "initTempUserSession successful ");
                    TokenUtils.updateToken(tokenBeanParam.getData(), false);
                }

            }

            @Override
            public void error(ErrorModel errModel) {
                FormatUtil.print("initTempUserSession error with reasons " + errModel);
                registerTempUserAsync();
            }
        });
    }


    /**
     * 获取设备标识：序列号可用时取序列号，否则取android ID
     */
    public String getDeviceId() {
        // Needs the context set in init; before init it throws NullPointerException.
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialNumber = android.os.Build.SERIAL;
        Logger.d("SessionManager androidID %s , serialNumber = %s", androidID, serialNumber);
        String deviceId;
        // The serial is used unless it reads "unknown" (any case) while an Android ID exists: an
        // "unknown" serial with a non-empty Android ID gives the Android ID, while an empty
        // Android ID gives the serial even if it reads "unknown".
        if (!"unknown".equals(serialNumber.toLowerCase()) || TextUtils.isEmpty(androidID)) {
            deviceId = serialNumber;
        } else {
            deviceId = androidID;
        }
        return deviceId;
    }


    /**
     * Ticks every 1500 ms, and ticks are handled on the io scheduler.
     */
    private void startGpsListener() {
        // 每1500毫秒检查一次定位和用户id是否就绪
        gpsSubscription = rx.Observable.interval(1500L, TimeUnit.MILLISECONDS)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::onGpsTimer);
    }

    /**
     * Waits until both a GPS fix and a user id exist, then stops the timer before uploading, so
     * one run of the timer uploads one position.
     */
    private void onGpsTimer(Long nope) {
        if (GlobVars.newInstance().gps == null || TextUtils.isEmpty(userId)) {
            return;
        }
        if (gpsSubscription != null && !gpsSubscription.isUnsubscribed()) {
            gpsSubscription.unsubscribe();
            gpsSubscription = null;
        }
        uploadPosition();
    }

    private String userId = "";

    /**
     * Uploads at once when both values are ready; otherwise it starts the timer, but only if none
     * is running.
     */
    public void setUserId2(String userId) {
        this.userId = userId;
        if (GlobVars.newInstance().gps == null || TextUtils.isEmpty(userId)) {
            if (gpsSubscription == null) {
                startGpsListener();
            }
        } else {
            uploadPosition();
        }
    }
    /**
     * Reads GlobVars gps directly, so callers must have checked it is non-null, as both callers
     * do; a failed upload is ignored.
     */
    private void uploadPosition() {
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setUserId(userId)
                .setLon("" + GlobVars.newInstance().gps.getLon())
                .setLat("" + GlobVars.newInstance().gps.getLat())
                .setType("T")
                .create();
        ServiceRegistry.getPresenter().authTempPosition(bodyBuilder, new TourView() {

            @Override
            public void success(Object object) {
                BaseBean baseBean = (BaseBean) object;
                onPositionUpdated(baseBean);
            }

            @Override
            public void error(String errmsg) {

            }

            public void onPositionUpdated(BaseBean baseBeanParam) {
                LogUtils.show(logTag, "updateLat =经纬度成功！");
            }
        });
    }



}
