// Stand-in for DialogUI (com.dou361.dialogui): builds a titled single-choice dialog on the platform's AlertDialog.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;

import com.dou361.dialogui.d.e_2;

public class b_2 {

    /** A dialog listing items with the checked one marked; picking an item tells the listener and closes the dialog. */
    public static a_2 a(Context context, String title, int checkedItem, final String[] items, final e_2 listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, (d, which) -> {
                    d.dismiss();
                    listener.a(items[which], which);
                })
                .create();
        return new a_2(dialog);
    }
}
