// Stand-in for RxTools (com.vondear.rxtools, obfuscated RxFileTool): external storage and file checks.
package com.vondear.rxtools;

import android.os.Environment;

import java.io.File;

public class r {
    /** True when external storage is mounted. */
    public static boolean b() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean k(String path) {
        return path != null && new File(path).exists();
    }
}
