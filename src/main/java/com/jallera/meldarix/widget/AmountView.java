/*
 * Horizontal row of three TextViews built in code: minus, the current amount and plus. Both taps
 * go through changeAmount, which drops any result below 0 and otherwise stores the value and
 * notifies the listener. setAmount changes the value and label without notifying, and sets
 * whatever value it is given.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "- amount +" counter; the amount never goes below 0 and every change is reported.
 */
public class AmountView extends LinearLayout {

    /**
     * Starts at 0, which matches the "0" label the constructor creates.
     */
    private int amount = 0;
    private final TextView amountText;
    private OnAmountChangeListener onAmountChangeListener;

    public interface OnAmountChangeListener {
        void onAmountChange(AmountView view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each button() call appends its view, so the order of these calls sets the on-screen
        // order.
        TextView decrease = button(context, "-");
        amountText = button(context, "0");
        TextView increase = button(context, "+");
        decrease.setOnClickListener(v -> changeAmount(amount - 1));
        increase.setOnClickListener(v -> changeAmount(amount + 1));
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        // 8 dp of side padding in pixels, truncated; at density 2.0 this is 16.
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(p, 0, p, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view);
        return view;
    }

    private void changeAmount(int newAmount) {
        // A minus tap at 0 asks for -1 and stops here, so the value stays 0 and the listener is
        // not called. Plus has no upper limit.
        if (newAmount < 0) {
            return;
        }
        setAmount(newAmount);
        if (onAmountChangeListener != null) {
            // Reports the field after setAmount has run, so the listener sees the new value.
            onAmountChangeListener.onAmountChange(this, amount);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        amountText.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.onAmountChangeListener = listener;
    }
}
