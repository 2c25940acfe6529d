/*
 * Posts a love flag for one point of a spot to the LOVEPOINT endpoint, in the current language.
 * The body is a JSON object with classify, spotCode, pointCode and flag. The HttpResultCallback
 * gets onSuccess only when the reply parses and its code is "00". A different code, an unparsable
 * body or a transport failure all give onError(""). Cache hits are only logged.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.presenter.view.HttpResultCallback;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class LovePointUploader {

    private String tag = LovePointUploader.class.getSimpleName();
    private HttpResultCallback listener;

    public LovePointUploader(HttpResultCallback listener) {
        this.listener = listener;
    }

    public void uploadLovePoint(String classType, String spot, String point, String flag) {
        String url = CONTACT.NetWork.LOVEPOINT + "?lang=" + SPUtils.getLang();
        // Android's org.json drops a key when put() is given a null value, so a null argument is
        // left out of the body instead of being sent as null.
        JSONObject object = new JSONObject();
        try {
            object.put("classify", classType);
            object.put("spotCode", spot);
            object.put("pointCode", point);
            object.put("flag", flag);
        } catch (JSONException e) {

        }
        LogUtils.show(tag, "object= " + object.toString());
        AsyncHttpUtils.loadDataPost(url, object, new ValidateCallback() {
            @Override
            public void success(String json) {
                // object is captured from the enclosing method so the sent body can be logged with
                // the result.
                LogUtils.show(tag, "1post  success" + object.toString());
                HttpResultData resultBean = parseHttpResult(json);
                // The null check comes first so an unparsable body does not throw here. For
                // example, {"code":"01"} parses but fails the "00" test and goes to onError("").
                if (resultBean != null && "00".equals(resultBean.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(resultBean);
                    }
                } else {
                    if (listener != null) {
                        // Every error path passes an empty message, so the listener cannot tell a
                        // rejected request from a failed one.
                        listener.onError("");
                    }
                }
            }

            @Override
            public void getCache(String cache, long time) {
                LogUtils.show(tag, "1post  getCache" + Thread.currentThread().getName());
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                LogUtils.show(tag, "1post  failure " + msg);
                if (listener != null) {
                    listener.onError("");
                }
            }
        });

    }

    /**
     * Returns null when Gson throws JsonSyntaxException or yields null.
     */
    private HttpResultData parseHttpResult(String json) {
        LogUtils.show(tag, "getDataBean= " + json);
        HttpResultData dataBean = null;

        try {
            dataBean = TempData.getGson().fromJson(json, HttpResultData.class);
        } catch (JsonSyntaxException exception) {
            //景区json解析错误
            LogUtils.show(tag, "景区json解析错误- " + exception.getMessage());
        }

        if (dataBean == null) return null;

        return dataBean;
    }
}
