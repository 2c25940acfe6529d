/*
 * Builds and shows a centered, cancelable dialog from the pop_spot_buy layout and reports a
 * purchase through OnBuyListener. show inflates the layout and creates the Dialog. initView then
 * sizes the content to 84% of the screen width and creates the AnimCenterDialogUtils that both the
 * entrance animation and dismiss rely on, so dismiss only works after show. Clicks are reported to
 * VdsAgent before handling.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description:景点购买
 */
public class SpotBuyDialogUtil implements View.OnClickListener {
    private ViewGroup rootView;
    private Context mContext;
    private Dialog dialog;
    private ViewGroup linearLayout;
    private AnimCenterDialogUtils animCenterDialogUtils;

    public SpotBuyDialogUtil(Context mContext, OnBuyListener onBuyListener) {
        this.mContext = mContext;
        this.onBuyListener = onBuyListener;
    }

    public void show() {
        // Without a context nothing is built, so dialog and the animation helper stay null.
        if (null == mContext) {
            return;
        }
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_spot_buy, null);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // initView must run before showAnim below, because it is what creates
        // animCenterDialogUtils.
        initView(rootView);
        VdsAgent.showDialog(dialog);
        animCenterDialogUtils.showAnim();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    //初始化界面
    public void initView(View view) {
        linearLayout = view.findViewById(R.id.lin);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 * 0.84 = 907.2, truncated to 907 px.
        params.width = (int) (screenWidth * 0.84);
        linearLayout.requestLayout();

        animCenterDialogUtils = new AnimCenterDialogUtils(linearLayout, dialog);
        ImageView iv_cancle = view.findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(this);
    }


    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Hiding goes through the animation helper, which was given the dialog in initView,
            // rather than calling dialog.dismiss directly.
            animCenterDialogUtils.hideAnim();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The iv_cancle view closes the dialog and then triggers onBuy when a listener was
            // given.
            case R.id.iv_cancle:
                dismiss();
                if (onBuyListener!=null){
                    onBuyListener.onBuy();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }


    /**
     * Set in the constructor and may be null; onClick checks it before calling.
     */
    private OnBuyListener onBuyListener;

    public interface OnBuyListener {
        /**
         * 购买
         */
        void onBuy();
    }

}
