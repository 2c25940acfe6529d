/*
 * Posts requestObject as JSON to the first execute argument on a worker thread, parses the reply
 * into dataClass, and reports through ResultCallback on the UI thread. Each 200 reply is cached
 * under the URL plus the request JSON with longitude and latitude replaced by "0". Requests that
 * differ only in coordinates therefore share one cache entry. When offline, on a non-200 answer,
 * or on an exception, the cached reply for that key is returned instead.
 */
package com.jallera.meldarix.net;

import android.os.AsyncTask;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.NetWorkUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class PostJsonTask<T> extends AsyncTask<String, Void, T> {
    private ResultCallback<T> callback;
    private Class dataClass;
    private String TAG = PostJsonTask.class.getSimpleName();
    private String errorMessage = "";
    /**
     * Sent as the body and used for the cache key. withZeroCoordinates rewrites this same object
     * in place, so after any cache step its coordinates read "0".
     */
    private JSONObject requestObject;

    @Override
    protected T doInBackground(String... params) {
        return requestAndParse(params);
    }

    public PostJsonTask( JSONObject requestObject,
                        Class dataClass, ResultCallback<T> callback) {
        this.callback = callback;
        this.dataClass = dataClass;
        this.requestObject = requestObject;
    }

    protected T requestAndParse(String... params) {
        LogUtils.show("HttpPost", "clazz.getName()=" + dataClass.getName());
        // Only params[0] is used as the URL.
        String json = postJson(params[0], requestObject);
        return (T) new JsonParser2<T>().fromJson(json, dataClass);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        if (callback != null) {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                // Null results arrive here, including an offline cache miss, where errorMessage is
                // still "".
                callback.onError(errorMessage);
            }
        }
    }

    public String postJson(String website, JSONObject object) {
        HttpURLConnection connection = null;
        PrintWriter osw = null;
        StringBuilder sb = new StringBuilder();
        LogUtils.show(TAG, "74 object=" + object.toString());
        if (!NetWorkUtil.isNetAvailable(App.getInstance().getApplicationContext())) {
            // Offline, nothing is sent and the key is built from the zeroed copy of the object.
            return CacheUtil.load(website + withZeroCoordinates(object));
        } else {
            try {
                URL url = new URL(website);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                // 设置连接主机超时（单位：毫秒）
                connection.setConnectTimeout(8000);
                // 设置从主机读取数据超时（单位：毫秒）
                connection.setReadTimeout(8000);
                // 设置是否从httpUrlConnection读入数据
                connection.setDoInput(true);
                // 设置是否向httpUrlConnection输出
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Opening the output stream starts the request. The body is encoded with the
                // platform default charset.
                osw = new PrintWriter(connection.getOutputStream());
                LogUtils.show(TAG, "website=" + website.toString());
                LogUtils.show(TAG, "object.toString()=" + object.toString());
                osw.write(object.toString());
                osw.flush();
                int responseCode = connection.getResponseCode();

                if (responseCode == 200) {
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "utf-8"));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    // The key is computed after the body was flushed, so the server received the
                    // real coordinates. For URL U and an object holding longitude 12.3 and
                    // latitude 4.5, the key is U followed by the object's JSON with both fields
                    // now the string "0".
                    CacheUtil.save(website + withZeroCoordinates(object), sb.toString());
                    return sb.toString();
                } else {
                    // The numeric status becomes the error text, used only if no cache entry
                    // parses.
                    errorMessage = connection.getResponseCode() + "";
                    LogUtils.show(TAG, "网络错误响应码--------- " + connection.getResponseCode());
                    LogUtils.show(TAG, "107 object=" + object.toString());
                    LogUtils.show(TAG, "108 website + deleteLocationn(object)" + website + withZeroCoordinates(object));
                    String json = CacheUtil.load(website + withZeroCoordinates(object));
                    return json;
                }
            } catch (Exception e) {
                // The exception message may be null, and it is passed to onError as-is.
                errorMessage = e.getMessage();
                String json = CacheUtil.load(website + withZeroCoordinates(object));
                LogUtils.show(TAG, "网络异常---   " + errorMessage + "   取缓存---   " + json);
                return json;
            } finally {
                // Runs on every path, including the successful and cached returns.
                if (connection != null) {
                    connection.disconnect();
                }
                if (osw != null) {
                    osw.close();
                }
            }
        }
    }
    /**
     * Sets longitude and latitude to the string "0" only where those keys already exist, never
     * adding them. It changes the passed object itself and returns its JSON text on either path.
     */
    public String withZeroCoordinates(JSONObject object) {
        try {
            if (object.has("longitude")) {
               object.put("longitude","0");
            }
            if (object.has("latitude")) {
                object.put("latitude","0");
            }
        } catch ( JSONException e) {
            e.printStackTrace();
            return object.toString();
        }
        return object.toString();
    }
}
