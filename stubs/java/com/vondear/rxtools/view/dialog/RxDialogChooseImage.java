// Stand-in for RxTools (com.vondear.rxtools.view.dialog.RxDialogChooseImage): camera / gallery / cancel chooser.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtools.RxPhotoTool;

public class RxDialogChooseImage extends Dialog {
    private static final int CAMERA_REQUEST = 5001;
    private static final int GALLERY_REQUEST = 5002;

    public enum LayoutType {
        NO_TITLE
    }

    private final TextView camera;
    private final TextView file;
    private final TextView cancel;

    /**
     * The layout type is ignored, while the library's dialog picks a layout with or without a
     * title from it.
     */
    public RxDialogChooseImage(Activity activity, LayoutType type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        camera = item(activity, root);
        file = item(activity, root);
        cancel = item(activity, root);
        camera.setOnClickListener(v -> {
            RxPhotoTool.imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.imageUriFromCamera);
            activity.startActivityForResult(intent, CAMERA_REQUEST);
            dismiss();
        });
        file.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent.setType("image/*"), GALLERY_REQUEST);
            dismiss();
        });
        cancel.setOnClickListener(v -> dismiss());
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Items get no text here, unlike the library's dialog, whose camera, album and cancel items
     * are labelled.
     */
    private static TextView item(Activity activity, LinearLayout root) {
        TextView tv = new TextView(activity);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        root.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /** The camera item. */
    public TextView a() {
        return camera;
    }

    /** The local-file item. */
    public TextView b() {
        return file;
    }

    /** The cancel item. */
    public TextView c() {
        return cancel;
    }
}
