/*
 * Declares the user account operations a subclass must supply: fetching user info, getting and
 * refreshing a token, and logging in, with info and login results returned through the APPView
 * views passed in.
 */
package meldarix.user;

import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;

public abstract class BaseUserAction {
    /**
     * 获取用户信息
     */
    public abstract void getUserInfo(APPView.USER_INFO userInfoView);

    /**
     * 更新token
     */
    public abstract  void refreshToken();

    /**
     * 得到Token
     */
    public abstract  void getToken();

    /**
     * 用户登录
     */
    public abstract void userLogin(TourismBodyBuilder body,APPView.USER_LOGIN view);


}
