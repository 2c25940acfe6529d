/*
 * Callback a user action uses to report success, or failure with an error model.
 */
package meldarix.user.model;

import com.jallera.meldarix.presenter.ErrorModel;

/**
 * Function: login  register View
 */

public interface UserView {

  void userActionSuccess();
  void userActionFail(ErrorModel errorModel);
}
