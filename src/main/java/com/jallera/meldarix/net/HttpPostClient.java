/*
 * Sends a JSONObject as an application/json POST on the calling thread and returns the UTF-8
 * response text on 200, or null otherwise. Failures are not thrown. A non-200 code or an exception
 * is passed to the optional ResultErrorCallback. There is no caching, and Android forbids network
 * calls on the main thread, so callers must run it on a worker thread.
 */
package com.jallera.meldarix.net;

import com.jallera.meldarix.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Http POST client 以Json格式请求数据, 返回数据按文本读取输出
 *
 */
public class HttpPostClient {
    
    /**
     * Receives "HTTP " plus the status code, or the exception message.
     */
    public interface ResultErrorCallback {
        public void onError(String error);
    }
    
    private String TAG = "http请求";

    /**
     * 以JSON格式封装好数据, 通过POST方法向服务器请求数据
     * 
     * @param requestURL
     *            POST方法访问的URL
     * @param requestObject
     *            JSON构造的请求内容
     * @param callback 错误回调
     * @return String 从网络获取的数据
     */
    public String postJson(String requestURL, JSONObject requestObject, ResultErrorCallback callback) {
        // Declared outside the try so that finally can release whatever was opened.
        HttpURLConnection connection = null;
        PrintWriter osw = null;
        StringBuilder sb = new StringBuilder();
        try {
            // 获得请求地址
            URL url = new URL(requestURL);
            // 获取http连接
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
            // 设置请求头信息

            
            connection.setRequestProperty("Content-Type", "application/json");

            // The writer uses the platform default charset to encode the JSON body.
            osw = new PrintWriter(connection.getOutputStream());
            LogUtils.show(TAG, "website=" + requestURL.toString());
            LogUtils.show(TAG, 
                    "object.toString()=" + requestObject.toString());
            // The whole request object is logged above, including any location fields.
            osw.write(requestObject.toString());
            osw.flush();
            // 建立请求连接
            // 获得响应的信息
            if (connection.getResponseCode() == 200) {
                // 获得响应的输入流对象
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), "utf-8"));
                String line;
                // Line breaks are dropped, so the returned text is the body's lines concatenated.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }

                return sb.toString();
            } else if (callback != null) {
                // A 500 answer, for example, yields "HTTP 500". Without a callback, the failure is
                // silent.
                callback.onError("HTTP " + connection.getResponseCode());
            }
        } catch (Exception e) {
            // e.getMessage() may be null.
            if(callback!=null){
                callback.onError(e.getMessage());
            }
        } finally {
            // This runs on every path, including the successful return.
            if (connection != null) {
                connection.disconnect();
            }
            if (osw != null) {
                osw.close();
            }
        }
        // Null means either a non-200 answer or an exception. The callback, if given, has already
        // been told which one.
        return null;
    }


}
