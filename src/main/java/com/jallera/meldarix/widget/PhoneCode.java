/*
 * Builds a row of CODE_LENGTH equal-width boxes and lays a full-size EditText with transparent
 * text and background over it, so taps and typing go to that EditText. After each text change a
 * watcher copies the digits one per box. Then, if a listener is set, it reports either the
 * complete code or an incomplete state.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input: CODE_LENGTH boxes fed by one hidden EditText; the listener hears when
 * all boxes are filled and when a digit is removed again.
 */
public class PhoneCode extends FrameLayout {

    private static final int CODE_LENGTH = 6;
    /**
     * Filled in the constructor before the watcher is attached, so afterTextChanged always finds
     * every box.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onComplete(String code);

        void onIncomplete();
    }

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(0xFFE0E0E0);
            // The minimum height converts 48 dp to pixels, e.g. 144 px at density 3.
            boxes[i].setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
            // Width 0 with weight 1 splits the row evenly among the boxes; the margins of 8 are
            // raw pixels, not dp.
            LinearLayout.LayoutParams box = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            box.setMargins(8, 8, 8, 8);
            row.addView(boxes[i], box);
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the code at CODE_LENGTH digits, so it never outgrows the boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text means the typed digits are seen only through the boxes.
        input.setTextColor(Color.TRANSPARENT);
        // Added after the row, so it is drawn on top and receives touches over the whole area.
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the current length are cleared, so deleting a digit empties the
                    // last box: "123" fills boxes 0-2 and blanks 3-5.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Boxes are updated even when no listener is set.
                if (onInputListener == null) {
                    return;
                }
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onComplete(code);
                } else {
                    // onIncomplete fires for every change that leaves fewer than CODE_LENGTH
                    // digits, typing as well as deleting, so it can repeat many times in a row.
                    onInputListener.onIncomplete();
                }
            }
        });
    }

    /**
     * Can be set at any time; only changes after this call are reported.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }
}
