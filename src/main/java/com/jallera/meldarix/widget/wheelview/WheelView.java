/*
 * Draws a column of strings with the selected row between two lines, and scrolls it by touch. A
 * drag changes totalScrollY directly in whole pixels. A fling seen by the GestureDetector, or
 * lifting the finger, hands the motion to a task on the shared single-thread executor.
 * cancelFuture runs before each new task, so a wheel has at most one task scheduled. The selected
 * index is worked out on demand from initPosition and totalScrollY, wrapping when isLoop is set
 * and clamping otherwise; setItems resets the scroll to zero.
 */
package com.jallera.meldarix.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical picker wheel of strings. The item at initPosition + totalScrollY / itemHeight sits in
 * the middle row; FlingTask and ScrollTask move totalScrollY and WheelHandler redraws, settles and
 * reports the selection (SelectionNotifier).
 */
public class WheelView extends View {

    public enum ACTION {
        FLING, DAGGLE
    }

    private static final int VISIBLE_ITEMS = 5;

    final Handler handler;
    OnItemSelectedListener onItemSelectedListener;
    List<String> items = new ArrayList<>();
    int initPosition;
    /**
     * Pixels scrolled from initPosition; positive values bring later items into the middle row.
     */
    int totalScrollY;
    float itemHeight;
    boolean isLoop = false;

    /** One daemon thread runs the fling and settle steps of every wheel. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float lastY;

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // Rows are 40dp tall, and onMeasure asks for five of them, 200dp, as the wanted height.
        itemHeight = 40 * density;
    }

    public void setItems(List<String> items, int initPosition) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : items;
        // Clamped into range; an empty list gives min(init, -1) = -1, which is then raised to 0.
        this.initPosition = Math.max(0, Math.min(initPosition, this.items.size() - 1));
        this.totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSize() {
        return items.size();
    }

    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        // totalScrollY is divided as a float and rounded, so a row counts as selected once more
        // than half of it has passed the middle. Example: itemHeight 40 and totalScrollY 70 give
        // round(1.75) = 2.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Wraps negative values too: size 5 and position -2 give 3.
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    /**
     * Needs at least one item, since an empty list makes the position -1.
     */
    public String getSelectedItem() {
        return items.get(getSelectedPosition());
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // true allows a task that is mid-step to be interrupted; clearing the field leaves no
            // stale handle for the next call.
            future.cancel(true);
            future = null;
        }
    }

    void startFling(float velocityY) {
        cancelFuture();
        // Steps every 20 ms, starting at once, on the executor thread rather than the UI thread.
        future = EXECUTOR.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 20, TimeUnit.MILLISECONDS);
    }

    /** Scrolls the rest of the way to the nearest whole item. */
    void smoothScroll(ACTION action) {
        cancelFuture();
        int h = (int) itemHeight;
        // The remainder is kept in 0..h-1 even for a negative scroll, and the move goes to
        // whichever whole row is nearer. Example: h 40 and totalScrollY -55 give offset 25, which
        // is above 20, so distance is +15 and the wheel ends at -40; totalScrollY 50 gives offset
        // 10 and distance -10.
        int offset = ((totalScrollY % h) + h) % h;
        int distance = offset > h / 2 ? h - offset : -offset;
        future = EXECUTOR.scheduleWithFixedDelay(new ScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    void notifyItemSelected() {
        if (onItemSelectedListener != null && !items.isEmpty()) {
            // Posted to the view's thread after 200 ms; nothing is posted without a listener or
            // with an empty list.
            postDelayed(new SelectionNotifier(this), 200L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any scheduled task so the shared executor does not keep stepping a detached wheel.
        cancelFuture();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as offered; height asks for five rows, limited by the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // floor keeps offset within 0..itemHeight even when totalScrollY is negative.
        int scrolledItems = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - scrolledItems * itemHeight;
        // half is 3, so seven rows are drawn: the five that fit plus one partly shown beyond each
        // edge.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + scrolledItems + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Distance from the middle as a fraction of three rows; text within half a row of the
            // middle is black, and the rest is grey. Alpha fades with distance but not below 20%:
            // with no offset, the row at i = 1 has distance 1/3 and alpha 170.
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            textPaint.setColor(distance < 0.5f / half ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            // Subtracting half of descent + ascent puts the vertical centre of the text on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures the detector consumes, such as a fling, skip the manual handling below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Stops a scrolling parent from taking over the gesture while the wheel is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                // Only the whole-pixel part of the move is used up, so fractions carry over into
                // the next event. Example: lastY 100 and rawY 97.6 give dy 2.4; 2 is added to
                // totalScrollY and lastY becomes 98.
                lastY -= (int) dy;
                totalScrollY += (int) dy;
                if (!isLoop) {
                    // These limits stop the scroll once item 0 or the last item reaches the middle
                    // row: initPosition 2, itemHeight 40 and 5 items give -80..80.
                    int top = (int) (-initPosition * itemHeight);
                    int bottom = (int) ((items.size() - 1 - initPosition) * itemHeight);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap the wheel to the nearest row.
                smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }
}
