// Stand-in for RxTools (com.vondear.rxtools.RxKeyboardTool): hides and shows the soft keyboard.
package com.vondear.rxtools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class RxKeyboardTool {
    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard shown for the view's window. */
    public static void hideSoftInput(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the field and shows the keyboard for it. */
    public static void b(Context context, EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        imm(context).showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Focuses the field and toggles the keyboard. */
    public static void c(Context context, EditText edit) {
        edit.requestFocus();
        imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
