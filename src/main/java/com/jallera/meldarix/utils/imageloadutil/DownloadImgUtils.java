/*
 * Fetches an image over HTTPS as a byte array, sending the stored access token in a Bearer header,
 * and can write such bytes to a file. Both trust managers built here accept a server chain only if
 * the platform's default trust manager accepts it, and the hostname check is handed to the default
 * verifier. downloadImgByUrl returns null for an empty URL, for a status other than 200, or for
 * any exception, which it logs.
 */
package com.jallera.meldarix.utils.imageloadutil;

import android.text.TextUtils;

import com.jallera.meldarix.presenter.TLSSocketFactoryCompat;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DownloadImgUtils {
    private static String TAG = "DownloadImgUtils";

    /**
     * A plain http URL fails the cast to HttpsURLConnection; that exception is caught and logged
     * like any other, giving null.
     */
    public static byte[] downloadImgByUrl(String urlStr) {// 参数为网络图片地址
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        URL url;

        HttpsURLConnection conn = null;
        InputStream is;
        ByteArrayOutputStream bos = null;
        try {
            url = new URL(urlStr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(15 * 1000);
            conn.setConnectTimeout(15 * 1000);
            // The token is read on each call, so every download uses the value stored at that
            // moment.
            conn.setRequestProperty("Authorization", "Bearer " + SPUtils.getAccessToken());
            conn.setDoInput(true);
            conn.setDoOutput(false);
            // Replaces the process-wide default SSL socket factory, so HttpsURLConnection objects
            // created afterwards anywhere in the app use its trust manager.
            trustAllHosts();
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession); // 使用默认主机名校验
                }
            });
            // This connection gets its own factory built from a delegating trust manager; if
            // building it throws, the exception is swallowed and the connection keeps the factory
            // it already had.
            try {
                TrustManager xtmArray[] = new TrustManager[]{new X509TrustManager() {

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain,
                            String authType) throws CertificateException {
                        defaultTrustManager().checkServerTrusted(chain, authType);
                    }
                }};
                conn.setSSLSocketFactory(new TLSSocketFactoryCompat(xtmArray));
            } catch (Exception e) {
                // 设置失败时沿用默认的SSLSocketFactory
            }
            // getResponseCode opens the connection, so the timeouts, header and TLS settings above
            // must be in place before it.
            int httpCode = conn.getResponseCode();
            if (httpCode == 200) {
                is = conn.getInputStream();
                bos = new ByteArrayOutputStream(); // unknown size.
                byte data[] = new byte[1024];
                int count;

                // read returns up to 1024 bytes per call and -1 at the end; a 2500-byte body
                // arrives as 1024, 1024 and 452 when each read fills the buffer.
                while ((count = is.read(data)) != -1) {
                    bos.write(data, 0, count);
                }
                is.close();
                conn.disconnect();
                return bos.toByteArray();
            }

        } catch (Exception e) {
            LogUtils.show(TAG, "图片加载错误= "+ e.getMessage() + "\r\n" +urlStr);
        }
        // Reached on a non-200 status or after an exception; closes the buffer if one was made and
        // disconnects before returning null.
        try {
            if (null != bos) {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != conn) {
            conn.disconnect();
        }
        return null;
    }

    private static void trustAllHosts() {
        // Create a trust manager that validates certificate chains against the system trust store
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new java.security.cert.X509Certificate[]{};
            }

            public void checkClientTrusted(X509Certificate[] chain,
                    String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain,
                    String authType) throws CertificateException {
                defaultTrustManager().checkServerTrusted(chain, authType);
            }
        }};

        // Install the trust manager
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialising the factory with a null KeyStore loads the system's default CA set, and the
     * first X509TrustManager it offers is returned. A setup failure is rethrown as
     * CertificateException, so the handshake fails. A fresh factory is built on every call, that
     * is on every server check.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Creates or overwrites the file at imgPath with data; a missing parent folder or null data is
     * caught and printed, nothing is rethrown, and the stream is closed in finally when it was
     * opened.
     */
    public static void write(String imgPath, byte[] data) {
        FileOutputStream os = null;

        try {
            File file = new File(imgPath);
            os = new FileOutputStream(file);
            os.write(data);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
