/*
 * Asks for confirmation before deleting one downloaded item. show() builds a dialog 70% as wide as
 * the screen and Cancel closes it. OK passes the path of the DownLoadBean given at construction to
 * OnDeleteListener.deleteFile.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.DownLoadBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description: 删除Dialog
 */
public class DeleteDialogUtil implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private DownLoadBean bean;
    private OnDeleteListener onDeleteListener;

    public DeleteDialogUtil(Context mContext, DownLoadBean bean, OnDeleteListener onDeleteListener) {
        this.mContext = mContext;
        this.bean = bean;
        this.onDeleteListener = onDeleteListener;
    }


    public void show() {
        // Each show() call inflates a new view and replaces the Dialog reference, so dismiss()
        // only reaches the most recent dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        initView(view);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        // On a 1080-pixel-wide screen the dialog is 756 pixels wide; the changed attributes are
        // written back with setAttributes.
        wmParams.width = (int) (screenWidth * 0.7);
        dialog.getWindow().setAttributes(wmParams);
        VdsAgent.showDialog(dialog);
    }

    public void initView(View view) {
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            if (onDeleteListener != null) {
                // OK does not dismiss the dialog, so the listener or caller has to call dismiss()
                // after deleting; without a listener, OK does nothing.
                onDeleteListener.deleteFile(bean.getPath());
            }
        }
    }

    public interface OnDeleteListener {
        void deleteFile(String path);
    }
}
