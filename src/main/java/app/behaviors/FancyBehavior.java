/*
 * A generic CoordinatorLayout.Behavior that overrides no callbacks and only offers the no-argument
 * constructor and the XML-inflation constructor.
 */
package app.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FancyBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public FancyBehavior() {
        super();
    }

    public FancyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
