// Stand-in for RxTools (com.vondear.rxtools.RxPhotoTool): the camera picture's Uri.
package com.vondear.rxtools;

import android.net.Uri;

public class RxPhotoTool {
    /** Where the last camera capture was asked to write its picture (set by RxDialogChooseImage). */
    public static Uri imageUriFromCamera;
}
