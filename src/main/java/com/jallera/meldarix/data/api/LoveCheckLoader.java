/*
 * Asks the server for love-check data for a city and spot with a bearer-token GET. The response is
 * parsed into a LoveBean, and the LoveCallback gets either onSuccess with the bean or onEmpty.
 * Transport failures and unparsable bodies both end in onEmpty. Cached responses and login-invalid
 * replies are ignored, so the caller hears nothing in those cases.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.presenter.view.LoveCallback;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.JsonSyntaxException;

public class LoveCheckLoader {
    private String tag = LoveCheckLoader.class.getSimpleName();
    private LoveCallback listener;

    public LoveCheckLoader(LoveCallback listener) {
        this.listener = listener;
    }

    public void loadLoveCheck(String city, String spot) {
        // city and spot are appended as given, without URL encoding.
        final String loadUrl = CONTACT.NetWork.CHECKLOVELIST + "city=" + city + "&spot=" + spot;
        LogUtils.show(tag, "startCheck= " + loadUrl + "\r\n");

        // The header is set on the client from AsyncHttpUtils.getAsyncHttpClient(). It has to be
        // added before getDataGet is called so that this request carries it.
        AsyncHttpUtils.getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.getAccessToken());
        // Only a masked form of the token is logged.
        LogUtils.show(tag, "token= Authorization---Bearer ***");
        AsyncHttpUtils.getDataGet(loadUrl, null, new ValidateCallback() {
            @Override
            public void success(String json) {
                LogUtils.show(tag, "success");
                LoveBean loveBean = parseLoveBean(json);
                // A body that fails to parse gives a null bean, which is reported through onEmpty().
                if (listener != null) {
                    if (loveBean != null) {
                        listener.onSuccess(loveBean);
                    } else {
                        listener.onEmpty();
                    }
                }
            }

            @Override
            public void getCache(String cache, long time) {

            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                LogUtils.show(tag, "failure= " + msg);
                if (listener != null) {
                    listener.onEmpty();
                }
            }
        });
    }

    /**
     * Returns null when Gson throws JsonSyntaxException or yields null; the caller turns null into
     * onEmpty().
     */
    private LoveBean parseLoveBean(String json) {
        LogUtils.show(tag, "getDataBean= " + json);
        LoveBean dataBean = null;

        try {
            dataBean = TempData.getGson().fromJson(json, LoveBean.class);
        } catch (JsonSyntaxException exception) {
            //景区json解析错误
            LogUtils.show(tag, "景区json解析错误- " + exception.getMessage());
        }

        if (dataBean == null) return null;

        return dataBean;
    }
}
