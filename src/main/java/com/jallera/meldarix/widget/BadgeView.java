/*
 * The first call to show takes the target out of its parent, puts a new FrameLayout at the same
 * index with the target's layout params, and adds the target and then the badge to it. Later calls
 * reuse that container. Each show works out gravity and margins again from the current settings,
 * so setBadgePosition and setBadgeMargin take effect on the next show. setBadgeBackgroundColor
 * changes the shared rounded background at once.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Small rounded count badge laid over a target view (the target is wrapped in a FrameLayout that
 * takes its place in the parent).
 */
public class BadgeView extends AppCompatTextView {

    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;

    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMargin;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        background.setColor(Color.RED);
        // Corner radius of 8 dp, in pixels.
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int p = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(p, 0, p, 0);
        // Starts hidden; only show makes it visible.
        setVisibility(View.GONE);
    }

    public void setBadgeMargin(int dip) {
        // Converted to pixels now and truncated; for example 5 at density 1.5 gives 7.
        badgeMargin = (int) (dip * getResources().getDisplayMetrics().density);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    /** 1 top left, 2 top right, 3 bottom left, 4 bottom right, any other value centre. */
    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void show() {
        // Wrapping happens at most once, because afterwards the badge has a parent. A target
        // without a ViewGroup parent is not wrapped.
        if (getParent() == null && target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The container takes the target's index and original params, so the parent lays it
            // out where the target was.
            parent.addView(container, index, lp);
            // Inside the container the target keeps only its width and height; its other params,
            // such as margins, now belong to the container.
            container.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height));
            // Added after the target, so the badge is drawn on top of it.
            container.addView(this);
        }
        ViewParent container = getParent();
        // When no wrapping happened and nothing else gave the badge a parent, only its visibility
        // changes below.
        if (container != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (badgePosition) {
                case POSITION_TOP_LEFT: lp.gravity = Gravity.TOP | Gravity.START; break;
                case POSITION_TOP_RIGHT: lp.gravity = Gravity.TOP | Gravity.END; break;
                case POSITION_BOTTOM_LEFT: lp.gravity = Gravity.BOTTOM | Gravity.START; break;
                case POSITION_BOTTOM_RIGHT: lp.gravity = Gravity.BOTTOM | Gravity.END; break;
                // For example, setBadgePosition(0) centres the badge.
                default: lp.gravity = Gravity.CENTER; break;
            }
            // The same margin on all four sides moves the badge in from the chosen corner or edge.
            lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
            setLayoutParams(lp);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Only hides the badge; the container stays wrapped around the target.
        setVisibility(View.GONE);
    }
}
