package com.jallera.meldarix.ui.listener;

import android.support.annotation.p;

/**
 * Separate icons are returned for the selected and the unselected tab state.
 */
public interface TabItem {
    @p
    int getTabUnselectedIcon();

    @p
    int getTabSelectedIcon();

    String getTabTitle();
}
