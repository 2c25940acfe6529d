// Stand-in for RxTools (com.vondear.rxtools.view.RxToast): short toasts on the main thread.
package com.vondear.rxtools.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtools.RxTool;

public class RxToast {
    private static void show(CharSequence text) {
        Runnable r = () -> Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Error toast. */
    public static void a(String text) {
        show(text);
    }

    /** Error toast of a string resource. */
    public static void c(int resId) {
        show(RxTool.getContext().getText(resId));
    }

    /** Info toast. */
    public static void d(String text) {
        show(text);
    }

    /** Warning toast. */
    public static void e(String text) {
        show(text);
    }

    /** Normal toast. */
    public static void h(String text) {
        show(text);
    }
}
