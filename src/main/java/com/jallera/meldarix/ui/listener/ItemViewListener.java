/*
 * Callback that takes an item index and the View for that item.
 */
package com.jallera.meldarix.ui.listener;

import android.view.View;

public interface ItemViewListener {

    void onItemViewUpdated(int index, View view);
}
