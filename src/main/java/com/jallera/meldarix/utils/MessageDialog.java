/*
 * Shows a confirm dialog built from the dialog_message layout, with an optional title, message and
 * cancel and ok labels. An empty string leaves that view's text from the layout. show() builds the
 * Dialog only once per instance. Both buttons close the dialog, and only ok then calls the
 * OnDialogListener.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MessageDialog implements View.OnClickListener {


    private Dialog dialog;
    private String message;
    private String cancle;
    private String ok;
    private String title;
    private Context mContext;
    private ViewGroup rootView;
    private ViewGroup content;
    private OnDialogListener onDialogListener;
    private String TAG = MessageDialog.class.getSimpleName();

    public MessageDialog(Context mContext, String title, String message, String cancle, String ok, OnDialogListener onDialogListener) {
        this.title = title;
        this.message = message;
        this.cancle = cancle;
        this.ok = ok;
        this.mContext = mContext;
        this.onDialogListener = onDialogListener;
    }

    public void show() {
        LogUtils.show(TAG, "show1");

        // The dialog field is never cleared, so once shown this instance stays inert even after
        // dismiss; create a new MessageDialog to show again.
        if (mContext == null || dialog != null) {
            LogUtils.show(TAG, "showreturn");
            return;
        }
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_message, null);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        initView(rootView);
        // VdsAgent.showDialog is used to display the built dialog.
        VdsAgent.showDialog(dialog);
        LogUtils.show(TAG, "show_ok");
    }

    public boolean isShowing(){
        return dialog!=null && dialog.isShowing();
    }

    public void initView(View root) {
        content = root.findViewById(R.id.lin);
        //处理自定义布局大小
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // The content box is sized to 70% of the screen width, for example 1080 px gives 756.
        layoutParams.width = (int) (screenWidth * 0.70);
        content.requestLayout();
        TextView tv_title = root.findViewById(R.id.tv_title);
        TextView tv_cancle = root.findViewById(R.id.tv_cancle);
        TextView tv_ok = root.findViewById(R.id.tv_ok);
        TextView tv_content = root.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_content.setText(message);
        }
        if (!TextUtils.isEmpty(cancle)) {
            tv_cancle.setText(cancle);
        }
        if (!TextUtils.isEmpty(ok)) {
            tv_ok.setText(ok);
        }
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
        // VdsAgent.onClick is passed every click before the button is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                // The dialog is closed before the listener runs, so the callback may open another
                // dialog without overlap.
                dismiss();
                if (onDialogListener != null) onDialogListener.onDialogClick();
                break;
        }
    }

    public interface OnDialogListener {
        void onDialogClick();
    }
}
