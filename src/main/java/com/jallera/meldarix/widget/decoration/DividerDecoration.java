/*
 * Reserves gaps around each list item in getItemOffsets and paints divider bars into those gaps in
 * onDraw. Both methods apply the same first/last rules per adapter position, so the lines land
 * where the space was kept. Orientation is read from the layout manager on every call, so one
 * instance follows a list that switches between vertical and horizontal. The decoration keeps a
 * reference to its Builder instead of copying the values, so setters called after build() still
 * change sizes, insets and radius. Colour and dash pattern are fixed once the constructor has set
 * up the Paint.
 */
package com.jallera.meldarix.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the items of a linear list (across for vertical lists, upright for
 * horizontal ones), optionally before the first and after the last item, inset by paddingLeft /
 * paddingRight; plus plain spacing (start/end space before the first and after the last item,
 * top/left space and horizontal/vertical space around every item), left blank.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by every drawDivider call; anti-aliasing keeps the rounded corners smooth.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Builder b;
    private final RectF rect = new RectF();

    private DividerDecoration(Builder builder) {
        this.b = builder;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        // A dash needs at least an on and an off length; with fewer intervals, or none, the bar is
        // drawn solid.
        if (builder.dashIntervals != null && builder.dashIntervals.length >= 2) {
            // DashPathEffect takes floats, so the int intervals are copied into a new array, and
            // later edits to the builder's array do not reach the paint.
            float[] intervals = new float[builder.dashIntervals.length];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = builder.dashIntervals[i];
            }
            paint.setPathEffect(new DashPathEffect(intervals, builder.dashPhase));
        }
    }

    /**
     * Only a LinearLayoutManager (or a subclass) set to HORIZONTAL counts as horizontal; any other
     * manager, or none, is handled as a vertical list.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only position 0 gets leading space: startSpace plus, with showFirst, room for the extra
        // divider. Example: startSpace 8, size 2 and showFirst true give 10; every other position
        // gives 0.
        int before = (position == 0 ? b.startSpace + (b.showFirst ? b.size : 0) : 0);
        // Every item but the last gets one divider's room after it; the last gets that only with
        // showLast, but always gets endSpace. With 4 items, size 2, endSpace 6 and showLast false,
        // positions 0 to 2 get 2 and position 3 gets 6.
        int after = (position < count - 1 || b.showLast ? b.size : 0) + (position == count - 1 ? b.endSpace : 0);
        // Leading and trailing space go on left/right for a horizontal list and on top/bottom for
        // a vertical one.
        if (isHorizontal(parent)) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
        // These spaces apply to every item on top of the above. Halving with integer division
        // loses a pixel on odd values, so horizontalSpace 5 gives 2 on each side.
        outRect.left += b.leftSpace + b.horizontalSpace / 2;
        outRect.right += b.horizontalSpace / 2;
        outRect.top += b.topSpace + b.verticalSpace / 2;
        outRect.bottom += b.verticalSpace / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no thickness nothing is painted, but getItemOffsets still reserves the spacing
        // values.
        if (b.size <= 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children being removed or not yet bound have no adapter position and get no divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // These two tests mirror the before/after rules in getItemOffsets.
            if (position == 0 && b.showFirst) {
                drawDivider(c, parent, child, horizontal, true);
            }
            if (position < count - 1 || b.showLast) {
                drawDivider(c, parent, child, horizontal, false);
            }
        }
    }

    private void drawDivider(Canvas c, RecyclerView parent, View child, boolean horizontal, boolean before) {
        if (horizontal) {
            // Translation is added so the bar moves with an item while it animates; a leading bar
            // sits just left of the child, a trailing one just right of it.
            float x = before ? child.getLeft() + child.getTranslationX() - b.size : child.getRight() + child.getTranslationX();
            // In a horizontal list, paddingLeft and paddingRight inset the bar from the top and
            // bottom, inside the parent's own padding.
            rect.set(x, parent.getPaddingTop() + b.paddingLeft, x + b.size, parent.getHeight() - parent.getPaddingBottom() - b.paddingRight);
        } else {
            // Same on the vertical axis: a leading bar ends at the child's top, and a trailing one
            // starts at its bottom.
            float y = before ? child.getTop() + child.getTranslationY() - b.size : child.getBottom() + child.getTranslationY();
            rect.set(parent.getPaddingLeft() + b.paddingLeft, y, parent.getWidth() - parent.getPaddingRight() - b.paddingRight, y + b.size);
        }
        // A radius of 0 gives plain square corners.
        c.drawRoundRect(rect, b.radius, b.radius, paint);
    }

    public static class Builder {
        private int color;
        private int size;
        private int paddingLeft;
        private int paddingRight;
        private boolean showFirst;
        private boolean showLast;
        private int startSpace;
        private int endSpace;
        private int topSpace;
        private int leftSpace;
        private int horizontalSpace;
        private int verticalSpace;
        private int radius;
        private int dashPhase;
        private int[] dashIntervals;

        public Builder(Context context) {
        }

        public Builder setColor(int color) { this.color = color; return this; }
        public Builder color(int color) { return setColor(color); }

        /**
         * size is both the bar thickness and the gap each divider reserves.
         */
        public Builder setSize(int size) { this.size = size; return this; }
        public Builder size(int size) { return setSize(size); }
        public Builder setHeight(int height) { return setSize(height); }
        public Builder height(int height) { return setSize(height); }
        public Builder setDividerWidth(int width) { return setSize(width); }
        public Builder setLineWidth(int width) { return setSize(width); }

        public Builder setPaddingLeft(int padding) { this.paddingLeft = padding; return this; }
        public Builder paddingLeft(int padding) { return setPaddingLeft(padding); }
        public Builder setLeftPadding(int padding) { return setPaddingLeft(padding); }
        public Builder setMarginLeft(int margin) { return setPaddingLeft(margin); }
        public Builder marginLeft(int margin) { return setPaddingLeft(margin); }

        public Builder setPaddingRight(int padding) { this.paddingRight = padding; return this; }
        public Builder paddingRight(int padding) { return setPaddingRight(padding); }
        public Builder setRightPadding(int padding) { return setPaddingRight(padding); }
        public Builder setMarginRight(int margin) { return setPaddingRight(margin); }
        public Builder marginRight(int margin) { return setPaddingRight(margin); }

        /**
         * Sets both insets to the same value in one call.
         */
        public Builder setPadding(int padding) { this.paddingLeft = padding; this.paddingRight = padding; return this; }

        public Builder setShowFirstDivider(boolean show) { this.showFirst = show; return this; }
        public Builder showFirstDivider(boolean show) { return setShowFirstDivider(show); }
        public Builder setShowFirstLine(boolean show) { return setShowFirstDivider(show); }
        public Builder drawFirstDivider(boolean show) { return setShowFirstDivider(show); }
        public Builder setDrawFirst(boolean show) { return setShowFirstDivider(show); }
        public Builder drawTopEdge(boolean show) { return setShowFirstDivider(show); }
        /**
         * Inverted: true hides the leading divider.
         */
        public Builder setHideFirstDivider(boolean hide) { return setShowFirstDivider(!hide); }

        public Builder setShowLastDivider(boolean show) { this.showLast = show; return this; }
        public Builder showLastDivider(boolean show) { return setShowLastDivider(show); }
        public Builder setShowLastLine(boolean show) { return setShowLastDivider(show); }
        public Builder drawLastDivider(boolean show) { return setShowLastDivider(show); }
        public Builder setDrawLast(boolean show) { return setShowLastDivider(show); }
        public Builder drawBottomEdge(boolean show) { return setShowLastDivider(show); }
        public Builder setHideLastDivider(boolean hide) { return setShowLastDivider(!hide); }

        public Builder setStartSpace(int space) { this.startSpace = space; return this; }
        public Builder setEndSpace(int space) { this.endSpace = space; return this; }
        public Builder setTopSpace(int space) { this.topSpace = space; return this; }
        public Builder setLeftSpace(int space) { this.leftSpace = space; return this; }
        public Builder setHorizontalSpace(int space) { this.horizontalSpace = space; return this; }
        public Builder setVerticalSpace(int space) { this.verticalSpace = space; return this; }

        public Builder setRadius(int radius) { this.radius = radius; return this; }
        public Builder setDashPhase(int dashPhase) { this.dashPhase = dashPhase; return this; }
        /**
         * Kept by reference here; the constructor copies it, so edits made after build() are
         * ignored.
         */
        public Builder setDashIntervals(int[] dashIntervals) { this.dashIntervals = dashIntervals; return this; }

        /**
         * Each call makes a new decoration, but all of them share this builder.
         */
        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
