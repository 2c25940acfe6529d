// Stand-in for EasyLogin (com.maksim88.easylogin.networks.a_2, the Facebook network): sign-in service; a sign-in request ends as cancelled (onError, no message).
package com.maksim88.easylogin.networks;

import android.app.Activity;

import com.maksim88.easylogin.a.b_2;

import java.util.List;

public class a_2 extends SocialNetwork {

    public a_2(Activity activity, List<String> permissions) {
        super(Network.FACEBOOK);
    }

    public void a(b_2 listener) {
        listener.onError(Network.FACEBOOK, null);
    }
}
