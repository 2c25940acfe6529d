/*
 * Lets ItemTouchHelper drag rows up and down when their holder implements SwipeAnimator; every
 * other row gets no movement flags and cannot be picked up. Each step of a drag is passed to the
 * adapter if it implements ItemMoveCallback. The holder is told when the drag starts and when its
 * view is cleared.
 */
package com.jallera.meldarix.widget.swipeLayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press drag (up and down) of the rows whose holder is a SwipeAnimator; the move is handed to
 * the adapter (an ItemMoveCallback), and the holder hears press and release. Swiping open is left
 * to SwipeLayout.
 */
public class SwipeHelper extends ItemTouchHelper.Callback {

    public interface ItemMoveCallback {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    public interface SwipeAnimator {
        void onPress();

        void onRelease();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof SwipeAnimator)) {
            return 0;
        }
        // Swipe flags are 0, so no swipe ever reaches onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returning true tells ItemTouchHelper the move happened, whether or not an adapter took
        // it.
        if (adapter instanceof ItemMoveCallback) {
            ((ItemMoveCallback) adapter).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag triggers onPress; idle and swipe states are ignored.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof SwipeAnimator) {
            ((SwipeAnimator) viewHolder).onPress();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the interaction with the row is over, which pairs each onPress with
        // an onRelease.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SwipeAnimator) {
            ((SwipeAnimator) viewHolder).onRelease();
        }
    }
}
