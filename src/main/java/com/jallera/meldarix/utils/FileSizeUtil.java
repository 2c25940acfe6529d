/*
 * Adds up the bytes of a file or of every file under a folder and prints the total in B, KB, MB or
 * GB, switching units at powers of 1024.
 */
package com.jallera.meldarix.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /** Size of a file or folder as text in the fitting unit, e.g. "1.25MB". */
    public static String getAutoFileOrFilesSize(String path) {
        long size = size(new File(path));
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a path it cannot list, so that file's own
        // length counts; a missing path gives length 0, so the result is "0B".
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
