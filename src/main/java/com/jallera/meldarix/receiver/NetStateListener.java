/*
 * Callback contract for network changes, with the two state codes passed to it.
 */
package com.jallera.meldarix.receiver;

public interface NetStateListener {

    public int STATE_CONNECTED = 1;


    public int STATE_DISCONNECTED = 0;


    public void onNetStateChanged(int newState);


}
