// Stand-in for FlexboxLayout (com.google.android.flexbox): a RecyclerView layout that puts items in rows, wrapping at the right edge.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * Stored, but layout always places rows, unlike the library, which lays out columns for column
     * directions.
     */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Lays out every item at once with no scrolling; the library recycles offscreen items and
        // scrolls.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view) + margins(view);
            if (!line.isEmpty() && lineWidth + w > width) {
                top = layoutLine(line, width - lineWidth, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += w;
        }
        layoutLine(line, width - lineWidth, top);
    }

    /** Places one line of views from the left and returns the top of the next line. */
    private int layoutLine(List<View> line, int freeSpace, int top) {
        // Only SPACE_BETWEEN spreads items, and any other value packs them left, where the library
        // also centres or right-aligns.
        int gap = justifyContent == JustifyContent.SPACE_BETWEEN && line.size() > 1 ? Math.max(0, freeSpace) / (line.size() - 1) : 0;
        int left = getPaddingLeft();
        int height = 0;
        for (View view : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            layoutDecorated(view, left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            left += w + margins(view) + gap;
            height = Math.max(height, h + lp.topMargin + lp.bottomMargin);
        }
        return top + height;
    }

    private static int margins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }
}
