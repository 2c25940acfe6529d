/*
 * Caps input at MAX_LENGTH digits with a length filter and replaces the EditText's own drawing
 * with a row of boxes, one dot per entered character. Each text change redraws the row and reports
 * the full text plus whether its length has reached MAX_LENGTH.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-box password field: each entered digit shows as a dot in its box; the listener hears every
 * change and whether all boxes are filled.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Numeric keyboard with the password variation.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // No cursor and a transparent background, since onDraw paints only the boxes.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (onTextChangeListener != null) {
            // Because the length filter caps input, isComplete is true exactly when six characters
            // are present; the call fires on every change, deletions included.
            onTextChangeListener.onTextChange(text.toString(), text.length() == MAX_LENGTH);
        }
    }

    /**
     * Does not call super, so neither the text nor the cursor is drawn, only boxes and dots; the
     * box width splits the view evenly, e.g. a width of 600 gives 100 px boxes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) MAX_LENGTH;
        int h = getHeight();
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            // The bottom edge at h − 1 keeps the stroke's lower line inside the view.
            canvas.drawRect(i * box, 0, (i + 1) * box, h - 1, linePaint);
            if (i < length) {
                // The dot is centred in its box with a radius of one eighth of the smaller of box
                // width and height: 100 × 100 boxes give 12.5 px.
                canvas.drawCircle(i * box + box / 2, h / 2f, Math.min(box, h) / 8f, dotPaint);
            }
        }
    }
}
