/*
 * Contract for user account actions, each reporting back through a UserView, plus shared request
 * codes (distinct values 0x10 to 0x14) and tag strings.
 */
package meldarix.user.model;

public interface IUser {
  int REQUEST_REGISTER = 0X11;
  int REQUEST_LOGIN = 0X12;
  int REQUEST_EDIT = 0X13;
  int USER_FIRST_ENTER = 0X10;
  int TOKEN_RESET = 0X14;

  String FIRST_ENTER = "FIRST_ENTER";
  String TOKEN_RESET_TAG = "TOKEN_RESET";

  void login(UserView userAction);
  void logout(UserView userAction);
  void getUserInfo(UserView userAction);
  void refreshToken(UserView userAction);
  void register(UserView userAction);

}
