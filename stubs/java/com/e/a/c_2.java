// Stand-in for EasyPopup (com.e.a): the same chained PopupWindow as com.popup.window.Popup, under its short names.
package com.e.a;

import android.content.Context;
import android.view.View;

import com.popup.window.Popup;

public class c_2 extends Popup {

    /** Creates a popup. */
    public static c_2 s() {
        return new c_2();
    }

    /** Sets the content from a layout. */
    public c_2 a(Context context, int layoutId) {
        setContentView(context, layoutId);
        return this;
    }

    /** Lets the popup take focus and close on a touch outside it. */
    public c_2 c(boolean enable) {
        popupWindow.setFocusable(enable);
        setOutsideTouchable(enable);
        return this;
    }

    /** Builds the popup window. */
    public c_2 b() {
        apply();
        return this;
    }

    public View h() {
        return getContentView();
    }
}
