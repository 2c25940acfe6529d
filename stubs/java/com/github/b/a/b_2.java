// Stand-in for ViewAnimator (com.github.b.a): the listeners of an animation.
package com.github.b.a;

import android.view.View;

public class b_2 {

    /** Gets each value of a custom animation. */
    public interface c_2 {
        void update(View view, float value);
    }
}
