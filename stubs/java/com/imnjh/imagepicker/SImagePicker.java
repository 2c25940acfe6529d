// Stand-in for ImagePicker's SImagePicker (com.imnjh.imagepicker): picking opens the platform's document picker (ACTION_GET_CONTENT), whose result goes to the caller's onActivityResult.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class SImagePicker {

    static PickerConfig config;

    private final Activity activity;
    private int maxCount = 1;
    private FileChooseInterceptor interceptor;
    private boolean showCamera;
    private String cropFilePath;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** Sets up the picker once for the whole app. */
    public static void init(PickerConfig pickerConfig) {
        config = pickerConfig;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    /** Sets how many images may be picked. */
    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SImagePicker a(FileChooseInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public SImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Sets the file the picked image is cropped into. */
    public SImagePicker cropFilePath(String cropFilePath) {
        this.cropFilePath = cropFilePath;
        return this;
    }

    /** Opens the picker; the result comes back under requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
