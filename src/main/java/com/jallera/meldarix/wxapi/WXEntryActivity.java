/*
 * Activity that receives WeChat SDK callbacks for sign-in and sharing, and carries a sign-in
 * result through to a login with the app's own backend. onCreate and onNewIntent hand the intent
 * to wxApi, which calls onReq or onResp. A successful sign-in response starts a chain:
 * requestAccessToken trades the code for an openid and access token, fetchUserInfo reads the
 * nickname with them, and loginWithWechat sends both to thirdUserLogin. Each step runs from the
 * previous step's success callback, and any step that fails shows the same error toast and
 * finishes the activity.
 */
package com.jallera.meldarix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.ICronPresenter;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.login.UserRegisterForPhoneActivity;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.RxActivityTool;

import meldarix.user.UserActionAdapter;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are compared with resp.getType() in onResp; a successful response of any other type
     * matches neither case and leaves the activity open.
     */
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_SHARE = 2;
    private IWXAPI wxApi;
    private String appId;
    private String appSecret;
    /**
     * Read only by loginWithWechat; the two earlier requests fetch the proxy from ServiceRegistry
     * again.
     */
    public ICronPresenter presenter;
    public UserActionAdapter userActionAdapter;
    private static final String TAG = "WXEntryActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = "YOUR_WECHAT_APP_ID";
        appSecret = "YOUR_WECHAT_APP_SECRET";
        // The third argument turns on the SDK's signature check; handleIntent then passes the
        // launching intent to onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.handleIntent(getIntent(), this);
        presenter = ServiceRegistry.getProxyPresentClient().getProxy();
        if (userActionAdapter == null) {
            // Supplies the identify code that is sent with the backend login.
            userActionAdapter = new UserActionAdapter(this);
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The stored intent must be replaced, because handleLoginResult reads
        // getIntent().getExtras() to decide whether to set a result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity closes at once.
        Log.e("WXEntryActivity", "onReq: " + baseReq);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String code;
        Log.e("WXEntryActivity", "errStr: " + resp.errStr);
        Log.e("WXEntryActivity", "openId: " + resp.openId);
        Log.e("WXEntryActivity", "transaction: " + resp.transaction);
        Log.e("WXEntryActivity", "errCode: " + resp.errCode);
        Log.e("WXEntryActivity", "getType: " + resp.getType());
        Log.e("WXEntryActivity", "checkArgs: " + resp.checkArgs());
        // Error codes other than the three handled here are only logged, and the activity stays
        // open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case TYPE_AUTH:
                        // The cast holds because getType() matched the sign-in type.
                        code = ((SendAuth.Resp) resp).code;
                        requestAccessToken(code);
                        Log.e("--------", "code: " + code);
                        break;
                    case TYPE_SHARE:
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancelled share closes without a message; a denied or cancelled sign-in shows
                // the error toast first.
                if (TYPE_SHARE != resp.getType()) {
                    ToastUtils.show(this, getResources().getString(R.string.txt_login_third_platform_error));
                }
                this.finish();
                break;
        }
    }

    private void requestAccessToken(String code) {
        // An empty code ends the flow without a request and without finishing the activity.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Builds the token-exchange query from the app id, the app secret, the code and the
        // authorization_code grant type.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + appId + "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code";
        // The secret is masked before the path is logged.
        LogUtils.show(TAG, "path="+path.replace(appSecret, "***"));
        ServiceRegistry.getProxyPresentClient().getProxy().getAccessToken(path, new TourView() {
            @Override
            public void success(Object object) {
                parseAccessToken((ResponseBody)object);
            }

            public void parseAccessToken(ResponseBody response) {
                try {
                    // The body is read once. A reply without openid or access_token makes
                    // getString throw, and the catch turns that into the error toast and finish.
                    JSONObject jsonObject = new JSONObject(response.string());
                    String openid = jsonObject.getString("openid").toString().trim();
                    String access_token = jsonObject.getString("access_token").toString().trim();
                    Log.e("-----", "onResponse:openid " + openid);
                    fetchUserInfo(access_token, openid);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                    WXEntryActivity.this.finish();
                }
            }



            @Override
            public void error(String errorMsg) {
                LogUtils.show(TAG, errorMsg);
                ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                WXEntryActivity.this.finish();
            }
        });
    }

    private void fetchUserInfo(String access_token, final String openid) {
        //這裡就是獲取微信用戶信息的API，我們需要把這個信息傳到後台去。
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        // Requests the profile with the access token and openid from the previous step.
        ServiceRegistry.getProxyPresentClient().getProxy().getUserMsg(path, new TourView() {
            @Override
            public void success(Object object) {
                parseUserInfo((ResponseBody)object);
            }
            public void parseUserInfo(ResponseBody response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.string());
                    //用戶昵稱
                    String nickname = jsonObject.getString("nickname");

                    // sex is read as text and then parsed, so a missing or non-numeric value
                    // throws and takes the error path.
                    int sex =Integer.parseInt(jsonObject.get("sex").toString());
                    //用戶頭像
                    String headimgurl = jsonObject.getString("headimgurl");
                    jsonObject.getString("openid");
                    Log.e("---", "用户基本信息:");
                    Log.e("---", "nickname:" + nickname);
                    Log.e("---", "sex:       " + sex);
                    Log.e("---", "headimgurl:" + headimgurl);
                    // The openid passed on is the one from the token step, captured as a final
                    // parameter.
                    loginWithWechat(openid, nickname);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                    WXEntryActivity.this.finish();

                }
            }



            @Override
            public void error(String errorMsg) {
                ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                WXEntryActivity.this.finish();
                LogUtils.show(TAG, errorMsg);

            }
        });
    }

    private void loginWithWechat(final String openId, final String nickName) {
        String identifyCode = userActionAdapter.getIdentifyCode();
        // Login body for the WC channel, with an empty verification code, area code and mobile.
        // Device, OS and GPS values come from GlobVars, and the coordinates become strings through
        // concatenation.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().setChannel("WC")
                .setOpenId(openId).setNickName(nickName).setDevice(GlobVars.newInstance().getDevice())
                .setVerifyCode("").setAreaCode("").setMobile("").setIdentifyCode(identifyCode)
                .setOs(GlobVars.newInstance().getOs())
                .setPlatform("android")
                .setType("P")
                .setLon(""+GlobVars.newInstance().gps.getLon())
                .setLat(""+GlobVars.newInstance().gps.getLat()).create();
        presenter.thirdUserLogin(builder, new TourView() {
            @Override
            public void success(Object t) {
                handleLoginResult((TokenBean)t);
            }

            public void handleLoginResult(TokenBean bean) {
                Logger.d("Login TokenBean %s\n",bean.toString());
                // Only the code 00 counts as success; anything else shows the error toast and
                // finishes.
                if("00".equals(bean.getCode())) {
                    // A first-time user goes to phone registration with openId and nickName in the
                    // bundle, after a close event is posted.
                    if(bean.getData().isFirst()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openId);
                        bundle.putString("nickName", nickName);
                        EventBus.getDefault().post("true", "close");
                        RxActivityTool.skipActivityAndFinish(WXEntryActivity.this, UserRegisterForPhoneActivity.class, bundle);
                    } else {
                        // A returning user's token is stored first. Both branches then post the
                        // same close and login-success events, and a launch with extras also
                        // returns RESULT_OK to the caller.
                        TokenUtils.updateToken(bean.getData());
                        if(getIntent().getExtras() != null) {
                            Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                            WXEntryActivity.this.setResult(Activity.RESULT_OK, new Intent());
                            EventBus.getDefault().post("true", "close");
                            EventBus.getDefault().post("number", "EVENT_BUS_LOGIN_SUCCESS");
                            WXEntryActivity.this.finish();
                        } else {
                            EventBus.getDefault().post("true", "close");
                            EventBus.getDefault().post("number", "EVENT_BUS_LOGIN_SUCCESS");
                            WXEntryActivity.this.finish();
                        }
                    }
                } else {
                    ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                    WXEntryActivity.this.finish();
                }
            }



            @Override
            public void error(String errorMsg) {
                ToastUtils.show(WXEntryActivity.this, getResources().getString(R.string.txt_login_third_platform_error));
                WXEntryActivity.this.finish();
            }
        });
    }

}
