/*
 * Hands each fling that the GestureDetector reports to the wheel's startFling, using only the
 * vertical velocity, and returns true to mark the event consumed.
 */
package com.jallera.meldarix.widget.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;


    FlingGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.startFling(velocityY);
        return true;
    }
}
