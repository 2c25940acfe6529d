/*
 * Fades a Toolbar's background in as content scrolls, mapping the running total of consumed
 * vertical scroll linearly onto alpha from 0 to 255. Nested scroll callbacks cast the child to
 * Toolbar and pass through handleStartNestedScroll and handleNestedScroll to updateToolbarAlpha.
 * totalDy keeps its sum across calls for as long as the behavior instance lives. The view the
 * behavior is attached to must be a Toolbar, or the casts throw ClassCastException.
 */
package app.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.StdOut;
import com.vondear.rxtools.RxDeviceTool;

public class ScrollToTopBehavior extends CoordinatorLayout.Behavior {
    private static final String TAG = "ToolbarAlphaBehavior";
    /**
     * Kept so the screen height can be read on each update.
     */
    private Context context;
    /**
     * Sum of dyConsumed across all nested scrolls; it can go negative, which maps to alpha 0.
     */
    private int totalDy = 0;
    private int minScroll = 0;
    private int maxScroll = 0;

    // Constructor used when the behavior is instantiated via XML
    public ScrollToTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int nestedScrollAxes
    ) {
        return handleStartNestedScroll(coordinatorLayout, (Toolbar) child, directTargetChild, target,
                nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed
    ) {
        handleNestedScroll(coordinatorLayout, (Toolbar) child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);
    }


    public boolean handleStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            Toolbar child,
            View directTargetChild,
            View target,
            int nestedScrollAxes
    ) {
        // Every nested scroll is accepted, horizontal ones included; those pass dyConsumed 0 and
        // leave totalDy unchanged.
        return true;
    }

    public void handleNestedScroll(
            CoordinatorLayout coordinatorLayout,
            Toolbar child,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed
    ) {
        updateToolbarAlpha(child, dyConsumed);
    }

    /**
     * 根据累计滚动距离更新Toolbar背景的透明度
     */
    public void updateToolbarAlpha(Toolbar toolbar, int dyConsumed) {
        StdOut.printf("dyConsumed = %s ", dyConsumed);
        minScroll = 0;
        // Recomputed on every call. Example: RxDeviceTool.getScreenHeight(context) of 1670 and a
        // 150 px toolbar give 1000 - 150 = 850.
        maxScroll = (int) (RxDeviceTool.getScreenHeight(context) / 1.67f) - toolbar.getHeight();
        totalDy += dyConsumed;
        if (toolbar.getBackground() == null) {
            // A toolbar with no background gets a white color resource, so there is a drawable
            // whose alpha can change.
            toolbar.setBackgroundResource(R.color.white);
        }
        // mutate gives the drawable its own state, so the setAlpha calls below do not change other
        // users of the same resource.
        toolbar.getBackground().mutate();
        if (totalDy <= minScroll) {
            toolbar.getBackground().setAlpha(0);
        } else if (totalDy > minScroll && totalDy < maxScroll) {
            // Example: totalDy 425 with maxScroll 850 gives 0.5, and round(127.5) sets alpha 128.
            Float percent = (totalDy - minScroll) / ((float) maxScroll);
            int finalBarAlpha = Math.round(percent * 255f);
            toolbar.getBackground().setAlpha(finalBarAlpha);
        } else if (totalDy >= maxScroll) {
            toolbar.getBackground().setAlpha(255);
        }
    }


    /**
     * 设置颜色的透明度
     */
    public int scaleColorAlpha(int sourceColor, float scale) {
        int r = Color.red(sourceColor);
        int g = Color.green(sourceColor);
        int b = Color.blue(sourceColor);
        int alpha = Color.alpha(sourceColor);
        // The compound assignment truncates to int: alpha 255 with scale 0.5 becomes 127.
        alpha *= scale;
        return Color.argb(alpha, r, g, b);
    }
}
