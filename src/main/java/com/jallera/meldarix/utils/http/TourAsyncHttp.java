/*
 * Wraps one shared, statically configured AsyncHttpClient so every screen sends requests with the
 * same timeouts, connection limit and JSON headers. The Context-taking get, post and delete
 * overloads pass the caller's handler through an inner wrapper. That wrapper forwards
 * login-invalid notices, forwards success only for accepted status codes, and on failure either
 * re-sends the same request or reports the failure. The retry budget travels as a counter that is
 * raised by one on each resend, and the short overloads start it at RETRY_COUNT. Requests sent
 * with a Context can later be dropped together through cancelRequests.
 */
package com.jallera.meldarix.utils.http;

import android.content.Context;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.aa;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * ************************************************
 * <p/>
 * desc ASyncHttpClient请求封装
 * <p/>
 * ************************************************
 */
public class TourAsyncHttp {
    public static final String TAG = "TourAsyncHttp";
    /**
     * Starting retry counter for the short overloads; the wrappers resend only while the counter
     * is below zero, so 0 means a failure goes to the caller at once.
     */
    public static final int RETRY_COUNT = 0;

    /**
     * Single client shared by every request in the process; settings made here or through
     * getAsyncHttpClient apply to all later calls.
     */
    private static AsyncHttpClient asyncHttpClient = new AsyncHttpClient(false, 80, 443);
    private static final String HTTP_CONTENT_TYPE = "application/json";
    private static final String HTTP_ACCEPT = "text/html;charset=UTF-8,application/json";
    private static final String HTTP_CONNECTION = "close";
    /**
     * 80 * 1000 = 80000 ms, used alike for the overall, connect and response timeouts.
     */
    private static final int HTTP_REQUEST_TIMEOUT = 80 * 1000;
    private static final int HTTP_MAX_CONNECTIONS = 30;

    static {
        // Runs once when the class is loaded, before any request can use the client; the two
        // headers are added to every request it sends.
        asyncHttpClient.setTimeout(HTTP_REQUEST_TIMEOUT);
        asyncHttpClient.setResponseTimeout(HTTP_REQUEST_TIMEOUT);
        asyncHttpClient.setConnectTimeout(HTTP_REQUEST_TIMEOUT);
        asyncHttpClient.setMaxConnections(HTTP_MAX_CONNECTIONS);
        asyncHttpClient.addHeader("Content-Type", HTTP_CONTENT_TYPE);
        asyncHttpClient.addHeader("Connection", HTTP_CONNECTION);
    }

    /**
     * 便于获取asyncHttpClient的参数
     * @return
     */
    public static AsyncHttpClient getAsyncHttpClient() {
        // Exposes the shared instance, so changing it affects every caller, not only the one that
        // asked.
        return asyncHttpClient;
    }

    /**
     * Sends straight through with no wrapper, so the handler sees every status and no retry
     * happens; no Context is attached, so cancelRequests cannot match it.
     */
    public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        asyncHttpClient.post(url, params, responseHandler);
    }

    /**
     * Sends with no Context, no params and no wrapper, so the handler gets the client's raw
     * callbacks.
     */
    public static void post(String url, ResponseHandlerInterface responseHandler) {
        asyncHttpClient.post(url, responseHandler);
    }

    public static void post(Context context, String url, HashMap<String, String> params, aa textHttpResponseHandler) {
        post(context, url, params, textHttpResponseHandler, RETRY_COUNT);
    }

    public static void post(Context context, String url, HttpEntity entity, aa textHttpResponseHandler) {
        post(context, url, entity, textHttpResponseHandler, RETRY_COUNT);
    }

    public static void get(Context context, String url, HttpEntity entity, aa textHttpResponseHandler) {
        get(context, url, entity, textHttpResponseHandler, RETRY_COUNT);
    }

    public static void delete(Context context, final String url, final HttpEntity entity, final aa textHttpResponseHandler) {
        delete(context, url, entity, textHttpResponseHandler, RETRY_COUNT);
    }

    /**
     * 发送delete请求，失败时按retryCount补发
     *
     * @param context
     * @param url
     * @param entity
     * @param textHttpResponseHandler
     * @param retryCount              补发次数
     */
    public static void delete(final Context context, final String url, final HttpEntity entity, final aa textHttpResponseHandler, final int retryCount) {
        // The request carries the body entity with the JSON content type, and the anonymous
        // handler stands between the client and the caller.
        asyncHttpClient.delete(context, url, entity, HTTP_CONTENT_TYPE, new aa() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Worked case: starting at -2, the first two failures each resend, with the count
                // raised to -1 and then 0, and the third failure is reported.
                if (retryCount < 0) {
                    delete(context, url, entity, textHttpResponseHandler, retryCount + 1);
                } else {
                    textHttpResponseHandler.onFailure(statusCode, headers, responseString, throwable);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any 2xx status is passed on, e.g. 204; other statuses reaching onSuccess produce
                // no callback to the caller.
                if (statusCode >= 200 && statusCode < 300) {
                    try {
                        textHttpResponseHandler.onSuccess(statusCode, headers, responseString);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoginInvalid(String invalidMessage) {
                textHttpResponseHandler.onLoginInvalid(invalidMessage);
            }
        });
    }

    public static void get(final Context context, final String url, final HttpEntity entity, final aa textHttpResponseHandler, final int retryCount) {

        // Same wrapping as delete, sent as a GET with the entity and the JSON content type.
        asyncHttpClient.get(context, url, entity, HTTP_CONTENT_TYPE, new aa() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (retryCount < 0) {
                    get(context, url, entity, textHttpResponseHandler, retryCount + 1);
                } else {
                    textHttpResponseHandler.onFailure(statusCode, headers, responseString, throwable);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Unlike delete and the entity post, only exactly 200 is forwarded here, so a 204
                // reply reaches the caller through no callback.
                if (statusCode == 200) {
                    try {
                        textHttpResponseHandler.onSuccess(statusCode, headers, responseString);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoginInvalid(String invalidMessage) {
                textHttpResponseHandler.onLoginInvalid(invalidMessage);
            }
        });
    }

    public static void post(final Context context, final String url, final HttpEntity entity, final aa textHttpResponseHandler, final int retryCount) {
        asyncHttpClient.post(context, url, entity, HTTP_CONTENT_TYPE, new aa() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only this overload logs its failures, including the status, body and throwable
                // message (empty when the throwable is null).
                LogUtils.show(TAG, "post-onFailure");
                if (retryCount < 0) {
                    LogUtils.show(TAG, "post-onFailure 再次请求" + (retryCount + 1));
                    post(context, url, entity, textHttpResponseHandler, retryCount + 1);
                } else {
                    LogUtils.show(TAG, "post-onFailure 直接告知失败" + statusCode +"\r\nresponseString= "+ responseString+ "\r\nthrowable= "+( throwable == null? "" :throwable.getMessage()));
                    textHttpResponseHandler.onFailure(statusCode, headers, responseString, throwable);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (statusCode >= 200 && statusCode < 300) {
                    try {
                        textHttpResponseHandler.onSuccess(statusCode, headers, responseString);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoginInvalid(String invalidMessage) {
                textHttpResponseHandler.onLoginInvalid(invalidMessage);
            }
        });
    }

    public static void post(final Context context, String url, final HashMap<String, String> params, final aa textHttpResponseHandler, final int retryCount) {
        // A null or empty map leaves the params null, so the request goes out with no form
        // parameters.
        RequestParams requestParams = null;
        if (params != null && params.size() > 0) {
            requestParams = new RequestParams(params);
        }
        asyncHttpClient.post(context, url, requestParams, new aa() {

            @Override
            public void onLoginInvalid(String invalidMessage) {
                textHttpResponseHandler.onLoginInvalid(invalidMessage);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (statusCode == 200) {
                    try {
                        textHttpResponseHandler.onSuccess(statusCode, headers, responseString);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (retryCount < 0) {
                    // The resend reuses the original map, so a new RequestParams is built from it
                    // on each attempt.
                    post(context, url, params, textHttpResponseHandler, retryCount + 1);
                } else {
                    textHttpResponseHandler.onFailure(statusCode, headers, responseString, throwable);
                }
            }
        });
    }

    /**
     * Unwrapped like the other direct calls, but the Context lets cancelRequests find it.
     */
    public static void post(final Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        asyncHttpClient.post(context, url, params, responseHandler);
    }

    private static class ResultData {
        @com.google.gson.annotations.Expose
        @SerializedName(value = "code")
        String code;
        @com.google.gson.annotations.Expose
        @SerializedName(value = "success")
        boolean success;
    }

    public static void cancelRequests(Context context) {
        // A null Context is ignored; otherwise every request started with this Context is
        // cancelled, and true lets running ones be interrupted.
        if (context != null) {
            asyncHttpClient.cancelRequests(context, true);
        }
    }

    /**
     * Loads a JKS trust store from a raw resource through the application instance and builds a
     * MySSLSocketFactory from it; any of the listed exceptions is printed and null is returned
     * instead.
     */
    private static SSLSocketFactory getSocketFactory() {
        try {
            KeyStore trustStore = KeyStore.getInstance("JKS");
            InputStream trustStream = App.sInstance.getApplicationContext().getResources().openRawResource(R.raw.meldarix_sit);
            trustStore.load(trustStream, "".toCharArray());
            return new MySSLSocketFactory(trustStore);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
