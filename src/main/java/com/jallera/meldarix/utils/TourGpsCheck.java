/*
 * A sure/cancel dialog recast in every constructor as a prompt that GPS is unavailable. The sure
 * button opens the GPS settings and closes the dialog, and the cancel button just closes it.
 * Touching outside and pressing back are disabled, so the two buttons are the only way out.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.jallera.meldarix.R;
import com.vondear.rxtools.RxLocationTool;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

public class TourGpsCheck extends RxDialogSureCancel {
    private void initView() {


        getTitleView().setBackgroundDrawable(null);
        setTitle(mContext.getString(R.string.gps_is_not_available));
        getTitleView().setTextSize(16);
        getTitleView().setTextColor(Color.BLACK);
        setContent(mContext.getString(R.string.gps_must_be_open_for_app));
        getSureView().setText(mContext.getString(R.string.go_setting));
        getCancelView().setText(mContext.getString(R.string.iknow));

        // The dialog is cancelled after launching settings, so it does not stay open behind the
        // settings screen.
        getSureView().setOnClickListener(v -> {
            RxLocationTool.openGpsSettings(mContext);
            this.cancel();
        });
        getCancelView().setOnClickListener(v ->
                this.cancel()
        );
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * Each constructor calls initView after super, because initView needs the views and context
     * the superclass set up.
     */
    public TourGpsCheck(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public TourGpsCheck(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public TourGpsCheck(Context context) {
        super(context);
        initView();
    }

    public TourGpsCheck(Activity activity) {
        super(activity);
        initView();
    }

    public TourGpsCheck(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }
}
