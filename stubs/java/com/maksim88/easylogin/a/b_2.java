// Stand-in for EasyLogin (com.maksim88.easylogin.a.b_2, the sign-in listener).
package com.maksim88.easylogin.a;

import com.maksim88.easylogin.networks.SocialNetwork;

public interface b_2 {
    void onLoginSuccess(SocialNetwork.Network network);

    void onError(SocialNetwork.Network network, String message);
}
