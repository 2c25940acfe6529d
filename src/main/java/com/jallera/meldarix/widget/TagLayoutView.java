/*
 * Creates each tag as a rounded TextView and positions tags with a row-wrapping pass that runs
 * twice: once in onMeasure to get the height and once in onLayout to place children. The two
 * passes apply the same wrapping rule to the same measured widths, so a change to one must be
 * copied into the other or tags can land outside the measured height. Clicks report the tag's
 * current child index and its text.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Flow layout of text tags: tags fill a row and wrap to the next; a tap reports the tag's
 * position and text.
 */
public class TagLayoutView extends ViewGroup {

    /**
     * Gap between tags in both directions, and the base unit for tag padding and corner radius: 8
     * dp in pixels.
     */
    private final int spacing;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagDelete(int position);
    }

    public TagLayoutView(Context context) {
        this(context, null);
    }

    public TagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void addTag(String text) {
        // Appends at the end.
        addTag(text, getChildCount());
    }

    public void addTag(String text, int position) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextColor(Color.DKGRAY);
        // Horizontal padding is twice the spacing and vertical padding half of it, e.g. 32 and 8
        // px at density 2.
        tag.setPadding(2 * spacing, spacing / 2, 2 * spacing, spacing / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(2 * spacing);
        tag.setBackground(background);
        tag.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                // The index is looked up at click time, so it follows inserts and removals made
                // after the tag was created.
                onTagClickListener.onTagClick(indexOfChild(v), ((TextView) v).getText().toString());
            }
        });
        // Positions above the child count are clamped, so they append.
        addView(tag, Math.min(position, getChildCount()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The available row width excludes horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check puts a tag wider than the row on a row by itself rather than
            // wrapping before it. Example: with maxWidth 300, spacing 16 and widths 120, 120, 80,
            // the first tag goes at 0 (x becomes 136) and the second at 136 (256 ≤ 300, x becomes
            // 272); the third needs 272 + 80 = 352 > 300, so it starts a new row at y = row height
            // + 16.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes the trailing gap, so the wrap test already counts the space before the
            // next tag.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is every finished row with its gap, plus the last row's height and the vertical
        // padding; resolveSize then fits it to the parent's height spec.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size, even for wrap_content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width, which matches the measure pass when the parent honours the
        // measured width.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Children are placed at their measured size, offset by the padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
