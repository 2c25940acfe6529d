/*
 * Adds a user session layer on top of the proxy presenter from ServiceRegistry. getToken registers
 * the device as a guest of type T when no session exists, stores the returned token and posts the
 * outcome on the event bus. userLogin and getUserInfo forward to the same proxy, and getUserInfo
 * skips guest users. getIdentifyCode chooses between the device serial and the Android ID to
 * identify the device in these requests.
 */
package meldarix.user;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.logging.util.LogHelper;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;

import org.simple.eventbus.EventBus;

/**
 * user Action
 *
 */
public class UserAction extends BaseUserAction {

    private Context mContext;
    /**
     * A format string: callers pass their message as its single %s argument.
     */
    public final String TAG = "UserAction : %s";
    public UserAction(){}
    public UserAction(Context context){
        mContext = context;
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void getToken() {
        String type = SPUtils.getUserType();
        TextUtils.isEmpty(type);
        // 用户已经存在不需要获取
        if (SessionManager.getInstance().getSessionData() != null) return;
        LogHelper.debug("UserAction 不存在 重新获取 ....");
        // The same identifier fills both the identify code and the Android ID field.
        TourismBodyBuilder  tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setIdentifyCode(getIdentifyCode())
                .setAndroidID(getIdentifyCode())
                .setOs(GlobVars.newInstance().getOs())
                .setType("T")
                .setDevice(GlobVars.newInstance().getDevice())
                .setPlatform("android")
                .create();
        ServiceRegistry.getProxyPresentClient().getProxy().userRegister(tourismBodyBuilder, new APPView.USER_REGISTER() {
            @Override
            public void showRegister(TokenBean tokenEntity) {
                LogHelper.debug(TAG, "getToken success and tokenBean is "+tokenEntity);
                // On success the first-start flag is cleared and the token data stored before the
                // event is posted, so subscribers can already read the new token.
                SPUtils.updateOrSaveBoolean("isFirstStart", false);
                TokenUtils.updateToken(tokenEntity.getData());
                // 执行广播，通知其他需要用到 token 的 地方
                EventBus.getDefault().post("EVENT_BUS_LOGIN_SUCCESS", "EVENT_BUS_LOGIN_STATUS");
            }

            @Override
            public void error(ErrorModel error) {
                // Success and failure share the tag EVENT_BUS_LOGIN_STATUS, and subscribers tell
                // them apart by the posted string.
                EventBus.getDefault().post("EVENT_BUS_LOGIN_FAILED", "EVENT_BUS_LOGIN_STATUS");
            }
        });
    }

    @Override
    public void userLogin(TourismBodyBuilder tourismBodyBuilder, APPView.USER_LOGIN user_login) {
        ServiceRegistry.getProxyPresentClient().getProxy().userLogin(tourismBodyBuilder, user_login);
    }

    /**
     * 获取手机唯一标示
     * @return  android id or serialNO
     */
    public String getIdentifyCode(){
        String androiId = Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialNumber = Build.SERIAL;
        LogHelper.debug("androidID %s , serialNumber = %s", androiId, serialNumber);
        // The serial is used unless it reads unknown in any letter case. In that case the Android
        // ID is used, unless it is empty, when the serial is returned anyway. So a serial of
        // unknown with an empty Android ID yields unknown.
        return (!"unknown".equals(serialNumber.toLowerCase()) || TextUtils.isEmpty(androiId)) ? serialNumber : androiId;
    }


    @Override
    public void getUserInfo(APPView.USER_INFO user_info) {
        String userType = SPUtils.getUserType();
        LogHelper.debug(TAG," 当前获取用户信息，用户类型：userType = "+userType);
        // Guest users of type T get no request, and user_info is never called back.
        if ("T".equals(userType)) {
            return;
        }
        // The request body is built with no fields set.
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .create();
        ServiceRegistry.getProxyPresentClient().getProxy().userInfo(tourismBodyBuilder, user_info);
    }
}
