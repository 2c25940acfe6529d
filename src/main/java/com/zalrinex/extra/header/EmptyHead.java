/*
 * Header with no child views and no behaviour: every refresh callback is empty, so it only
 * supplies itself as the view, a style of 0 and a custom height of 250.
 */
package com.zalrinex.extra.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrinex.ZalriNex;
import com.zalrinex.c.c_2;
import com.zalrinex.extra.IRefreshView;

public class EmptyHead extends RelativeLayout implements IRefreshView {


    public EmptyHead(Context context) {
        this(context, null);
    }

    public EmptyHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Never changed by this class, since the constructor reads no attributes; subclasses can set
     * it because it is protected.
     */
    protected int style = 0;

    @Override
    public int getStyle() {
        return style;
    }

    public EmptyHead(Context context, AttributeSet attrs, int defStyle) {
        // Nothing is inflated, so this layout has no children unless they are added from outside.
        super(context, attrs, defStyle);

    }


    @Override
    public void onReset(ZalriNex frame) {

    }

    @Override
    public void a(ZalriNex frame, byte status, c_2 ptrIndicator) {

    }

    @Override
    public void a(ZalriNex frame, c_2 ptrIndicator) {

    }

    @Override
    public void b(ZalriNex frame) {

    }

    @Override
    public void onRefreshBegin(ZalriNex frame, c_2 ptrIndicator) {

    }

    @Override
    public void onRefreshComplete(ZalriNex frame, boolean isSuccess) {

    }

    @Override
    public int getCustomHeight() {
        // Reports 250, the same as BirdHeader, although nothing is drawn inside.
        return 250;
    }

    @Override
    public int getType() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
