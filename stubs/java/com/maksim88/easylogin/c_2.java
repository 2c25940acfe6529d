// Stand-in for EasyLogin (com.maksim88.easylogin.c_2, the EasyLogin registry): holds the social networks the code adds.
package com.maksim88.easylogin;

import android.content.Intent;

import com.maksim88.easylogin.networks.SocialNetwork;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static c_2 instance;
    private final List<SocialNetwork> networks = new ArrayList<>();

    /** Sets up the shared instance once. */
    public static void a() {
        if (instance == null) {
            instance = new c_2();
        }
    }

    /** The shared instance (null before a()). */
    public static c_2 b() {
        return instance;
    }

    /** The networks added so far. */
    public List<SocialNetwork> c() {
        return networks;
    }

    /** The added network of that kind, or null. */
    public SocialNetwork a(SocialNetwork.Network network) {
        for (SocialNetwork n : networks) {
            if (n.getNetwork() == network) {
                return n;
            }
        }
        return null;
    }

    public void a(SocialNetwork network) {
        networks.add(network);
    }

    /** Activity results of a sign-in; none is ever started here. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the networks. */
    public void d() {
        networks.clear();
    }
}
