/*
 * Confirmation dialog built on RxDialogSureCancel. Each constructor delegates to the matching
 * superclass constructor and then runs initView, which restyles the title, sets the content text
 * and wires both buttons. Only the title-and-listener constructor supplies a message and a
 * callback. The others produce a dialog whose buttons just close it.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.jallera.meldarix.R;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

/**
 * Description:  景点删除 确认框
 */

public class SpotDeleteCheck extends RxDialogSureCancel {

    private void initView(Context context, String title,View.OnClickListener onClickListener) {
        getTitleView().setBackgroundDrawable(null);
        getTitleView().setTextSize(16);
        getTitleView().setTextColor(Color.BLACK);

        // The title argument becomes the content text, not the title view; a null or empty value
        // leaves the inherited content unchanged.
        if (!TextUtils.isEmpty(title)) {
            setContent(title);
        }
        // The labels are swapped relative to the view names. The sure view reads cancel and only
        // closes the dialog, while the cancel view reads confirm, closes the dialog and then
        // passes the clicked view to the listener.
        getSureView().setText(context.getString(R.string.cancel));
        getCancelView().setText(context.getString(R.string.confirm));
        getSureView().setOnClickListener(v ->cancel());
        getCancelView().setOnClickListener(v -> {
            cancel();
            if(onClickListener!=null){
                onClickListener.onClick(v);
            }
        });

        // Outside touches and the back key cannot close the dialog, so one of the two buttons must
        // be used.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public SpotDeleteCheck(Context context, int themeResId) {
        super(context, themeResId);
        initView(context,null,null);
    }

    public SpotDeleteCheck(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context,null,null);
    }

    public SpotDeleteCheck(Context context) {
        super(context);
        initView(context,null,null);
    }

    public SpotDeleteCheck(Context context, @NonNull String title,View.OnClickListener onClickListener) {
        super(context);
        initView(context, title,onClickListener);
    }

    public SpotDeleteCheck(Activity activity) {
        super(activity);
        initView(activity,null,null);
    }

    public SpotDeleteCheck(Context context, float density, int dipDpi) {
        super(context, density, dipDpi);
        initView(context,null,null);
    }

}
