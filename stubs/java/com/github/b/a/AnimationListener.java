// Stand-in for ViewAnimator (com.github.b.a): AnimationListener, the listeners of an animation.
package com.github.b.a;

import android.view.View;

public class AnimationListener {

    /** Gets each value of a custom animation. */
    public interface Update {
        void update(View view, float value);
    }
}
