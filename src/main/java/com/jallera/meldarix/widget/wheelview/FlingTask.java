/*
 * Timer task that slows a fling down. Each run moves totalScrollY by a hundredth of the velocity,
 * reduces the velocity by 20 toward zero and posts a redraw. Once the speed is 20 or less, it
 * calls cancelFuture and posts the fling message.
 */
package com.jallera.meldarix.widget.wheelview;

import java.util.TimerTask;

final class FlingTask extends TimerTask {
    final WheelView wheelView;
    final float initialVelocity;
    float velocity;


    FlingTask(WheelView wheelView, float v) {
        this.wheelView = wheelView;
        this.initialVelocity = v;
        // sentinel: the initial velocity has not been taken over yet
        this.velocity = 2.1474836E9F;
    }

    @Override
    public final void run() {
        if(this.velocity == 2.1474836E9F) {
            // The first run takes over the start velocity, capped at 2000 in either direction; for
            // example, 3500 becomes 2000, which moves 20 pixels on that run.
            if(Math.abs(this.initialVelocity) > 2000.0F) {
                if(this.initialVelocity > 0.0F) {
                    this.velocity = 2000.0F;
                } else {
                    this.velocity = -2000.0F;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if(Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(2000);
        } else {
            int i = (int)(10.0F * this.velocity / 1000.0F);
            this.wheelView.totalScrollY -= i;
            float j;
            if(!this.wheelView.isLoop) {
                j = this.wheelView.itemHeight;
                // When the wheel does not loop, reaching either end clamps the scroll there and
                // sets the velocity to 40 away from that end. The step below cuts it to 20, so the
                // next run stops.
                if(this.wheelView.totalScrollY <= (int)(-this.wheelView.initPosition * j)) {
                    this.velocity = 40.0F;
                    this.wheelView.totalScrollY = (int)(-this.wheelView.initPosition * j);
                } else if(this.wheelView.totalScrollY >= (int)((this.wheelView.items.size() - 1 - this.wheelView.initPosition) * j)) {
                    this.wheelView.totalScrollY = (int)((this.wheelView.items.size() - 1 - this.wheelView.initPosition) * j);
                    this.velocity = -40.0F;
                }
            }

            if(this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }
            this.wheelView.handler.sendEmptyMessage(1000);
        }
    }
}
