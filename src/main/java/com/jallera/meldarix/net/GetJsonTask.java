/*
 * Runs a GET on an AsyncTask worker thread, parses the body with Gson into dataClass, and hands
 * the object to a ResultCallback on the UI thread. fetchJson saves each 200 body under its URL.
 * When the device is offline, the server answers non-200, or the request throws, it returns the
 * cached JSON for that URL instead. Only the first execute argument is used.
 */
package com.jallera.meldarix.net;

import android.os.AsyncTask;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.NetWorkUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求异步类,继承AsyncTask  在doinbackgroud执行本地缓存取和网络请求
 */
@SuppressWarnings("unchecked")
public class GetJsonTask<T> extends AsyncTask<String, Void, T> {
    private ResultCallback<T> callback;
    private Class dataClass;
    private String TAG = GetJsonTask.class.getSimpleName();
    /**
     * Stays empty when the offline branch is taken, so a cache miss then reaches onError as "".
     */
    private String errorMessage = "";

    @Override
    protected T doInBackground(String... params) {
        return requestAndParse(params);
    }

    public GetJsonTask(Class dataClass, ResultCallback<T> callback) {
        this.callback = callback;
        this.dataClass = dataClass;
    }

    protected T requestAndParse(String... params) {
        String json = fetchJson(params[0]);
        // A cached body found after a failure still parses to a non-null result, so the caller
        // gets onSuccess even though the request failed.
        return (T) new JsonParser2<T>().fromJson(json, dataClass);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        // With no callback, the result is dropped silently.
        if (callback != null) {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(errorMessage);
            }
        }
    }

    /**
     * GET请求传入的url地址, 成功后以url为key存入缓存
     * 这里还做了本地缓存机制,当没有网络或请求失败时 取缓存中的json
     */

    public String fetchJson(String website) {
        LogUtils.show(TAG, "getJSON=" + website);
        // Offline, no request is made and only the cache is consulted.
        if (!NetWorkUtil.isNetAvailable(App.getInstance().getApplicationContext())) {
            LogUtils.show("CacheUtil", "没网");
            return CacheUtil.load(website);
        } else {
            HttpURLConnection conn = null;
            StringBuilder sb = new StringBuilder();
            try {
                URL url = new URL(website);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                // The response is decoded as UTF-8 below, whatever this header makes the server
                // do.
                conn.setRequestProperty("Charset", "UTF-8");
                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(), "utf-8"));
                    String line;
                    // readLine strips line breaks, so the cached and returned JSON is the body's
                    // lines joined together.
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    CacheUtil.save(website, sb.toString());
                    return sb.toString();
                } else {
                    // The status code becomes the error text, for example "404".
                    errorMessage = conn.getResponseCode() + "";
                    String jsonString = CacheUtil.load(website);
                    return jsonString;
                }
            } catch (Exception e) {
                // The exception message can be null, and then onError receives null.
                errorMessage = e.getMessage();
                String jsonString = CacheUtil.load(website);
                LogUtils.show(TAG, "网络异常---   " + errorMessage + "   取缓存---   " + jsonString);
                return jsonString;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

    }
}
