// Stand-in for ViewAnimator (com.github.b.a): ViewAnimator, starts building an animation of a view.
package com.github.b.a;

import android.view.View;

public class ViewAnimator {

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
