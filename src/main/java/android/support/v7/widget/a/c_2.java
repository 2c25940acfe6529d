/*
 * Provides two ItemTouchUIUtil implementations that move a touched item by setting its view
 * translation rather than drawing on the canvas. b_2 applies dX and dY in onDraw and zeroes them
 * in clearView. a_2 extends this by lifting the view's elevation once per drag, keeping the prior
 * elevation in a view tag that clearView restores and then clears. A tag left in place would make
 * the next drag skip the lift, so clearView has to follow each drag.
 */
package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class c_2 {

    /**
     * Position is carried entirely by translation, so onSelected and onDrawOver have nothing to
     * do.
     */
    static class b_2 implements android.support.v7.widget.helper.ItemTouchUIUtil {

        @Override
        public void onSelected(View itemView) {
        }

        @Override
        public void clearView(View itemView) {
            // Both axes are reset so a recycled view does not keep the last drag offset.
            itemView.setTranslationX(0.0f);
            itemView.setTranslationY(0.0f);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The canvas is ignored; the offsets become the view's translation directly.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }
    }

    /**
     * Extends the plain translation with lifting: while the item is actively dragged, it is raised
     * one unit above the highest ViewCompat.getElevation value among its siblings.
     */
    static class a_2 extends b_2 {

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                // The tag doubles as a once-per-drag flag: only the first active frame finds it
                // null and lifts the view, and later frames skip the lift.
                Object originalElevation = view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = Float.valueOf(ViewCompat.getElevation(view));
                    // Example: siblings at elevations 2 and 4 give the dragged view 1 + 4 = 5.
                    ViewCompat.setElevation(view, 1.0f + a(recyclerView, view));
                    view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // Translation is applied on every frame, whether or not the item is active.
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Returns the largest ViewCompat.getElevation value among the other children, or 0 when there are none. The
         * dragged view is skipped so it cannot raise itself further on each call.
         */
        private float a(RecyclerView recyclerView, View itemView) {
            int childCount = recyclerView.getChildCount();
            float max = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > max) {
                        max = elevation;
                    }
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            Object tag = view.getTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation);
            // The instanceof check restores only a Float tag; any other tag value is still cleared
            // below.
            if (tag != null && (tag instanceof Float)) {
                ViewCompat.setElevation(view, ((Float) tag).floatValue());
            }
            // Clearing the tag lets the next drag record a fresh original elevation.
            view.setTag(android.support.v7.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
