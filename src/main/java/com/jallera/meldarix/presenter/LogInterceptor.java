/*
 * Implements an OkHttp interceptor that logs and rewrites responses and keeps a per-user copy of
 * successful bodies. With no network it forces OkHttp's cache and prefers the body CacheHelper
 * stored under the URL plus "&token=" plus the access token. Online, it reads the whole body,
 * parses it as JSON with a "code" field and adds "httpStatus". For requests carrying a
 * Cache-Control header it resets or reinitialises the session on codes "20"/"21" and saves "00"
 * bodies on AppService.CACHE_THREAD_POOL. Every response it returns has HTTP code 200, so callers
 * judge success from the body.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.NetWorkUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.StdOut;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxTool;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LogInterceptor implements Interceptor {
    private String TAG = LogInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Adding the token keeps cached bodies separate per user; for URL u and token t the key is
        // u + "&token=" + t.
        String key = request.url().toString() + "&token=" + SPUtils.getAccessToken();
        boolean isNetAvailable = NetWorkUtil.isNetAvailable(App.appContext);
        if (!isNetAvailable) {
            //判断没网络 如果没网络直接返回缓存 如果仍然没有不要走连接
            final Request request1 = request
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            // With FORCE_CACHE, OkHttp answers from its own cache only, and gives an unsatisfiable
            // 504 response when nothing is cached, without touching the network.
            Response originalResponse = chain.proceed(request1);
            ResponseBody responseBody = originalResponse.body();
            MediaType contentType = responseBody.contentType();
            // string() consumes the body, so a new ResponseBody must be built from this text
            // before returning.
            String content = responseBody.string();
            //从cache中读取 这个时候读取有可能为空 第一次进入应用
            String cachedResponse = CacheHelper.readCache(key);
            StringBuffer sb;
            // A CacheHelper entry wins over whatever OkHttp returned; with none, the forced-cache
            // body, possibly empty, is passed on.
            if (cachedResponse != null) {
                Logger.d("isNetAvailable %s \t\n cache : %s", isNetAvailable, FormatUtil.formatJson(cachedResponse));
                sb = new StringBuffer(cachedResponse);
            } else {
                Logger.d("no network cache response body => %s", content);
                sb = new StringBuffer(content);
            }
            // Forced to 200 even if the forced-cache answer was a 504, so callers try to parse the
            // body.
            return originalResponse.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(contentType, sb.toString()))
                    .build();
        }

        Response originalResponse = chain.proceed(chain.request());

        ResponseBody responseBody = originalResponse.body();
        MediaType contentType = responseBody.contentType();
        // Reads and consumes the network body; every return below rebuilds it from this text.
        String content = responseBody.string();
        StringBuilder sb = new StringBuilder(content);
        int httpStatus = originalResponse.code();
        // Only the presence of a Cache-Control header counts, whatever its value, so only such
        // requests drive session handling and caching.
        boolean isCache = request.headers().toMultimap().containsKey("Cache-Control") ? true : false; //带缓存标志的header
        JSONObject json_rs = null;
        try {
            StdOut.println("返回json:" + sb.toString());
            json_rs = new JSONObject(sb.toString());
            // httpStatus only reaches the caller on the non-200 path, where json_rs is returned; a
            // 200 response is returned as the original text.
            json_rs.put("httpStatus", httpStatus);
            String stringResponse = json_rs.toString();
            JSONObject jsonObject = new JSONObject(stringResponse);
            Object dataObj = jsonObject.opt("data");
            // getString throws if "code" is missing, which jumps to the catch. json_rs is then
            // already set, so a non-200 reply still carries httpStatus.
            String code = jsonObject.getString("code");
            boolean isSuceess = "00".equals(code);
            Logger.d("LogInterceptor = %s", "Token code = " + code);

            if (isCache) {
                // Runs on the cache pool and is not awaited; the current response is returned
                // before the session reset or init finishes.
                Observable.just(code)
                        .flatMap(code1 -> {
                            if ("20".equals(code1)) {
                                String userType = SessionManager.getInstance().getUserType();
                                SessionManager.getInstance().resetSession(userType);
                            }
                            if ("21".equals(code1)) {
                                SessionManager.getInstance().init(App.appContext);
                            }
                            return Observable.empty();
                        })
                        .switchIfEmpty(Observable.empty())
                        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                        .subscribe();
                if (isSuceess) {
                    //data 为空的响应不再保存
                    if (dataObj != null) {
                        // The saved text includes the added httpStatus field, and it is written
                        // under the URL-plus-token key that the offline branch reads.
                        Observable.just(stringResponse)
                                .flatMap(responseBody1 -> {
                                    CacheHelper.saveCache(key, null, responseBody1);
                                    return Observable.empty();
                                })
                                .switchIfEmpty(Observable.empty())
                                .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                                .subscribe();
                    }
                }
            }
        } catch (Exception e) {
            // A body that is not JSON, or lacks "code", is only logged; the response is still
            // returned unchanged below.
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
        // Example: a 500 reply with a JSON body returns that JSON plus "httpStatus":500 under code
        // 200; a 500 reply that is not JSON returns its raw text under code 200.
        if (200 == httpStatus) {
            return originalResponse.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(contentType, sb.toString()))
                    .build();
        } else {
            if (json_rs != null) {
                String stringResponse = json_rs.toString();
                return originalResponse.newBuilder()
                        .code(200)
                        .body(ResponseBody.create(contentType, stringResponse))
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .code(200)
                        .body(ResponseBody.create(contentType, sb.toString()))
                        .build();
            }
        }
    }

    /**
     * Saves successful bodies under RxTool.a applied to the URL alone, without the token, while
     * intercept keys by URL plus token.
     */
    public void loggerInfo(Request request, String responseBodyString, int httpStatus) {

        try {
            Logger.d("++++++++ loggerInfo begin ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            String cache = CacheHelper.readCache(request.url().toString());

            request.method();
            request.headers();
            long sendTs = System.currentTimeMillis();
            long reciveTs = System.currentTimeMillis();
            // Throws for a non-JSON body or a missing "code"; the catch below logs it and nothing
            // is saved.
            JSONObject jsonObject = new JSONObject(responseBodyString);
            String code = jsonObject.getString("code");
            boolean isSuceess = "00".equals(code);
            // Only code "00" is cached; the save runs later on the cache pool, and this method
            // returns at once.
            if (isSuceess) {
                Observable.just(responseBodyString)
                        .flatMap(new Func1<String, Observable<Object>>() {
                            @Override
                            public Observable<Object> call(String responseBodyString) {
                                CacheHelper.saveCache(RxTool.a(request.url().toString()), null, responseBodyString);
                                return Observable.empty();
                            }
                        })
                        .switchIfEmpty(Observable.empty())
                        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                        .subscribe();
            }

        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
    }

}
