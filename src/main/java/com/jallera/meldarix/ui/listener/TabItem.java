/*
 * Contract for a tab that gives drawable resource ids for its unselected and selected icons, plus
 * a title.
 */
package com.jallera.meldarix.ui.listener;

import android.support.annotation.DrawableRes;

public interface TabItem {
    @DrawableRes
    int getTabUnselectedIcon();

    @DrawableRes
    int getTabSelectedIcon();

    String getTabTitle();
}
