/*
 * Custom view that endlessly scrolls a horizontal strip of bitmaps configured from layout
 * attributes. The constructor loads either one bitmap or a weighted list with a random sequence
 * over it. onDraw tiles bitmaps from the current offset across the clip width, then advances the
 * offset and schedules another frame while running. start, stop and setSpeed only change state and
 * request a redraw, so the frame loop lives in onDraw.
 */
package com.jallera.meldarix.widget.scrollingimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jallera.meldarix.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScrollingImageView extends View {

  /**
   * Static hook shared by every instance and replaceable; the default decodes the resource through
   * BitmapFactory.
   */
  public static BitmapLoader loader = new BitmapLoader() {

    @Override
    public Bitmap loadBitmap(Context context, int resource) {
      return BitmapFactory.decodeResource(context.getResources(), resource);
    }
  };

  private float speed;
  /**
   * X position in pixels of the first tile; it only decreases while running, and onDraw folds it
   * back above minus one bitmap width.
   */
  private float offset;
  private boolean running;

  /**
   * One entry per tile slot, each an index into bitmaps; currentIndex walks it and wraps to 0 at
   * its end.
   */
  private int[] sequence;
  private int currentIndex = 0;
  private List<Bitmap> bitmaps;
  private int bitmapHeight = 0;
  private Rect clipRect = new Rect();

  public ScrollingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    offset = 0;
    boolean autostart = false;
    int[] itemsPerBitmap = new int[] {};

    TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.ParallaxView, 0, 0);
    try {
      // Attribute 0 equal to 0, which includes the case where it is absent, turns autostart on.
      autostart = (ta.getInt(0, 0) == 0);
      speed = ta.getDimension(3, 10);
      int sequenceLength = ta.getInt(2, 1000);

      int itemsPerBitmapResId = ta.getResourceId(1, 0);
      if (itemsPerBitmapResId > 0) {
        itemsPerBitmap = getResources().getIntArray(itemsPerBitmapResId);
      }

      int type = isInEditMode() ? TypedValue.TYPE_STRING : ta.peekValue(4).type;
      switch (type) {
        case TypedValue.TYPE_REFERENCE: {
          int bitmapsResId = ta.getResourceId(4, 0);
          TypedArray bitmapResIds = getResources().obtainTypedArray(bitmapsResId);
          try {
            int totalItems = 0;
            for (int item : itemsPerBitmap) {
              totalItems += item;
            }
            bitmaps = new ArrayList<Bitmap>(Math.max(bitmapResIds.length(), totalItems));
            for (int i = 0; i < bitmapResIds.length(); i++) {
              // Each bitmap is added amount times (at least 1), so a random index picks it in
              // proportion: with itemsPerBitmap {3, 1} and two bitmaps the list holds 4 entries
              // and the first is chosen 3 times in 4.
              int amount = (itemsPerBitmap.length > 0) && (i < itemsPerBitmap.length) ? Math.max(1, itemsPerBitmap[i]) : 1;

              Bitmap bitmap = loader.loadBitmap(getContext(), bitmapResIds.getResourceId(i, 0));
              for (int k = 0; k < amount; k++) {
                bitmaps.add(bitmap);
              }
              // The view's height is the tallest loaded bitmap.
              bitmapHeight = Math.max(bitmap.getHeight(), bitmapHeight);
            }

            Random random = new Random();
            sequence = new int[sequenceLength];
            for (int i = 0; i < sequence.length; i++) {
              sequence[i] = random.nextInt(bitmaps.size());
            }
          }
          finally {
            bitmapResIds.recycle();
          }
          break;
        }
        case TypedValue.TYPE_STRING: {
          Bitmap bitmap = loader.loadBitmap(getContext(), ta.getResourceId(4, 0));
          if (bitmap != null) {
            bitmaps = Collections.singletonList(bitmap);
            sequence = new int[] { 0 };
            bitmapHeight = bitmaps.get(0).getHeight();
          }
          else {
            bitmaps = Collections.emptyList();
          }
          break;
        }
      }
    }
    finally {
      ta.recycle();
    }

    if (autostart) {
      start();
    }
  }

  /**
   * Is this Parallax view currently running.
   */
  public boolean isRunning() {
    return running;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), bitmapHeight);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if ((canvas == null) || bitmaps.isEmpty()) {
      return;
    }

    canvas.getClipBounds(clipRect);

    //Go to the first Bitmap we need so we can pre-draw it
    while (offset <= -getBitmap(currentIndex).getWidth()) {
      offset += getBitmap(currentIndex).getWidth();
      // Wraps around sequence; for example, offset -130 with a 100-wide bitmap becomes -30 and
      // currentIndex moves to the next entry.
      currentIndex = (currentIndex + 1) % sequence.length;
    }

    // Tiles left to right from offset until one reaches the clip width, so partial tiles cover
    // both edges.
    for (float lastX = offset, i = 0; lastX < clipRect.width(); i++) {
      Bitmap bitmap = getBitmap((currentIndex + (int) i) % sequence.length);
      float width = bitmap.getWidth();
      canvas.drawBitmap(bitmap, mirrorX(width, lastX), 0, null);
      lastX += width;
    }

    if (running && (speed != 0)) {
      //Now update the offset with the current Speed used
      offset -= Math.abs(speed);

      //Invalidate this view and request the redraw for the next movement (frame)
      postInvalidateOnAnimation();
    }
  }

  private Bitmap getBitmap(int index) {
    return bitmaps.get(sequence[index]);
  }

  private float mirrorX(float width, float x) {
    // Negative speed reflects each tile across the clip width, so the strip moves the other way
    // while offset still decreases by the absolute speed.
    return (speed < 0) ? (clipRect.width() - width - x) : x;
  }

  /**
   * Start the Parallax animation
   */
  public void start() {
    if (!running) {
      running = true;
      // Schedules the first frame; each onDraw then schedules the next while running stays true.
      postInvalidateOnAnimation();
    }
  }

  /**
   * Stop the Parallax animation
   */
  public void stop() {
    if (running) {
      running = false;
      // Redraws once without scheduling another frame, so the strip holds its current offset.
      invalidate();
    }
  }

  /**
   * Set the speed to use during the animation, negative values will reverse the movement.
   */
  public void setSpeed(float speed) {
    this.speed = speed;
    if (running) {
      postInvalidateOnAnimation();
    }
  }
}
