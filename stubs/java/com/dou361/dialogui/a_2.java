// Stand-in for DialogUI (com.dou361.dialogui): a built dialog, ready to show.
package com.dou361.dialogui;

import android.app.Dialog;

public class a_2 {

    private final Dialog dialog;

    a_2(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog. */
    public Dialog a() {
        dialog.show();
        return dialog;
    }
}
