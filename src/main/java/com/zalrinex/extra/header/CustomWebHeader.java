/*
 * Header that only shows the views inflated from layout_custom_web_header. Every refresh callback
 * is empty, so the header stays static, and it reports 0 for its type, style and custom height.
 */
package com.zalrinex.extra.header;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jallera.meldarix.R;
import com.zalrinex.ZalriNex;
import com.zalrinex.c.c_2;
import com.zalrinex.extra.IRefreshView;

public class CustomWebHeader extends FrameLayout implements IRefreshView {
    public CustomWebHeader(@NonNull Context context) {
        this(context,null);
    }

    public CustomWebHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here; attrs and defStyleAttr reach only the FrameLayout
     * superclass, so no IRefreshView style attribute is read.
     */
    public CustomWebHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_web_header,this);
    }

    @Override
    public void onReset(ZalriNex frame) {
    }

    @Override
    public void a(ZalriNex frame, byte status, c_2 ptrIndicator) {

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

    /**
     * Returns 0 where the other two headers in this package return 250.
     */
    @Override
    public int getCustomHeight() {
        return 0;
    }

    @Override
    public int getStyle() {
        // Always 0, because this class keeps no style field and ignores the attributes.
        return 0;
    }
}
