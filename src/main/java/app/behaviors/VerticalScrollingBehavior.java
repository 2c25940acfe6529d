package app.behaviors;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Turns nested scrolling into direction-tagged callbacks for subclasses. Scroll and pre-scroll
 * keep separate totals and directions. Each total restarts at zero when an incoming delta has the
 * opposite sign.
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int accumulatedScroll = 0;
    private int accumulatedPreScroll = 0;
    /**
     * Both directions start as NONE and change only on the first reversal against a nonzero total.
     * A first scroll in either direction therefore reports NONE.
     */
    private int scrollDirection = ScrollDirection.DIRECTION_NONE;
    private int preScrollDirection = ScrollDirection.DIRECTION_NONE;

    /**
     * Source retention lets lint check the int values, and the annotation leaves nothing at
     * runtime. The values follow the sign of dy: positive is down and negative is up.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {
        int DIRECTION_NONE = 0;
        int DIRECTION_DOWN = 1;
        int DIRECTION_UP = -1;
    }

    @ScrollDirection
    public int getScrollDirection() {
        return scrollDirection;
    }
    @ScrollDirection
    public int getPreScrollDirection() {
        return preScrollDirection;
    }

    /**
     * Default constructor for instantiating object.
     */
    public VerticalScrollingBehavior() {
    }

    /**
     * Default constructor for inflating object from XML.
     */
    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defines the interface to be implemented by sub-classes that will handle vertical scroll events.
     *
     * @param direction                      the direction of the scrolling
     * @param currentOverScroll              the vertical scroll consumed in this step
     * @param totalScroll                    the accumulated unconsumed vertical scroll
     */
    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, @ScrollDirection int direction,int currentOverScroll, int totalScroll);
    public abstract void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, @ScrollDirection int direction);
    protected abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout,V child, View target, float velocityX, float velocityY,
                                               @ScrollDirection int direction);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Horizontal-only gestures are refused, so none of the callbacks below fire for them.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child,
                                       View directTargetChild, View target, int axes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {


        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Example: a total of -40 followed by dyUnconsumed 10 resets to 0 and ends at 10 with
        // DOWN. A dy of zero changes neither total nor direction.
        if (dyUnconsumed > 0 && accumulatedScroll < 0) {
            //Sign of acumulated scroll can not be negative. Reset and change scroll direction.
            accumulatedScroll = 0;
            scrollDirection = ScrollDirection.DIRECTION_DOWN;
        } else if (dyUnconsumed < 0 && accumulatedScroll > 0) {
            //Sign of acumulated scroll can not be positive. Reset and change scroll direction.
            accumulatedScroll = 0;
            scrollDirection = ScrollDirection.DIRECTION_UP;
        }

        accumulatedScroll += dyUnconsumed;
        // The subclass receives this step's consumed dy together with the running unconsumed
        // total.
        onVerticalScroll(coordinatorLayout, child,  scrollDirection, dyConsumed,accumulatedScroll);

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                  View target, int dx, int dy, int[] consumed) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        if (dy > 0 && accumulatedPreScroll < 0) {
            //Sign of preAcumulated scroll can not be negative. Reset and change scroll direction.
            accumulatedPreScroll = 0;
            preScrollDirection = ScrollDirection.DIRECTION_DOWN;
        } else if (dy < 0 && accumulatedPreScroll > 0) {
            //Sign of acumulated scroll can not be positive. Reset and change scroll direction.
            accumulatedPreScroll = 0;
            preScrollDirection = ScrollDirection.DIRECTION_UP;
        }

        accumulatedPreScroll += dy;
        // consumed is passed through untouched. A subclass may write into it to take part of dy
        // before the target scrolls.
        onVerticalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, preScrollDirection);


    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        // After the base call, the fling overwrites preScrollDirection only. A velocityY of
        // exactly 0 counts as UP. accumulatedPreScroll is kept, so the next pre-scroll compares
        // against the old total.
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        //Todo validate this flow when the fling is down but the scroll direction is up.
        preScrollDirection = velocityY > 0 ?
                ScrollDirection.DIRECTION_DOWN :
                ScrollDirection.DIRECTION_UP;
        // The subclass result becomes the fling's consumed result.
        return onVerticalFling(coordinatorLayout,  child, target, velocityX, velocityY, preScrollDirection);
    }



    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

}
