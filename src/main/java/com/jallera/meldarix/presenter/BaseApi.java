/*
 * Builds, once per process, the Retrofit client through which the app reaches its server, and
 * exposes the generated AppService implementation as movieService. The private constructor runs
 * lazily when getInstance is first called. It assembles an OkHttpClient with 30-second timeouts, a
 * chain of interceptors, a 10 MB disk cache and a TLS socket factory over the platform trust
 * store. It then wires that client to Retrofit with a Gson converter and an RxJava call adapter.
 * Every call through movieService shares this client, so changing an interceptor or timeout here
 * changes all calls.
 */
package com.jallera.meldarix.presenter;

import android.text.TextUtils;

import com.logger.core.Logger;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.AppUtils;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.NetWorkUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 功能描述：APP-Server 网络请求接口类
 */
public class BaseApi {

    public final static String TAG = BaseApi.class.getSimpleName();
    /**
     * Applied to both the read and connect timeouts, in seconds.
     */
    public static final int DEFAULT_TIMEOUT = 30;//超时时间（秒）
    public Retrofit retrofit;
    public AppService movieService;
    /**
     * Read once, when the constructor builds Retrofit, so assigning it after the first getInstance
     * call has no effect on requests.
     */
    public static String BASE_URL = CONTACT.NetWork.API_SERVER_URL;
    /**
     * header() replaces any existing Content-Type rather than adding a second one. It is added
     * first among the application interceptors, so TokenInterceptor and the loggers see the
     * rewritten request.
     */
    private Interceptor mInterceptor = (chain) -> {
        Request request = chain.request().newBuilder()
                .header("Content-Type", "application/json;charset=utf-8").build();
        return chain.proceed(request);
    };

    private BaseApi() {
        /***
         *Log 消息统一处理
         */
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (AppUtils.isDebug()) {
                LogUtils.show("http  ->", message);
            }
        });
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        /***
         * http cache 信息设置
         *
         */
        File cacheFile = new File(App.getInstance().getApplicationContext().getCacheDir(), "meldarix_cache");

        // Capacity is 1024 * 1024 * 10 = 10,485,760 bytes, stored in the "meldarix_cache" subfolder.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, once per call even when the cache
        // answers. The network interceptor runs only for requests that actually go over the
        // network.
        okHttpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .addInterceptor(mInterceptor)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LogInterceptor())
                .addInterceptor(mLoggingInterceptor)
                .addNetworkInterceptor(new NetworkBaseInterceptor())
                .cache(cache);
        // Initialising with a null KeyStore selects the system CA certificates. The first trust
        // manager is cast to X509TrustManager because OkHttp needs one next to the socket factory.
        // If any step throws, the builder keeps OkHttp's default TLS setup.
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] certs = trustManagerFactory.getTrustManagers();
            final X509TrustManager trustManager = (X509TrustManager) certs[0];
            okHttpClientBuilder.sslSocketFactory(new TLSSocketFactoryCompat(certs), trustManager);
        } catch (Exception e) {

        }

        OkHttpClient okClient = okHttpClientBuilder.build();
        // The Z in the date pattern writes a numeric zone offset. serializeNulls makes Gson emit
        // null fields as explicit JSON nulls instead of dropping them, so request bodies keep
        // every bean field.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        retrofit = new Retrofit.Builder()
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL).build();
        movieService = retrofit.create(AppService.class);
    }


    /**
     * @ 线程使用单例
     */
    private static class SingletonHolder {
        /**
         * The JVM initialises SingletonHolder once, on the first getInstance call, so concurrent
         * first calls still build a single BaseApi.
         */
        private static final BaseApi INSTANCE = new BaseApi();
    }

    public static BaseApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs as a network interceptor, so it sees the response straight from the server before
     * OkHttp's cache stores it.
     */
    class NetworkBaseInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Logger.b("=================== NetworkBaseInterceptor ===================");
            Request mRequest = chain.request();
            Logger.b("NetworkBaseInterceptor url =>%s", mRequest.url());
            Response mResponse = chain.proceed(mRequest);
            /*
              如果接口没有指定接口缓存信息,从本地缓存中取.
             */
            String serverCacheControl = mResponse.header("Cache-Control");
            Logger.b("serverCache :=> %s", serverCacheControl);
            /*
              根据当前网络状况直接对请求做缓存.
             */
            boolean isAvailable = NetWorkUtil.isNetAvailable(App.getInstance().getApplicationContext());
            if (TextUtils.isEmpty(serverCacheControl) && !isAvailable) {
                String requestCacheControl = mRequest.cacheControl().toString();
                return mResponse.newBuilder()
                        .header("Cache-Control", requestCacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
            return mResponse;
        }
    }

    //SSLSocketFactory
    SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each call builds a new Cache object, separate from the one attached to the client.
     */
    public Cache provideCache() {
        // Unlike the client's cache, this one uses the cache directory root rather than
        // "meldarix_cache". It has the same 10 MB limit.
        Cache cache = new Cache(App.getInstance().getApplicationContext().getCacheDir(), 10 * 1024 * 1024);
        return cache;
    }

    /**
     * 打印每次请求具体信息 有利于调试排查问题 这里也包含了url
     */
    public void loggerInfo(Request request, String responseBody, int code) {
        try {
            String cache = CacheHelper.readCache(request.url().toString());
            String requestMethod = request.method();
            Headers headers = request.headers();
            RequestBody requestBody = request.body();
            long t1 = System.currentTimeMillis();
            long t2 = System.currentTimeMillis();
            long timeSpend = t2 - t1;
            Logger.b(
                    "CacheInterceptor request method: %s\nheaders: %s\nrequest url: %s\nrequest body: %s\ncache: %s\nresponse code: %s\nresponse body: %s\ntotal spend time : %s\n",
                    requestMethod, headers.toMultimap(), request.url(), requestBody, cache, code, responseBody,
                    String.valueOf(timeSpend / 1000));
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
    }

}
