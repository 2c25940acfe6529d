/*
 * Abstract base for user actions that sends requests through the registry's proxy client, using
 * the request body given at construction. Token refresh and registration are implemented: on
 * success they store the returned token through TokenUtils and notify the UserView, and on failure
 * they pass the error model to userActionFail. Login, logout and user info do nothing here and are
 * left for subclasses to override.
 */
package meldarix.user.model;

import com.logging.core.Logger;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.TokenUtils;

public abstract class User implements IUser {
  private static final String TAG = "User==> %s";

  /**
   * The request body for every call; it stays null when the object is built with the no-argument
   * constructor.
   */
  TourismBodyBuilder tourismBodyBuilder;

  public User(TourismBodyBuilder tourismBodyBuilder) {
    this.tourismBodyBuilder = tourismBodyBuilder;
  }

  public User() {
  }

  @Override
  public void refreshToken(UserView userAction) {
    ServiceRegistry
        .getProxyPresentClient()
        .getProxy()
        .authRefresh(tourismBodyBuilder, new APPView.AUTH_REFRESH() {
          @Override
          public void error(ErrorModel errorModel) {
            Logger.info(TAG, "refresh token  failed ------>\t");
            userAction.userActionFail(errorModel);
          }

          @Override
          public void showAuthRefresh(TokenBean tokenBean) {
            // The token is stored before the caller is told of success, so code that reacts to
            // userActionSuccess already sees the new token.
            TokenUtils.updateToken(tokenBean.getData());
            Logger.info(TAG, "refresh token  success ++++++>\t" + tokenBean.toString());
            userAction.userActionSuccess();
          }
        });
  }

  @Override
  public void getUserInfo(UserView view) {

  }

  @Override
  public void login(UserView view) {

  }

  @Override
  public void logout(UserView view) {


  }

  @Override
  public void register(UserView userAction) {
    ServiceRegistry
        .getProxyPresentClient()
        .getProxy()
        .userRegister(tourismBodyBuilder, new APPView.USER_REGISTER() {

          @Override
          public void showRegister(TokenBean tokenBean) {
            Logger.info(TAG, "register  success ++++++>\t" + tokenBean.toString());
            // Registration still counts as success when the response carries no token data; only
            // the token update is skipped.
            if (tokenBean != null && tokenBean.getData() != null) {
              Logger.info("TokenBean---" + tokenBean.toString());
              TokenUtils.updateToken(tokenBean.getData());
            }
            userAction.userActionSuccess();
          }

          @Override
          public void error(ErrorModel errorModel) {
            Logger.info(TAG, "注册用户失败 ------->\t" + errorModel.getMsg());
            userAction.userActionFail(errorModel);
          }
        });
  }

}
