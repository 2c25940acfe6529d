// Stand-in for Facebook Login (com.facebook.login.LoginManager): sign-in service; nobody is ever signed in, so log-out has nothing to do.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
