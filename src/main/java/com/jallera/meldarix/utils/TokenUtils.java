/*
 * Keeps the login token in two stores under the same key names. SPUtils holds expires and
 * timestamp as longs, and CacheHelper holds every field as a string. updateToken writes both
 * stores and the session, clearToken resets both to a guest state of type "T", and getTokenBean
 * and getTokenBeanFromCRLV each rebuild a bean from one store. isExpiredWithUserType measures the
 * time elapsed since the stored timestamp.
 */
package com.jallera.meldarix.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

public class TokenUtils {
    public static void updateToken(TokenBean.DataBean bean) {
        updateToken(bean, true);
    }

    /**
     * A null bean does nothing. String concatenation with "" turns null fields into the text
     * "null". The Authorization value joins the token type and the access token with a space, so
     * type "X" and token "y" give "X y".
     */
    public static void updateToken(TokenBean.DataBean bean, boolean isCallBack) {
        if (bean != null) {
            SessionManager.getInstance().saveSession(bean);
            SPUtils.updateOrSave("uid", "" + bean.getUid());
            SPUtils.updateOrSave("accessToken", "" + bean.getAccessToken());
            SPUtils.updateOrSave("tokenType", "" + bean.getTokenType());
            SPUtils.updateOrSave("userType", "" + bean.getType());//T:游客

            SPUtils.updateOrSave("channel", "" + bean.getChannel());
            SPUtils.updateOrSaveLong("expires", bean.getExpires());
            SPUtils.updateOrSave("refreshToken", "" + bean.getRefreshToken());
            SPUtils.updateOrSaveLong("timestamp", bean.getTimestamp());
            SPUtils.updateOrSave("Authorization", bean.getTokenType() + " " + bean.getAccessToken());
            SPUtils.updateOrSave("avatar", "" + bean.getAvatar());
            CacheHelper.saveCache("uid", null, "" + bean.getUid());
            CacheHelper.saveCache("accessToken", null, "" + bean.getAccessToken());
            CacheHelper.saveCache("tokenType", null, "" + bean.getTokenType());
            CacheHelper.saveCache("userType", null, "" + bean.getType());//T:游客
            CacheHelper.saveCache("channel", null, "" + bean.getChannel());
            CacheHelper.saveCache("expires", null, "" + bean.getExpires());
            CacheHelper.saveCache("refreshToken", null, "" + bean.getRefreshToken());
            CacheHelper.saveCache("timestamp", null, "" + bean.getTimestamp());
            CacheHelper.saveCache("Authorization", null, bean.getTokenType() + " " + bean.getAccessToken());
            Log.i("initData", "updateToken: " + bean.getAvatar());
            CacheHelper.saveCache("avatar", "" + bean.getAvatar());

            // For non-guest users the avatar and user name are read back from SPUtils, and the
            // session is saved a second time, replacing the first save. Guests keep only the first
            // save.
            if (!"T".equals(bean.getType())) {
                // 非游客要从缓存读出用户信息
                bean.setAvatar(SPUtils.getAvatar());
                bean.setUserName(SPUtils.getUserName());
                SessionManager.getInstance().saveSession(bean);
            }
            // Passing false lets a caller store the token without posting EVENT_BUS_TOKEN_UPDATE.
            // The one-argument overload always posts it.
            if (isCallBack) {
                EventBus.getDefault().post("", "EVENT_BUS_TOKEN_UPDATE");
            }
        }

    }

    public static boolean isExpiredWithUserType(long expires) { // expires 单位 秒
        if (!TextUtils.isEmpty(String.valueOf(expires))) {
            int comparetoInt = expires < 0 ? -1 : expires == 0 ? 0 : 1;//Y 正数为1 负数为-1
        }

        // The stored timestamp has to be in milliseconds for this division to give seconds. For
        // example, a timestamp 600 s old with expires 3600 gives false. After clearToken the
        // cached timestamp is "0", and if the SPUtils timestamp is 0 too, the elapsed time is huge
        // and the result is true.
        long remainTime = (System.currentTimeMillis() - SPUtils.getTimestamp()) / 1000;//已经过去的时间
        return remainTime > expires;
    }

    public static void clearToken() {
        // The guest type and isFirstStart are written after clearAll so that they survive the
        // wipe. The cache gets "" and "0" rather than nulls, and the "" and "0" values match what
        // getTokenBeanFromCRLV expects.
        SPUtils.clearAll();
        SPUtils.updateOrSave("userType", "T");//  游客
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        CacheHelper.saveCache("uid", "");
        CacheHelper.saveCache("accessToken", "");
        CacheHelper.saveCache("tokenType", "");
        CacheHelper.saveCache("userType", "T");//T:游客
        CacheHelper.saveCache("channel", "");
        CacheHelper.saveCache("expires", "" + 0);
        CacheHelper.saveCache("refreshToken", "");
        CacheHelper.saveCache("timestamp", "" + 0);
        CacheHelper.saveCache("Authorization", "");
        CacheHelper.saveCache("avatar", "");
    }


    /**
     * 从sp文件中id等信息
     *
     * @return 返回token自动生成的user信息
     */
    public static TokenBean.DataBean getTokenBean() {
        // Builds a new bean from SPUtils values only. The user name is not restored.
        TokenBean.DataBean tokendata = new TokenBean.DataBean();
        tokendata.setUid(SPUtils.getUid());
        tokendata.setAccessToken(SPUtils.getAccessToken());
        tokendata.setTokenType(SPUtils.getTokenType());
        tokendata.setType(SPUtils.getUserType());
        tokendata.setChannel(SPUtils.getChannel());
        tokendata.setExpires(SPUtils.getExpires());
        tokendata.setRefreshToken(SPUtils.getRefreshToken());
        tokendata.setTimestamp(SPUtils.getTimestamp());
        tokendata.setAvatar(SPUtils.getAvatar());
        Logger.d("token bean = %s", tokendata.toString());
        return tokendata;
    }

    /**
     * 从缓存文件中id等信息
     *
     * @return 返回token自动生成的user信息
     */
    public static TokenBean.DataBean getTokenBeanFromCRLV() {
        TokenBean.DataBean tokendata = new TokenBean.DataBean();
        tokendata.setUid(CacheHelper.readCache("uid"));
        tokendata.setAccessToken(CacheHelper.readCache("accessToken"));
        tokendata.setTokenType(CacheHelper.readCache("tokenType"));
        tokendata.setType(CacheHelper.readCache("userType"));
        tokendata.setChannel(CacheHelper.readCache("channel"));
        // An empty cached value is mapped to "0" before parsing. Any other non-numeric text throws
        // NumberFormatException. Expires is parsed as an int, so it must fit in int range.
        tokendata.setExpires(Integer.valueOf("".equals(CacheHelper.readCache("expires")) ? "0" : CacheHelper.readCache("expires")));
        tokendata.setRefreshToken(CacheHelper.readCache("refreshToken"));
        tokendata.setTimestamp(Long.parseLong("".equals(CacheHelper.readCache("timestamp")) ? "0" : CacheHelper.readCache("timestamp")));
        tokendata.setAvatar(CacheHelper.readCache("avatar"));
        Logger.d("token bean = %s", tokendata.toString());
        return tokendata;
    }
}
