/*
 * Shows a dialog asking the user to turn on location, sized to 70% of the screen width. Each
 * show() inflates a new layout and builds a new Dialog, and the OK and cancel views are wired to
 * this object's onClick. OK opens the system location settings screen and then closes the dialog;
 * cancel only closes it. The listener given to the constructor runs on every dismissal, including
 * back press and outside touch.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GpsDialogUtil implements View.OnClickListener{
    private Context mContext;
    private Dialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public GpsDialogUtil(Context context, DialogInterface.OnDismissListener onDismissListener){
        this.mContext = context;
        this.onDismissListener = onDismissListener;
    }
    /**
     * Each call replaces the stored dialog, so dismiss() only closes the one shown last. For
     * example, a 1080 px wide screen gives a 756 px wide dialog.
     */
    public void show(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_gps_open,null);
        initView(inflate);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(onDismissListener);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (screenWidth*0.7);
        dialog.getWindow().setAttributes(attributes);
        VdsAgent.showDialog(dialog);

    }

    public void initView(View inflate) {
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        tvOk.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    public void dismiss() {
        if(dialog != null){
            dialog.dismiss();

        }
    }
    /**
     * Starts the activity from the stored context, so that context must be able to launch
     * activities.
     */
    public void openGps(){
        Intent callGPSSettingIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mContext.startActivity(callGPSSettingIntent);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Any other clicked id is ignored.
        switch (v.getId()){
            case R.id.tv_ok:
                openGps();
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
