// Stand-in for EasyLogin (com.maksim88.easylogin.networks.SocialNetwork): a sign-in network; c() its access token, null while not signed in.
package com.maksim88.easylogin.networks;

import com.maksim88.easylogin.a_2;

public abstract class SocialNetwork {

    public enum Network {
        FACEBOOK
    }

    private final Network network;

    protected SocialNetwork(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    public a_2 c() {
        return null;
    }
}
