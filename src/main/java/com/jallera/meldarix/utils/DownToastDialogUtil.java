package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 下载提示对话框
 */
public class DownToastDialogUtil implements View.OnClickListener {
    private ViewGroup rootView;
    private Dialog dialog;
    private Context mContext;
    private AnimCenterDialogUtils animCenterDialogUtils;
    private ViewGroup linearLayout;
    private OnToDownListener onToDownListener;
    private long size;

    public DownToastDialogUtil(Context context, long size, OnToDownListener onToDownListener) {
        if (size == 0) {
            return;
        }
        this.mContext = context;
        this.size = size;
        this.onToDownListener = onToDownListener;
    }

    public void show() {
        if (mContext == null) {
            return;
        }
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_down_toast, null);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        initView(rootView);
        if(dialog instanceof Dialog)
        {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        animCenterDialogUtils.showAnim();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void initView(View rootView) {
        linearLayout = (ViewGroup) rootView.findViewById(R.id.lin);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The panel is 70% of the screen width; for example, 1080 px gives 756.
        layoutParams.width = (int) (screenWidth * 0.7);
        linearLayout.requestLayout();

        // Created here, so showAnim in show and hideAnim in dismiss depend on initView having run
        // first.
        animCenterDialogUtils = new AnimCenterDialogUtils(linearLayout, dialog);


        TextView tvCancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);

        // The size is formatted by CONTACT.getMp3Size and inserted into the download_hint string.
        tvContent.setText(String.format(mContext.getString(R.string.download_hint), CONTACT.getMp3Size(size)));
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();

                break;
            case R.id.tv_ok:
                dismiss();

                if (onToDownListener != null) {
                    onToDownListener.toDown();
                }
                break;
        }
    }

    public void dismiss() {
        // Does nothing before show or after the dialog has closed, because dialog is then null or
        // not showing.
        if (dialog != null && dialog.isShowing()) {
            animCenterDialogUtils.hideAnim();
        }
    }

    public interface OnToDownListener {
        void toDown();

    }
}
