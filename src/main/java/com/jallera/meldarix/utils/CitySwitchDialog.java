/*
 * Shows a centred confirmation dialog for switching city and reports a confirm click to an
 * OnSiwtchListener. Each show() inflates a fresh layout into a new cancelable Dialog, widens its
 * container to 70% of the screen and runs the show animation of AnimCenterDialogUtils. dismiss()
 * and both buttons hand the hiding to that helper's hide animation, and confirm first calls
 * toSwitch.
 */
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

public class CitySwitchDialog implements View.OnClickListener {
    private Dialog dialog;
    private ViewGroup rootView;
    private ViewGroup linearLayout;
    private Context mContext;
    private AnimCenterDialogUtils animCenterDialogUtils;
    private boolean isAniming;
    private String TAG = CitySwitchDialog.class.getSimpleName();
    private OnSiwtchListener onSiwtchListener;

    public CitySwitchDialog(Context mContext, OnSiwtchListener onSiwtchListener) {
        this.mContext = mContext;
        this.onSiwtchListener = onSiwtchListener;
    }

    public boolean isShowing() {
        // Returns false before the first show(), when no dialog exists yet.
        if (dialog == null) return false;
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (mContext == null) return;
        isAniming = true;
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_city_switch, null, false);
        // The dialog must exist before initView runs, because initView passes it to
        // AnimCenterDialogUtils.
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        initView(rootView);
        // dialog is a non-null Dialog here, so the else branch runs and the dialog is shown
        // through VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        animCenterDialogUtils.showAnim();
    }

    public void initView(View rootView) {
        linearLayout = (ViewGroup) rootView.findViewById(R.id.lin);
        int width = ScreenUtils.getScreenWidth(mContext);//px
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Container width is 70% of the screen width in px, truncated, e.g. 1080 gives 756.
        layoutParams.width = (int) (width * 0.7);
        linearLayout.requestLayout();
        animCenterDialogUtils = new AnimCenterDialogUtils(linearLayout, dialog);
        TextView tvCancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
        TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Acts only while the dialog is showing; the hiding itself is left to the helper's
            // animation.
            animCenterDialogUtils.hideAnim();
        }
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
                if (onSiwtchListener != null) {
                    // The listener may be null; the switch callback runs before the dialog starts
                    // hiding.
                    onSiwtchListener.toSwitch();
                }
                dismiss();
                break;
        }
    }


    public interface OnSiwtchListener {
        void toSwitch();
    }
}
