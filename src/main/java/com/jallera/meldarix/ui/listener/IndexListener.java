/*
 * Callback told when an index is selected and when it changes.
 */
package com.jallera.meldarix.ui.listener;

public interface IndexListener {

    void onIndexSelected(int index);

    void onIndexChanged(int index);
}
