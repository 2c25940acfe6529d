/*
 * Moves a TextView title vertically in step with a Toolbar it depends on. layoutDependsOn selects
 * Toolbar dependencies. Each time the Toolbar changes, updateTitlePosition records its first
 * nonzero Y as initialY and places the title by the ratio of the current Y to initialY.
 */
package app.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxImageTool;

public class TitleBehavior extends CoordinatorLayout.Behavior {
    private int initialY;
    private int titleOffset = 100;
    String tag = "TitleBehavior";

    public TitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleOffset = RxImageTool.a(50.0F);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependsOnToolbar(parent, (TextView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency){
        return updateTitlePosition(parent, (TextView) child, dependency);
    }

    public boolean dependsOnToolbar(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    public boolean updateTitlePosition(CoordinatorLayout parent, TextView child, View dependency) {
        // A value of 0 means no position has been recorded yet, so the first nonzero Toolbar Y is
        // captured.
        if (initialY == 0) {
            initialY = (int) dependency.getY();
        }
        // While the Toolbar still sits at Y 0 no ratio can be formed, so false reports that the
        // child was not moved.
        if (initialY == 0) {
            return false;
        }
        float percent = (dependency.getY()) / initialY;
        Logger.d("percent = %f", percent);
        // Example: with a 60 px title and the Toolbar at half its initial Y, 60 * 0.5 - 60 = -30;
        // at the initial Y the title sits at -60, fully above the top.
        float titleY = child.getHeight() * (1 - percent) - child.getHeight();
        child.setY(titleY);
        return true;
    }

}
