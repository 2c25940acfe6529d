package com.jallera.meldarix.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.jallera.meldarix.utils.CONTACT;

import java.io.File;

/**
 * Turns the server's relative media paths (images, audio, video) into URLs under the
 * server's resource base. Full URLs and local files pass through unchanged.
 */
public class OssUploader {

    private static final OssUploader INSTANCE = new OssUploader();
    public static OssUploader getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: paths resolve against the server's resource base. */
    public void init(Context context) {
    }

    public String buildPath(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://") || new File(path).exists()) {
            return path;
        }
        return CONTACT.NetWork.API_RES_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    public String getPath(String path) {
        return buildPath(path);
    }
}
