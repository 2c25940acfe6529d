/*
 * Turns messages from the wheel's timer tasks into view work on this handler's looper. The redraw
 * message invalidates the view, the fling message sent when a fling dies out starts a FLING smooth
 * scroll, and the settle message sent when that scroll ends reports the selection.
 */
package com.jallera.meldarix.widget.wheelview;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler {
    public static final int MSG_REDRAW = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_SETTLE = 3000;
    final WheelView wheelView;


    WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case MSG_REDRAW:
                this.wheelView.invalidate();
                break;
            case MSG_FLING:
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_SETTLE:
                this.wheelView.notifyItemSelected();
        }
    }
}
