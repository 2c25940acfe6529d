// Stand-in for RxTools (com.vondear.rxtools.RxFileTool): external storage and file checks.
package com.vondear.rxtools;

import android.os.Environment;

import java.io.File;

public class RxFileTool {
    /** True when external storage is mounted. */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
