/*
 * Downloads a URL with a GET request and returns the whole response body as a byte array. It
 * returns null when the URL is missing, the server does not answer 200, or any I/O error occurs.
 * Errors are printed, not thrown, so callers only see null.
 */
package com.jallera.meldarix.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class BytesFetcher {

    public static byte[] fetchBytes(String website) {

        // A null or empty string, or the literal text "null", is rejected before any connection is
        // opened.
        if (null == website || website.length() == 0 ||
                "null".equals(website)) {
            return null;
        }
        HttpURLConnection urlConn = null;
        ByteArrayOutputStream bos = null;
        try {
            // 创建url连接
            URL url = new URL(website);
            // 打开url连接
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setRequestMethod("GET");
            // 设置从主机读取数据超时

            urlConn.setReadTimeout(8 * 1000);
            // 设置连接主机超时

            urlConn.setConnectTimeout(8 * 1000);
            urlConn.setDoInput(true);
            urlConn.setDoOutput(false);

            // Any code other than 200, including redirects that were not followed, falls through
            // to the cleanup and returns null.
            int responseCode = urlConn.getResponseCode();
            if (responseCode == 200) {
                InputStream in = urlConn.getInputStream();
                bos = new ByteArrayOutputStream();

                byte[] buffer = new byte[4096];// 用于保存从输入流中读取的数据

                // Each read fills at most 4096 bytes, and only the len bytes actually read are
                // copied, so the output size matches the body.
                for (int len = -1; (len = in.read(buffer)) != -1; ) {
                    bos.write(buffer, 0, len);
                }
                return bos.toByteArray();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a non-200 answer or a caught exception, because the success path
        // returns above.
        try {
            if (bos != null) {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (urlConn != null) {
            urlConn.disconnect();
        }
        return null;
    }

}
