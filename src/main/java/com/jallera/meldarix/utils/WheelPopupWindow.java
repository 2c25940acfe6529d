/*
 * Base of the day and price selectors. Subclasses pass the items and starting index through this
 * constructor and turn the confirmed choice into their own callback in onConfirm. show() pins the
 * popup to the bottom of the parent's window.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.wheelview.WheelView;

import java.util.List;

/**
 * Bottom popup with cancel / confirm and a WheelView of choices; confirm hands the chosen index
 * and text to onConfirm.
 */
abstract class WheelPopupWindow extends PopupWindow {

    private final View parent;
    private final WheelView wheelView;

    WheelPopupWindow(Activity activity, View parent, List<String> items, int initPosition) {
        super(activity);
        this.parent = parent;
        // 12 dp of button padding, converted to pixels and truncated; at density 2.0 this is 24
        // px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.confirm);
        confirm.setPadding(padding, padding, padding, padding);
        View space = new View(activity);
        bar.addView(cancel);
        // A view with zero width and weight 1 takes all the leftover width, which holds cancel at
        // the left edge and pushes confirm to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        content.addView(bar);
        wheelView = new WheelView(activity);
        wheelView.setItems(items, initPosition);
        content.addView(wheelView);
        // Cancel closes the popup without calling onConfirm.
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            int position = wheelView.getSelectedPosition();
            // The check means subclasses never receive a negative index; the popup closes whether
            // or not onConfirm ran.
            if (position >= 0) {
                onConfirm(position, wheelView.getSelectedItem());
            }
            dismiss();
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, touchable outside and having a non-null background let a touch outside
        // the popup, or Back, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Runs only from the confirm click, never during construction, so subclass fields such as
     * their listener, which are assigned after this constructor returns, are already set.
     */
    abstract void onConfirm(int position, String item);

    public void show() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
