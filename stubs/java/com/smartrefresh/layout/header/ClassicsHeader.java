// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): a header with a progress spinner on a coloured strip.
package com.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.smartrefresh.layout.a.RefreshHeader;
import com.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        addView(new ProgressBar(context), new LayoutParams(size / 2, size / 2, Gravity.CENTER));
    }

    /** Sets how the header moves while the content is pulled. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }
}
