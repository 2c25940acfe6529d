/*
 * Callback that reports a state code together with its new on or off value.
 */
package com.jallera.meldarix.ui.listener;

public interface IndexToggleListener {

    void onIndexToggled(int stateCode, boolean newState);
}
