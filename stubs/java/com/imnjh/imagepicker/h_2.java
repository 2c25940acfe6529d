// Stand-in for ImagePicker (com.imnjh.imagepicker): picking opens the platform's document picker (ACTION_GET_CONTENT), whose result goes to the caller's onActivityResult.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class h_2 {

    static f_2 config;

    private final Activity activity;
    private int maxCount = 1;
    private FileChooseInterceptor interceptor;
    private boolean showCamera;
    private String cropFilePath;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets up the picker once for the whole app. */
    public static void a(f_2 pickerConfig) {
        config = pickerConfig;
    }

    public static h_2 a(Activity activity) {
        return new h_2(activity);
    }

    /** Sets how many images may be picked. */
    public h_2 c(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public h_2 a(FileChooseInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public h_2 a(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Sets the file the picked image is cropped into. */
    public h_2 a(String cropFilePath) {
        this.cropFilePath = cropFilePath;
        return this;
    }

    /** Opens the picker; the result comes back under requestCode. */
    public void e(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
