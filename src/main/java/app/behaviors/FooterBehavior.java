/*
 * Slides a footer view down by its own height when the user scrolls far enough downward, and
 * slides it back on upward scrolling. Vertical nested pre-scroll and fling events both feed
 * handleScroll, which accumulates distance in scrollOffset and starts hide or show. The
 * isAnimating flag keeps handleScroll from starting a second animation while one runs. Visibility
 * becomes GONE only when the hide animation ends and VISIBLE only when the show animation ends,
 * and those values decide which animation may start next.
 */
package app.behaviors;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.StdOut;

public class FooterBehavior extends CoordinatorLayout.Behavior<View> {
    String tag = "FooterBehavior";
    private int scrollOffset;
    private boolean isAnimating;
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();


    public FooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.show(tag, "FooterBehavior....");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted; horizontal-only scrolls are never tracked.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {
        // consumed is left untouched, so the scrolling view still receives the full dy.
        handleScroll(child, target, dx, dy);
    }

    public void handleScroll(View child, View target, int X, int Y) {
        StdOut.printf(tag + ":=>DX = %d,DY = %d", X, Y);
        // When the direction reverses against the accumulated offset, counting restarts from zero.
        // Cancelling a running animation calls its listener's onAnimationCancel, which starts the
        // opposite animation.
        if ((Y > 0 && scrollOffset < 0) || (Y < 0 && scrollOffset > 0)) {
            child.animate().cancel();
            scrollOffset = 0;
        }
        scrollOffset += Y;
        // Example: with a 120 px footer, downward steps of 50, 50 and 30 reach 130 > 120 and start
        // hide; once it is GONE, any negative offset starts show.
        if (!isAnimating && scrollOffset > child.getHeight() && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (!isAnimating && scrollOffset < 0 && child.getVisibility() == View.GONE) {
            show(child);
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        // Velocity is used as a distance, truncated to int, so a 3000 px/s fling adds 3000 to
        // scrollOffset and usually crosses the footer height at once; returning true reports the
        // fling as consumed.
        handleScroll(child, target, (int) velocityX, (int) velocityY);
        return true;
    }


    private void hide(final View view) {
        final ViewPropertyAnimator animator = view.animate();
        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                // GONE is set only after the slide finishes, so the footer stays visible while it
                // moves.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide reverses into show.
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        // Set before starting so handleScroll ignores further triggers until onAnimationEnd clears
        // it.
        isAnimating = true;
        animator
                .translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(listener)
                .start();
    }

    private void show(final View view) {
        final ViewPropertyAnimator animator = view.animate();
        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show reverses into hide.
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        isAnimating = true;
        animator
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(listener)
                .start();
    }


}
