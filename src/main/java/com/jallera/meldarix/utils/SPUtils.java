/*
 * Static accessors over one shared SharedPreferences instance, plus getters for session and device
 * values. init must run before any read or write other than clear, because those methods use the
 * stored preferences without a null check. Typed writers commit synchronously, delete and clearAll
 * use apply, and the string writer returns commit's result. Identity, token, channel and expiry
 * getters read through CacheHelper rather than the preferences, except the access token, which
 * comes from SessionManager.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;

public class SPUtils {

    private static SharedPreferences mSp;

    public static void init(SharedPreferences preferences) {
        mSp = preferences;
    }

    public static void clear() {
        // clear is the only method that tolerates a missing init, and it commits synchronously,
        // unlike clearAll.
        if (null != mSp) {
            mSp.edit().clear().commit();
        }
    }

    public static boolean updateOrSave(String key, String value) {
        return mSp.edit().putString(key, value).commit();
    }

    public static void updateOrSaveInt(String key, int value) {
        mSp.edit().putInt(key, value).commit();
    }

    public static void updateOrSaveLong(String key, long value) {
        mSp.edit().putLong(key, value).commit();
    }

    public static void updateOrSaveBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    public static String find(String key) {
        return mSp.getString(key, "");
    }

    public static long findLong(String key) {
        return mSp.getLong(key, 0L);
    }

    public static long findLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }


    public static String find(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public static boolean findBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public static int findInt(String key) {
        return mSp.getInt(key, 0);
    }

    public static synchronized int findInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public static void delete(String key) {
        mSp.edit().remove(key).apply();
    }

    public static void clearAll() {
        mSp.edit().clear().apply();
    }

    public static String getUid() {
        return CacheHelper.readCache("uid");
    }

    public static String getAccessToken() {
        return SessionManager.getInstance().getAccessToken();
    }

    public static String getTokenType() {
        return CacheHelper.readCache("tokenType");
    }

    public static String getUserType() {
        // An empty cached value maps to the default type "T". A null value is returned as it is,
        // because only the empty string is tested.
        return "".equals(CacheHelper.readCache("userType")) ? "T" : CacheHelper.readCache("userType");
    }

    //是否第一次启动app
    public static boolean isFirstStart() {
        // Defaults to true when the key was never written, so a fresh install reports a first
        // start.
        return SPUtils.findBoolean("isFirstStart", true);
    }

    public static String getChannel() {
        return CacheHelper.readCache("channel");
    }

    public static Long getExpires() {
        // Null or empty cache entries parse as 0, and any other non-numeric text makes
        // Long.valueOf throw NumberFormatException.
        return Long.valueOf(CacheHelper.readCache("expires") == null || "".equals(CacheHelper.readCache("expires")) ? "0" : CacheHelper.readCache("expires"));
    }

    public static Long getTimestamp() {
        return Long.valueOf(CacheHelper.readCache("timestamp") == null || "".equals(CacheHelper.readCache("timestamp")) ? "0" : CacheHelper.readCache("timestamp"));
    }

    public static String getRefreshToken() {
        return CacheHelper.readCache("refreshToken");
    }

    public static String getAuthorization() {
        return CacheHelper.readCache("Authorization");
    }

    public static String getUserName() {
        return CacheHelper.readCache("USER_NAME");
    }

    public static String getLang() {
        return getLang(App.getInstance());
    }

    /**
     * A non-empty cached lang wins; otherwise the result is zh_CN when LangUtil reports Chinese,
     * else en. A failed cache read counts as empty and falls through to the locale check, and a
     * later exception returns whatever lang already held.
     */
    public static String getLang(Context mContext){
        String lang = "en";
        try {
            String str = "";
            try {
                str = CacheHelper.readCache("lang");
            }catch (Exception e){
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(str)) {
                if(LangUtil.isZh(mContext)){
                    lang = "zh_CN";
                }else{
                    lang = "en";
                }
            }else{
                lang = str;
            }
            LogUtils.show("lang", "str="+str+"lang="+lang);
        }catch (Exception e){
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
        return lang;
    }

    public static String getCityCode() {
        // Defaults to SHA when no city code is stored.
        return find("cityCode", "SHA");
    }

    public static String getImei() {
        return CacheHelper.readCache("imei_");
    }

    public static String getPhoneDeviceId() {
        return CacheHelper.readCache("device_");
    }

    //判断谷歌服务是否可用
    public static int googleIsAvailable() {
        // Returns 0 when the flag was never stored.
        return findInt("GOOGLE_AVAILABLE", 0);
    }

    public static String getAvatar() {
        return find("avatar");
    }
    public static String getEmail() {
        return CacheHelper.readCache("email");
    }
}
