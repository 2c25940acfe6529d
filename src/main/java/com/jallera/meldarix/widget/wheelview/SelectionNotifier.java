/*
 * Reports the wheel's selected position and item to onItemSelectedListener. It skips negative
 * positions and any position equal to the last one reported; that starts at -1, so the first valid
 * position is always reported.
 */
package com.jallera.meldarix.widget.wheelview;

final class SelectionNotifier implements Runnable {
    public int lastNotifiedPosition;
    final WheelView wheelView;


    SelectionNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
        this.lastNotifiedPosition = -1;
    }

    @Override
    public final void run() {
        if(this.wheelView.getSelectedPosition() < 0) {
            return;
        }

        if(this.wheelView.getSelectedPosition() == this.lastNotifiedPosition) {
            return;
        }

        this.lastNotifiedPosition = this.wheelView.getSelectedPosition();
        this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getSelectedPosition(), this.wheelView.getSelectedItem());
    }
}
