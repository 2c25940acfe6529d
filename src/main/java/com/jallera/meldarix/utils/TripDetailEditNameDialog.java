/*
 * Builds a dialog that lets the user edit a name prefilled with the constructor's title, and
 * reports the new text through OnEditTripNameListener only when it is non-empty and differs from
 * that title. show() inflates the layout, wires the views in initView and hands the dialog to
 * VdsAgent.showDialog. The cancel and OK views both route to onClick, and both paths end by
 * dismissing. The isAniming flag is shared by show(), the dismiss listener and the end callbacks
 * of the scale animations, and show() builds a new dialog only while it is false.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TripDetailEditNameDialog implements View.OnClickListener {
    private String TAG = TripDetailEditNameDialog.class.getSimpleName();

    private Context mContext;
    private Dialog dialog;
    private String title;
    private ViewGroup rootView;
    private ViewGroup linearLayout;
    private boolean isAniming;
    private final int animDuration = 250;
    private OnEditTripNameListener onEditTripNameListener;
    private EditText edit;

    public TripDetailEditNameDialog(Context context, String title, OnEditTripNameListener editTripNameListener) {
        this.mContext = context;
        this.onEditTripNameListener = editTripNameListener;
        this.title = title;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        // Null was already handled above, so this reduces to the dialog's own isShowing state.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (mContext == null) {
            return;
        }
        // isAniming is cleared by the end callbacks of showAnim and goneAnim, or when the dialog
        // is dismissed. Until then, any later show() call does nothing.
        if (!isAniming) {
            isAniming = true;
            // A fresh view tree is inflated on every accepted show(), so rootView, linearLayout
            // and edit always refer to the newest dialog's views.
            rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_trip_detail_edit_name, null);
            initView(rootView);

            dialog = new Dialog(mContext, R.style.mydialog);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
            // Back press and an outside touch both cancel the dialog, which dismisses it and so
            // runs the listener below that clears isAniming.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    isAniming = false;
                }
            });
            VdsAgent.showDialog(dialog);
        }
    }

    //    渐显
    private void showAnim(final View view, float start, final float end, int time, final boolean isWhile) {
        // Scales the view uniformly from start to end over time ms. When isWhile is true, the end
        // callback chains one more pass from end to 0.95 over 83 ms with isWhile false, and that
        // pass clears isAniming. For example, showAnim(v, 0, 1.05F, 250, true) overshoots to 1.05
        // and then settles at 0.95.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float var = (Float) animation.getAnimatedValue();

                // The pivot is recomputed from the current size on every frame, so the scale stays
                // centered even if the view had no size when the animator started; integer
                // division means a width of 301 gives a pivot of 150.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(var);
                view.setScaleY(var);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isWhile) {
                    showAnim(view, end, 0.95F, 83, false);
                } else {
                    isAniming = false;
                }
            }
        });
        valueAnimator.start();
    }

    //    逐渐消失
    public void goneAnim(final View view, float start, final float end, int time, final boolean isWhile) {
        //渐变值动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(time);
        // This uses the same centered scaling as showAnim. When isWhile is true, its end starts a
        // 250 ms fade of rootView from 1 to 0 alongside a second scale from end to 0, and that
        // second pass dismisses the dialog.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float var = (Float) animation.getAnimatedValue();
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(var);
                view.setScaleY(var);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isWhile) {
                    alphaAnim(rootView, 1, 0, 250);
                    goneAnim(view, end, 0.0F, 250, false);
                } else {
                    // dismiss() also fires the dismiss listener set in show(), so isAniming is
                    // cleared there as well as here.
                    dialog.dismiss();
                    isAniming = false;
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * The int start and end are widened to float so alpha interpolates smoothly. There is no end
     * listener, so this never touches isAniming or the dialog.
     */
    private void alphaAnim(final View view, int start, int end, int time) {
        //渐变值动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float var = (Float) animation.getAnimatedValue();
                view.setAlpha(var);
            }
        });

        valueAnimator.start();
    }

    public void initView(View v) {

        linearLayout = (ViewGroup) v.findViewById(R.id.lin);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The panel is fixed at 70% of screen width; for example, 1080 px gives 756.
        layoutParams.width = (int) (screenWidth * 0.7);
        // The LayoutParams object is changed in place, and requestLayout is what makes the new
        // width take effect.
        linearLayout.requestLayout();

        TextView cancle = (TextView) v.findViewById(R.id.tv_cancle);
        TextView ok = (TextView) v.findViewById(R.id.tv_ok);

        edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(title);
        // The cursor goes after the prefilled text. The emptiness check keeps title.length() from
        // being called on a null title.
        if (!TextUtils.isEmpty(title)) {
            edit.setSelection(title.length());
        }

        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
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
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                if (onEditTripNameListener != null) {
                    String text = edit.getText().toString();
                    // Empty or unchanged text is dropped silently. With title "Day 1", submitting
                    // "Day 1" calls nothing, while "Day 2" calls onEditName("Day 2"). The
                    // comparison is exact, so an added trailing space counts as a change.
                    if (TextUtils.isEmpty(text) || text.equals(title)) {

                    } else {
                        onEditTripNameListener.onEditName(text);
                    }
                }
                // The dialog is dismissed whether or not the listener fired, and also when no
                // listener was supplied.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the edited name, at most once per OK click, and never with empty text or with text
     * equal to the constructor's title.
     */
    public interface OnEditTripNameListener {
        public void onEditName(String name);
    }

}
