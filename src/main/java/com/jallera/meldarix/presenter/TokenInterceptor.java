/*
 * Inspects each HTTP response as an OkHttp interceptor. It reads the body as text without
 * consuming it and records a user id from successful register responses. When the token looks
 * expired, it retries the request once with a new Authorization header. Expiry means HTTP 401 or a
 * body code of "20" or "21", and it counts only while the network is available and never for the
 * refresh endpoint.
 */
package com.jallera.meldarix.presenter;

import com.logger.core.Logger;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.NetWorkUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";
    private final Charset UTF8 = Charset.forName("UTF-8");

    private String refreshToken = CONTACT.NetWork.API_SERVER_URL + "auth/refresh";
    private String register = CONTACT.NetWork.API_SERVER_URL + "user/register";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE buffers the whole body, and reading a clone of that buffer
        // leaves the original unread so the caller still gets the full body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        //获得返回的结果
        String result = buffer.clone().readString(charset);
        //转换成BaseData

        BaseData f = null;
        try {
            // A body that is not valid JSON leaves f null, which only disables the body-code
            // expiry check below.
            f = SessionManager.gson.fromJson(result, BaseData.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int code = response.code();
        String url = request.url().toString();
        boolean netAvailable = NetWorkUtil.isNetAvailable(App.appContext);
        Logger.d("TokenInterceptor is %s", result);
        if (url.contains(register) && code == 200) {
            try {
                // The uid is stored only for a 200 register response that carries data whose type
                // isRegisteredType rejects.
                TokenBean baseBean = SessionManager.gson.fromJson(result, TokenBean.class);
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        LogUtils.show(TAG, "register");
                        TokenBean.DataBean user = baseBean.getData();
                        if (!SessionManager.getInstance().isRegisteredType(user.getType())) {
                            LogUtils.show(TAG, "register");
                            SessionManager.getInstance().setUserId2(user.getUid());
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Locks on this interceptor instance, so concurrent requests refresh and retry one at a
        // time.
        synchronized (this) {
            // Excluding the refresh URL stops a failing refresh request from starting another
            // refresh.
            if (netAvailable && !url.contains(refreshToken) && (code == 401 || (f != null && ("20".equals(f.getCode()) || "21".equals(f.getCode()))))) {
                LogUtils.show(TAG, "TokenInterceptor =Token过期");
                SessionManager.getInstance().checkAndRefreshToken();
                String refreshedToken = SessionManager.getInstance().getAuthorization();
                LogUtils.show(TAG, "authorization refreshed");

                Request newRequest = request.newBuilder()
                        .header("Authorization", refreshedToken)
                        .build();
                // The first response is closed to release its body before retrying, and the
                // retried response is returned without being checked again.
                if (response.body() != null) {
                    response.body().close();
                }
                return chain.proceed(newRequest);
            }
        }
        return response;
    }
}
