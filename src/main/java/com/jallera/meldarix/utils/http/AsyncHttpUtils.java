/*
 * Sends POST, GET and DELETE requests through TourAsyncHttp and turns each reply into a
 * success(String) or failure(String) call on the caller's BaseRequestCallback. A 200 reply is
 * parsed with Gson as a BaseProtocol envelope and accepted only for certain business codes; POST
 * and GET also pass the request's url to CacheHelper before sending and after an accepted reply. A
 * 401 reply is parsed as HttpResultData: code "20" goes to the handler's own onLoginInvalid, while
 * code "21" starts a token-refresh GET. A successful refresh hands the new token to TokenUtils and
 * then calls the same public method again with the original arguments. The refresh token is read
 * from SPUtils at the moment of the refresh, so each retry starts from whatever state those
 * helpers hold then.
 */
package com.jallera.meldarix.utils.http;

import android.text.TextUtils;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.http.callback.BaseRequestCallback;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.aa;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Holds only static members, so every caller shares the TAG and whatever client TourAsyncHttp
 * provides; the three request methods repeat the same reply handling with small differences noted
 * below.
 */
public class AsyncHttpUtils {

    /**
     * Log tag used by all three request paths and by their nested refresh handlers.
     */
    private static String TAG = "AsyncHttpUtils";

    /**
     * Returns the client kept by TourAsyncHttp; the GET and DELETE refresh paths use it to set an
     * Authorization header before sending the refresh request.
     */
    public static com.loopj.android.http.AsyncHttpClient getAsyncHttpClient() {
        return TourAsyncHttp.getAsyncHttpClient();
    }

    /**
     * The JSON body p must be non-null: p.toString() below throws otherwise, the outer catch only
     * prints it, and baseRequestCallback is then never called.
     */
    public static void loadDataPost(final String url, final JSONObject p, final BaseRequestCallback baseRequestCallback) {
        // An empty or null url ends the call silently, with neither success nor failure reported
        // to the callback.
        if (TextUtils.isEmpty(url))
            return;

        // Only a fixed banner is logged; "Bearer ******" is literal text, and no stored token
        // value is written to the log.
        LogUtils.show(TAG, "///////////////////////////////////////////////");
        LogUtils.show(TAG, "Authorization");
        LogUtils.show(TAG, "Bearer ******");
        LogUtils.show(TAG, "///////////////////////////////////////////////");

        // The try is needed because the StringEntity constructor below declares the checked
        // UnsupportedEncodingException; it also covers the cache read and the start of the
        // request.
        try {

            //从缓存获取数据
            CacheHelper.readCache(url, p, baseRequestCallback);

            // The JSON object is sent as its UTF-8 text. The same p is also given to readCache
            // above and to saveCache after a success, so both cache calls receive the same url and
            // parameter pair.
            StringEntity stringEntity = new StringEntity(p.toString(), "UTF-8");
            // All reply handling happens later, in the overridden methods of the anonymous object
            // passed here; loadDataPost itself returns as soon as the request has been handed to
            // TourAsyncHttp.
            TourAsyncHttp.post(App.getInstance().getApplicationContext(), url, stringEntity,
                    new aa() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // Even inside onSuccess, only status 200 is parsed; any other status,
                            // for example 204, gives a failure message ending in that number.
                            if (statusCode == 200) {
                                BaseProtocol baseProtocol = null;
                                try {
                                    // A malformed body is reported as a parse error without the
                                    // status code, and the early return keeps saveCache from
                                    // running.
                                    baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                                } catch (JsonSyntaxException e) {
                                    baseRequestCallback.failure("解析数据出错...");
                                    return;
                                }

                                // A null envelope, or one whose code is null or empty, counts as a
                                // parse error and is reported with the status code appended, e.g.
                                // "解析数据出错...200".
                                if (baseProtocol != null) {
                                    if (!TextUtils.isEmpty(baseProtocol.code)) {
                                        // The single | evaluates both equals calls, and with
                                        // boolean operands the result is the same as ||. POST
                                        // therefore accepts "00" or "01" as success, while GET and
                                        // DELETE accept only "00".
                                        if ("00".equals(baseProtocol.code) |
                                                "01".equals(baseProtocol.code)) {
                                            // The callback receives the raw response string rather
                                            // than the parsed envelope. The cache is written only
                                            // after success has been delivered, and only for
                                            // accepted codes.
                                            baseRequestCallback.success(responseString);
                                            //保存缓存
                                            CacheHelper.saveCache(url, p, responseString);
                                        } else {
                                            // The message joins status, business code, the whole
                                            // raw body and msg. For example, status 200 with code
                                            // "05" gives "200\r\tData code=05
                                            // \r\nresponseString=<body>\r\n<msg>"; GET and DELETE
                                            // pass only msg.
                                            baseRequestCallback.failure(statusCode + "\r\tData code=" + baseProtocol.code +
                                                    " \r\nresponseString=" + responseString + "\r\n" + baseProtocol.msg);
                                        }
                                    } else {
                                        baseRequestCallback.failure("解析数据出错..." + statusCode);
                                    }

                                } else {
                                    baseRequestCallback.failure("解析数据出错..." + statusCode);
                                }

                            } else {
                                // This branch covers a non-200 status that still arrived in
                                // onSuccess.
                                baseRequestCallback.failure("数据返回出错..." + statusCode);
                            }

                        }

                        @Override
                        public void onFailure(final int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            // From here on, onFailure gives special treatment to 401 only; every
                            // other status is reported to the caller as "数据请求出错..." followed by
                            // the status code.
                            LogUtils.show(TAG, "onFailure   statusCode= " + statusCode);
                            // A 401 body is expected to carry a business code that tells an
                            // invalid token ("20") apart from an expired one that can be refreshed
                            // ("21").
                            if (statusCode == 401) {
                                LogUtils.show(TAG, "token问题:401");

                                HttpResultData baseProtocol = null;
                                try {
                                    // On 401 the body is read as HttpResultData through getCode(),
                                    // not as BaseProtocol. A parse error is only logged, and the
                                    // null result falls through to the failure branch below.
                                    baseProtocol = TempData.getGson().fromJson(responseString, HttpResultData.class);
                                } catch (JsonSyntaxException e) {
                                    LogUtils.show(TAG, "post:JsonSyntaxException");
                                }

                                if (baseProtocol != null) {
                                    // Code "20" calls this handler's own onLoginInvalid;
                                    // baseRequestCallback itself receives no call in this case.
                                    if ("20".equals(baseProtocol.getCode())) {
                                        LogUtils.show(TAG, "Token无效:20");
                                        onLoginInvalid("Token过期，需要重新登陆");

                                    } else if ("21".equals(baseProtocol.getCode())) {
                                        // This try wraps only the start of the refresh request. An
                                        // exception thrown while starting it is printed, and the
                                        // original caller is never told.
                                        try {
                                            //重新刷新token
                                            LogUtils.show(TAG, "token过期，需要刷新token");
                                            // The refresh is a GET to the fixed refreshToken
                                            // address with the stored refresh token appended
                                            // directly to the URL and no entity. Unlike the GET
                                            // and DELETE paths, this POST path sets no
                                            // Authorization header here before sending it.
                                            TourAsyncHttp.get(App.getInstance().getApplicationContext(), CONTACT.NetWork.refreshToken + SPUtils.getRefreshToken(), null,
                                                    new aa() {

                                                        @Override
                                                        public void onSuccess(int statusCode, Header[] headers, String responseString) throws UnsupportedEncodingException {

                                                            // Inside this nested handler, statusCode,
                                                            // responseString and baseProtocol shadow the outer
                                                            // names and describe the refresh reply only. url, p
                                                            // and baseRequestCallback are the final values
                                                            // captured from the original loadDataPost call.
                                                            if (statusCode == 200) {
                                                                BaseProtocol baseProtocol = null;
                                                                TokenBean token = null;

                                                                try {
                                                                    // A parse error is swallowed here, and the null
                                                                    // envelope then leads to the re-login branch further
                                                                    // down.
                                                                    baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                                                                } catch (JsonSyntaxException e) {
                                                                }
                                                                if (baseProtocol != null) {
                                                                    if (!TextUtils.isEmpty(baseProtocol.code)) {
                                                                        // A refresh counts as good only with code "00"; the
                                                                        // "01" that the POST reply accepts above is not
                                                                        // enough here.
                                                                        if ("00".equals(baseProtocol.code)) {
                                                                            //更新Token
                                                                            try {
                                                                                // The envelope's data field is parsed a second time
                                                                                // into a TokenBean. If that fails, a toast is shown,
                                                                                // onLoginInvalid is called, and the early return
                                                                                // skips both the token update and the retry.
                                                                                token = TempData.getGson().fromJson(baseProtocol.data, TokenBean.class);
                                                                            } catch (JsonSyntaxException e) {
                                                                                ToastUtil.show("Token过期，需要重新登陆");
                                                                                onLoginInvalid("Token过期，需要重新登陆");
                                                                                return;
                                                                            }
                                                                            // TokenUtils receives token.getData(), not the
                                                                            // TokenBean itself. This step comes before the
                                                                            // retry, so the new token is stored before the
                                                                            // request goes out again.
                                                                            TokenUtils.updateToken(token.getData());

                                                                            // After this log, loadDataPost runs again with the
                                                                            // original url, p and callback. The retry reads the
                                                                            // cache again, and another 401 with code "21" would
                                                                            // start another refresh round.
                                                                            LogUtils.show(TAG, "重新刷新token成功  post=");
                                                                            //刷新Token成功，继续请求
                                                                            loadDataPost(url, p, baseRequestCallback);

                                                                        } else {
                                                                            //提示不能刷新Token，需要重新登陆
                                                                            ToastUtil.show("Token过期，需要重新登陆");
                                                                            // Every failure at any stage of the refresh ends the
                                                                            // same way: a toast and onLoginInvalid with the same
                                                                            // message, and no call to baseRequestCallback.
                                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                                        }
                                                                    } else {
                                                                        //提示不能刷新Token，需要重新登陆
                                                                        ToastUtil.show("Token过期，需要重新登陆");
                                                                        onLoginInvalid("Token过期，需要重新登陆");
                                                                    }
                                                                } else {
                                                                    //提示不能刷新Token，需要重新登陆
                                                                    ToastUtil.show("Token过期，需要重新登陆");
                                                                    onLoginInvalid("Token过期，需要重新登陆");
                                                                }

                                                            } else {
                                                                //提示不能刷新Token，需要重新登陆
                                                                ToastUtil.show("Token过期，需要重新登陆");
                                                                onLoginInvalid("Token过期，需要重新登陆");
                                                            }
                                                        }

                                                        // A failed refresh request calls onLoginInvalid
                                                        // without the toast that the onSuccess branches
                                                        // show.
                                                        @Override
                                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                            LogUtils.show(TAG, "statusCode= " + statusCode);
                                                            //提示不能刷新Token，需要重新登陆
                                                            LogUtils.show(TAG, "刷新Token失败");
                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                        }

                                                        @Override
                                                        public void onLoginInvalid(String msg) {

                                                        }
                                                    }
                                            );

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // A 401 whose code is neither "20" nor "21", including a
                                        // missing code, is reported as an ordinary request failure
                                        // with the status code.
                                        baseRequestCallback.failure("数据请求出错..." + statusCode);
                                    }

                                } else {
                                    // This branch is reached when the 401 body could not be
                                    // parsed, so there is no code to act on.
                                    baseRequestCallback.failure("数据请求出错..." + statusCode);
                                }

                            } else {
                                //"数据返回失败"
                                baseRequestCallback.failure("数据请求出错..." + statusCode);
                            }
                        }

                        @Override
                        public void onLoginInvalid(String msg) {

                        }


                    }

            );

        } catch (

                Exception e)

        {
            // Exceptions thrown while building the entity, reading the cache or starting the POST
            // are only printed, so the callback gets no result in that case.
            e.printStackTrace();
        }

    }

    /**
     * Parameters arrive as a ready HttpEntity that is passed straight to TourAsyncHttp.get. Both
     * cache calls use null instead of p, so the cache depends on url alone. There is no
     * surrounding try, because no checked exception is thrown on this path.
     */
    public static void getDataGet(final String url, final HttpEntity p, final BaseRequestCallback baseRequestCallback) {
        // As in loadDataPost, an empty url returns without notifying the callback.
        if (TextUtils.isEmpty(url))
            return;

        LogUtils.show(TAG, "///////////////////////////////////////////////");
        LogUtils.show(TAG, "Authorization");
        LogUtils.show(TAG, "Bearer ******");
        LogUtils.show(TAG, "///////////////////////////////////////////////");

        //从缓存获取数据
        CacheHelper.readCache(url, null, baseRequestCallback);

        // There is no catch here, so an exception from the cache read or from starting the request
        // reaches the caller of getDataGet.
        TourAsyncHttp.get(App.getInstance().getApplicationContext(), url, p,
                new aa() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        // Only status 200 goes on to the map-URL check and to the envelope
                        // parsing.
                        if (statusCode == 200) {

                            //Google 地图接口的返回不需要解析，直接返回
                            if (url.startsWith("https://maps.googleapis.com/maps/api/place/textsearch/json") || url.startsWith("https://ditu.google.cn/maps/api/directions/json")) {
                                // Replies from these two Google map endpoints skip envelope
                                // parsing and saveCache, and are passed to the callback as raw
                                // text. readCache has still been called for them above.
                                baseRequestCallback.success(responseString);
                                return;
                            }

                            //说明请求成功，开始解析数据
                            BaseProtocol baseProtocol = null;
                            try {
                                // The same parse rules as for POST apply: a syntax error is
                                // reported once, without a status code, and ends handling.
                                baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                            } catch (JsonSyntaxException e) {
                                baseRequestCallback.failure("解析数据出错...");
                                return;
                            }


                            if (baseProtocol != null) {
                                if (!TextUtils.isEmpty(baseProtocol.code)) {
                                    // Only "00" succeeds for GET; the success is delivered first,
                                    // and the reply is then cached under the url with null
                                    // parameters.
                                    if ("00".equals(baseProtocol.code)) {

                                        baseRequestCallback.success(responseString);
                                        //保存缓存
                                        CacheHelper.saveCache(url, null, responseString);
                                    } else {
                                        // Unlike the POST path, a rejected code sends only the
                                        // server's msg, which is null if the envelope has no msg
                                        // field.
                                        baseRequestCallback.failure(baseProtocol.msg);
                                    }
                                } else {
                                    //"解析数据出错..."
                                    baseRequestCallback.failure("解析数据出错..." + statusCode);
                                }

                            } else {
                                //"解析数据出错..."
                                baseRequestCallback.failure("解析数据出错..." + statusCode);
                            }

                        } else {
                            //"数据返回失败"
                            baseRequestCallback.failure("数据返回出错..." + statusCode);

                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        LogUtils.show(TAG, "onFailure statusCode= " + statusCode);
                        // 401 handling matches loadDataPost, except that a parse error here is
                        // dropped without logging, and the code is appended to the onLoginInvalid
                        // message.
                        if (statusCode == 401) {
                            LogUtils.show(TAG, "token过期");

                            HttpResultData baseProtocol = null;
                            try {
                                baseProtocol = TempData.getGson().fromJson(responseString, HttpResultData.class);
                            } catch (JsonSyntaxException e) {
                            }

                            if (baseProtocol != null) {
                                // The message given to onLoginInvalid ends with the code, e.g.
                                // "Token过期，需要重新登陆20".
                                if ("20".equals(baseProtocol.getCode())) {
                                    LogUtils.show(TAG, "Token无效，需要重新登陆--20");
                                    onLoginInvalid("Token过期，需要重新登陆" + baseProtocol.getCode());
                                } else if ("21".equals(baseProtocol.getCode())) {
                                    LogUtils.show(TAG, "Token过期，需要刷新token--21");

                                    //重新刷新token
                                    try {
                                        LogUtils.show(TAG, "刷新token,开始");
                                        // Before the refresh, the current access token is added as
                                        // a Bearer Authorization header on the client returned by
                                        // getAsyncHttpClient; in loopj, a header added this way
                                        // stays on that client for its later requests.
                                        getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.getAccessToken());

                                        // This is the same refresh endpoint as in the POST path,
                                        // with the refresh token read from SPUtils at this moment.
                                        TourAsyncHttp.get(App.getInstance().getApplicationContext(), CONTACT.NetWork.refreshToken + SPUtils.getRefreshToken(), null,
                                                new aa() {

                                                    @Override
                                                    public void onSuccess(int statusCode, Header[] headers, String responseString) throws UnsupportedEncodingException {
                                                        LogUtils.show(TAG, "onSuccess  get=");
                                                        // The refresh reply is handled in the same steps as
                                                        // in loadDataPost: check the status, parse the
                                                        // envelope, require code "00", parse data as a
                                                        // TokenBean, then update the token.
                                                        if (statusCode == 200) {

                                                            BaseProtocol baseProtocol = null;
                                                            TokenBean token = null;
                                                            try {
                                                                baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                                                            } catch (JsonSyntaxException e) {
                                                            }

                                                            if (baseProtocol != null) {
                                                                if (!TextUtils.isEmpty(baseProtocol.code)) {
                                                                    if ("00".equals(baseProtocol.code)) {
                                                                        //更新Token
                                                                        try {
                                                                            token = TempData.getGson().fromJson(baseProtocol.data, TokenBean.class);
                                                                        } catch (JsonSyntaxException e) {
                                                                            ToastUtil.show("Token过期，需要重新登陆");
                                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                                            return;
                                                                        }
                                                                        // The token is updated before the retry, so the
                                                                        // repeated GET is sent only after the new token has
                                                                        // been handed to TokenUtils.
                                                                        TokenUtils.updateToken(token.getData());

                                                                        // After this log, getDataGet is called again with
                                                                        // the original url, entity and callback, which also
                                                                        // repeats the cache read for that url.
                                                                        LogUtils.show(TAG, "重新刷新token成功  get=");
                                                                        //刷新Token成功，继续请求
                                                                        getDataGet(url, p, baseRequestCallback);

                                                                    } else {
                                                                        //提示不能刷新Token，需要重新登陆
                                                                        ToastUtil.show("Token过期，需要重新登陆");
                                                                        onLoginInvalid("Token过期，需要重新登陆");
                                                                    }
                                                                } else {
                                                                    //提示不能刷新Token，需要重新登陆
                                                                    ToastUtil.show("Token过期，需要重新登陆");
                                                                    onLoginInvalid("Token过期，需要重新登陆");
                                                                }
                                                            } else {
                                                                //提示不能刷新Token，需要重新登陆
                                                                ToastUtil.show("Token过期，需要重新登陆");
                                                                onLoginInvalid("Token过期，需要重新登陆");
                                                            }


                                                        } else {
                                                            //提示不能刷新Token，需要重新登陆
                                                            ToastUtil.show("Token过期，需要重新登陆");
                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                        // A failed refresh GET ends in onLoginInvalid only;
                                                        // the original GET's callback receives nothing.
                                                        LogUtils.show(TAG, "statusCode= " + statusCode);
                                                        //提示不能刷新Token，需要重新登陆
                                                        LogUtils.show(TAG, "刷新token失败，需要重新登陆token");
                                                        onLoginInvalid("Token过期，需要重新登陆");

                                                    }

                                                    @Override
                                                    public void onLoginInvalid(String msg) {

                                                    }
                                                }
                                        );

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Codes other than "20" and "21", or an unparsable 401 body,
                                    // are reported with a colon-style message, e.g. "数据请求出错：401".
                                    baseRequestCallback.failure("数据请求出错：" + statusCode);
                                }

                            } else {
                                baseRequestCallback.failure("数据请求出错：" + statusCode);
                            }

                        } else {
                            //"数据请求出错..."
                            baseRequestCallback.failure("数据请求出错：" + statusCode);
                        }
                    }

                    @Override
                    public void onLoginInvalid(String msg) {

                    }

                });


    }

    /**
     * Handles replies the same way as getDataGet, including the map-URL bypass and the token
     * refresh, but never reads or writes the cache; p is passed unchanged to TourAsyncHttp.delete.
     */
    public static void deleteData(final String url, final HttpEntity p, final BaseRequestCallback baseRequestCallback) {
        // An empty url returns before anything is logged or sent.
        if (TextUtils.isEmpty(url))
            return;

        LogUtils.show(TAG, "///////////////////////////////////////////////");
        LogUtils.show(TAG, "Authorization");
        LogUtils.show(TAG, "Bearer ******");
        LogUtils.show(TAG, "///////////////////////////////////////////////");


        // As in getDataGet there is no catch, so an exception from starting the delete reaches the
        // caller.
        TourAsyncHttp.delete(App.getInstance().getApplicationContext(), url, p,
                new aa() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        // Only status 200 goes on to the map-URL check and to the parsing; any
                        // other status in onSuccess becomes "数据返回出错..." with the code.
                        if (statusCode == 200) {
                            //Google 地图接口的返回不需要解析，直接返回
                            if (url.startsWith("https://maps.googleapis.com/maps/api/place/textsearch/json") || url.startsWith("https://ditu.google.cn/maps/api/directions/json")) {
                                baseRequestCallback.success(responseString);
                                return;
                            }

                            //说明请求成功，开始解析数据
                            BaseProtocol baseProtocol = null;
                            try {
                                baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                            } catch (JsonSyntaxException e) {
                                baseRequestCallback.failure("解析数据出错...");
                                return;
                            }


                            if (baseProtocol != null) {
                                if (!TextUtils.isEmpty(baseProtocol.code)) {
                                    // "00" is the only accepted code; the raw body goes to success
                                    // and nothing is saved to the cache.
                                    if ("00".equals(baseProtocol.code)) {

                                        baseRequestCallback.success(responseString);
                                    } else {
                                        // A rejected code reports only msg, as in getDataGet.
                                        baseRequestCallback.failure(baseProtocol.msg);
                                    }
                                } else {
                                    //"解析数据出错..."
                                    baseRequestCallback.failure("解析数据出错..." + statusCode);
                                }

                            } else {
                                //"解析数据出错..."
                                baseRequestCallback.failure("解析数据出错..." + statusCode);
                            }

                        } else {
                            //"数据返回失败"
                            baseRequestCallback.failure("数据返回出错..." + statusCode);

                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        LogUtils.show(TAG, "onFailure statusCode= " + statusCode);
                        // The 401 branch repeats the GET logic: "20" goes to onLoginInvalid, "21"
                        // starts a refresh, and anything else becomes a failure with the status
                        // code.
                        if (statusCode == 401) {
                            LogUtils.show(TAG, "token过期");

                            HttpResultData baseProtocol = null;
                            try {
                                baseProtocol = TempData.getGson().fromJson(responseString, HttpResultData.class);
                            } catch (JsonSyntaxException e) {
                            }

                            if (baseProtocol != null) {
                                if ("20".equals(baseProtocol.getCode())) {
                                    LogUtils.show(TAG, "Token无效，需要重新登陆--20");
                                    onLoginInvalid("Token过期，需要重新登陆" + baseProtocol.getCode());
                                } else if ("21".equals(baseProtocol.getCode())) {
                                    LogUtils.show(TAG, "Token过期，需要刷新token--21");

                                    //重新刷新token
                                    try {
                                        LogUtils.show(TAG, "刷新token,开始");
                                        // As in getDataGet, the current access token is set as a
                                        // Bearer header on the shared client before the refresh is
                                        // sent.
                                        getAsyncHttpClient().addHeader("Authorization", "Bearer " + SPUtils.getAccessToken());

                                        // The refresh request is a GET even though the original
                                        // request was a DELETE; only the retry below repeats the
                                        // delete.
                                        TourAsyncHttp.get(App.getInstance().getApplicationContext(), CONTACT.NetWork.refreshToken + SPUtils.getRefreshToken(), null,
                                                new aa() {

                                                    @Override
                                                    public void onSuccess(int statusCode, Header[] headers, String responseString) throws UnsupportedEncodingException {
                                                        LogUtils.show(TAG, "onSuccess  get=");
                                                        if (statusCode == 200) {

                                                            BaseProtocol baseProtocol = null;
                                                            TokenBean token = null;
                                                            try {
                                                                // A parse error in the refresh reply is swallowed,
                                                                // and the null envelope leads to the re-login
                                                                // branch.
                                                                baseProtocol = TempData.getGson().fromJson(responseString, BaseProtocol.class);
                                                            } catch (JsonSyntaxException e) {
                                                            }

                                                            if (baseProtocol != null) {
                                                                if (!TextUtils.isEmpty(baseProtocol.code)) {
                                                                    if ("00".equals(baseProtocol.code)) {
                                                                        //更新Token
                                                                        try {
                                                                            token = TempData.getGson().fromJson(baseProtocol.data, TokenBean.class);
                                                                        } catch (JsonSyntaxException e) {
                                                                            ToastUtil.show("Token过期，需要重新登陆");
                                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                                            return;
                                                                        }
                                                                        // The token is stored before deleteData is called
                                                                        // again, so the retried delete follows the token
                                                                        // update.
                                                                        TokenUtils.updateToken(token.getData());

                                                                        // After this log, deleteData is called again with
                                                                        // the captured url, entity and callback. This log
                                                                        // text says "get=" even though the request being
                                                                        // retried is a delete.
                                                                        LogUtils.show(TAG, "重新刷新token成功  get=");
                                                                        //刷新Token成功，继续请求
                                                                        deleteData(url, p, baseRequestCallback);

                                                                    } else {
                                                                        //提示不能刷新Token，需要重新登陆
                                                                        ToastUtil.show("Token过期，需要重新登陆");
                                                                        onLoginInvalid("Token过期，需要重新登陆");
                                                                    }
                                                                } else {
                                                                    //提示不能刷新Token，需要重新登陆
                                                                    ToastUtil.show("Token过期，需要重新登陆");
                                                                    onLoginInvalid("Token过期，需要重新登陆");
                                                                }
                                                            } else {
                                                                //提示不能刷新Token，需要重新登陆
                                                                ToastUtil.show("Token过期，需要重新登陆");
                                                                onLoginInvalid("Token过期，需要重新登陆");
                                                            }


                                                        } else {
                                                            //提示不能刷新Token，需要重新登陆
                                                            ToastUtil.show("Token过期，需要重新登陆");
                                                            onLoginInvalid("Token过期，需要重新登陆");
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                        LogUtils.show(TAG, "statusCode= " + statusCode);
                                                        //提示不能刷新Token，需要重新登陆
                                                        LogUtils.show(TAG, "刷新token失败，需要重新登陆token");
                                                        // A failed refresh ends in onLoginInvalid, and the
                                                        // callback of the original delete is never called.
                                                        onLoginInvalid("Token过期，需要重新登陆");

                                                    }

                                                    @Override
                                                    public void onLoginInvalid(String msg) {

                                                    }
                                                }
                                        );

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    baseRequestCallback.failure("数据请求出错：" + statusCode);
                                }

                            } else {
                                baseRequestCallback.failure("数据请求出错：" + statusCode);
                            }

                        } else {
                            //"数据请求出错..."
                            baseRequestCallback.failure("数据请求出错：" + statusCode);
                        }
                    }

                    // This is the outer handler's onLoginInvalid, which the code-"20" branch above
                    // calls with the token-expired message and the code appended.
                    @Override
                    public void onLoginInvalid(String msg) {

                    }

                });
    }


}
