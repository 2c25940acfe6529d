// Stand-in for the pull-to-refresh frame (com.zalrinex): a frame whose header children follow its refresh.
package com.zalrinex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalrinex.extra.IRefreshView;

public class ZalriNex extends FrameLayout {

    public ZalriNex(Context context) {
        this(context, null);
    }

    public ZalriNex(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the running refresh: each header child is told it completed and is reset. */
    public void h() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IRefreshView) {
                IRefreshView header = (IRefreshView) getChildAt(i);
                header.onRefreshComplete(this, true);
                header.onReset(this);
            }
        }
    }
}
