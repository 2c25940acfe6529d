/*
 * Shows a rename dialog whose edit box is pre-filled with the current title, and reports a
 * changed, non-empty name through OnEditTripNameListener. Opening scales the panel from 0 to 1
 * over 250 ms, then settles it at 0.95 over 83 ms. Closing scales it from 0.95 back to 1, then
 * fades the root view and shrinks the panel to 0 together, and finally dismisses the dialog. The
 * isAniming flag is set when either sequence starts and cleared only when its last phase ends;
 * while it is set, show() and dismiss() do nothing.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TripMapEditNameDialog implements View.OnClickListener {
    private String TAG = TripMapEditNameDialog.class.getSimpleName();
    private Context mContext;
    private ViewGroup rootView;
    private Dialog dialog;
    private ViewGroup linearLayout;
    private String title;
    private EditText edit;
    /**
     * Base duration of 250 ms; the bounce phases use animDuration / 3, which is 83 ms by integer
     * division.
     */
    private final int animDuration = 250;

    /**
     * True from the start of an open or close sequence until its final phase ends; a dismiss()
     * call that arrives during the open animation is dropped.
     */
    private boolean isAniming;
    private OnEditTripNameListener onEditTripNameListener;

    public TripMapEditNameDialog(Context mContext, String title, OnEditTripNameListener onEditTripNameListener) {
        this.mContext = mContext;
        this.onEditTripNameListener = onEditTripNameListener;
        this.title = title;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }


    public void show() {
        if (mContext == null) {
            return;
        }


        // A second show() while a sequence is running is ignored, so only one dialog is built.
        if (!isAniming) {
            isAniming = true;
            rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_trip_detail_edit_name, null);
            // initView runs before the Dialog exists; it needs only the inflated view, and it sets
            // linearLayout, which the open animation below uses.
            initView(rootView);

            dialog = new Dialog(mContext, R.style.mydialog);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            VdsAgent.showDialog(dialog);
            //显示动画

            showAnim(linearLayout, 0, 1f, animDuration, true);

        }
    }

    /**
     * dialog展示动画
     *
     * @param isWhile  是否完成回弹效果
     */
    private void showAnim(final View view, final float from, final float to, final int duration, final boolean isWhile) {

        // The animator produces floats from 'from' to 'to' over 'duration' ms, and each frame is
        // applied as a uniform scale.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to).setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();

                // The pivot is set to the view's centre on every frame, so the scale is about the
                // centre and uses the size the view has at that moment.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(scale);
                view.setScaleY(scale);

            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // When the first phase (0 to 1) ends, a second phase runs from 1 to 0.95 in 83 ms
                // with isWhile false; its end clears isAniming, and the panel stays at a scale of
                // 0.95.
                if (isWhile) {
                    showAnim(view, to, 0.95f, animDuration / 3, false);
                } else {
                    isAniming = false;
                }
            }
        });

        valueAnimator.start();
    }

    //消失dialog 动画
    public void goneAnim(final View view, final float from, final float to, final int duration, final boolean isWhile) {

        // Same per-frame scaling as showAnim; only the end-of-animation chain differs.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to).setDuration(duration);


        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();

                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(scale);
                view.setScaleY(scale);

            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 0.95 to 1 phase, the fade of rootView and the shrink from 1 to 0 start
                // together, both 250 ms long; the fade is not waited for.
                if (isWhile) {
                    alphaAnim(rootView, 1, 0, 250);
                    goneAnim(view, to, 0, animDuration, false);
                } else {
                    // Only the final shrink phase removes the dialog and lets show() and dismiss()
                    // act again.
                    dialog.dismiss();
                    isAniming = false;
                }
            }
        });

        valueAnimator.start();
    }

    /**
     * 隐藏view
     */
    private void alphaAnim(final View view, final int from, final int to, final int duration) {

        // The int endpoints are widened to float, so the alpha goes from 1.0 to 0.0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to).setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();
                view.setAlpha(scale);
            }
        });
        valueAnimator.start();
    }


    public void initView(View view) {
        linearLayout = (ViewGroup) view.findViewById(R.id.lin);
        //宽度适应屏幕
        int width = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // The width is 70% of the screen, e.g. 720 px gives 504 px.
        params.width = (int) (width * 0.7);
        linearLayout.requestLayout();


        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // A fixed prompt is set in code, replacing whatever text the layout gives this view.
        tv_title.setText("给你的行程点重新取个名字吧!");


        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        edit = (EditText) view.findViewById(R.id.edit);

        edit.setText(title);
        // Puts the cursor after the existing name; an empty or null title skips setSelection.
        if (!TextUtils.isEmpty(title)) {
            edit.setSelection(title.length());
        }

        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);


    }


    public void dismiss() {

        // Ignored unless the dialog is showing and no sequence is running; it starts from 0.95,
        // which is the scale the open animation leaves the panel at.
        if (dialog != null && dialog.isShowing()) {
            if (!isAniming) {
                isAniming = true;
                goneAnim(linearLayout, 0.95f, 1f, animDuration / 3, true);
            }

        }


    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                // With a null listener, ok behaves like cancel.
                if (onEditTripNameListener != null) {

                    String value = edit.getText().toString();

                    // The callback fires only for a non-empty value that differs from the original
                    // title; for a title "Lake" and an unchanged input "Lake", it is skipped, but
                    // the dialog still closes.
                    if (!TextUtils.isEmpty(value)) {
                        if (!value.equals(title)) {
                            //避免原有数据相同
                            onEditTripNameListener.onEditName(value);
                        }
                    }
                }
                dismiss();
                break;
        }
    }


    public interface OnEditTripNameListener {
        void onEditName(String value);
    }
}
