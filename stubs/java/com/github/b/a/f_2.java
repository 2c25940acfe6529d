// Stand-in for ViewAnimator (com.github.b.a): starts building an animation of a view.
package com.github.b.a;

import android.view.View;

public class f_2 {

    public static a_2 a(View view) {
        return new a_2(view);
    }
}
