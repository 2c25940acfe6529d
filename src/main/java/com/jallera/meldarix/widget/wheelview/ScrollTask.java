/*
 * Timer task that eases the wheel by a fixed pixel distance. Each run moves a tenth of what
 * remains, at least one pixel, and posts a redraw; when nothing remains it calls cancelFuture and
 * posts the settle message.
 */
package com.jallera.meldarix.widget.wheelview;

import java.util.TimerTask;

final class ScrollTask extends TimerTask {
    final WheelView wheelView;
    int distance;
    int remaining;
    int step;


    ScrollTask(WheelView wheelView, int distance) {
        this.wheelView = wheelView;
        this.distance = distance;
        this.remaining = 2147483647;
        this.step = 0;
    }

    @Override
    public final void run() {
        if(this.remaining == 2147483647) {
            this.remaining = this.distance;
        }

        // For example, 25 left gives steps of 2, 2 and 2, then 1 on each run. Truncation keeps the
        // step no larger than what remains, so the scroll lands exactly on the distance.
        this.step = (int)((float)this.remaining * 0.1F);
        if(this.step == 0) {
            if(this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if(Math.abs(this.remaining) <= 0) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(3000);
        } else {
            this.wheelView.totalScrollY += this.step;
            this.wheelView.handler.sendEmptyMessage(1000);
            this.remaining -= this.step;
        }
    }
}
