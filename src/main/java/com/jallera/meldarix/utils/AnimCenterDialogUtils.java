/*
 * Holds a view and the dialog that contains it; hideAnim dismisses the dialog when one was given.
 * The two update listeners would scale the view about its centre, or set its alpha, from an
 * animator's float value.
 */
package com.jallera.meldarix.utils;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;

public class AnimCenterDialogUtils {

    private View animView;
    private Dialog dialog;

    public AnimCenterDialogUtils(View animView, Dialog dialog) {
        this.animView = animView;
        this.dialog = dialog;
    }

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // The pivot is reset to the centre on each frame so the scale grows from the middle;
            // integer division drops the half pixel on odd sizes.
            animView.setPivotX(animView.getWidth() / 2);
            animView.setPivotY(animView.getHeight() / 2);
            animView.setScaleX(value);
            animView.setScaleY(value);
        }
    };

    private ValueAnimator.AnimatorUpdateListener alphaUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            animView.setAlpha(value);
        }
    };

    public void showAnim() {
    }

    public void hideAnim() {
        // With a null dialog this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
