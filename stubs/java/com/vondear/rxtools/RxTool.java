// Stand-in for RxTools (com.vondear.rxtools.RxTool): keeps the application context; MD5 keys.
package com.vondear.rxtools;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {
    private static Context context;

    /** init: keeps the application context for the other tools (toasts). */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The kept application context. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTools not initialised: call RxTool.init(Context)");
        }
        return context;
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String a(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
