/*
 * Decodes a Bitmap from an int resource for a given Context.
 */
package com.jallera.meldarix.widget.scrollingimageview;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapLoader {
  public Bitmap loadBitmap(Context context, int resource);
}
