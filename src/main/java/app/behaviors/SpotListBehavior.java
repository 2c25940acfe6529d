/*
 * Binds FancyBehavior to TextView children and keeps the same two constructors; it overrides no
 * callbacks.
 */
package app.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SpotListBehavior extends FancyBehavior<TextView> {
    private static final String TITLE = "title";
    private View anchor;

    private int maxOffset;
    private int minOffset;

    public SpotListBehavior() {
        super();
    }

    public SpotListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
