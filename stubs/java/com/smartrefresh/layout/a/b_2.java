// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): makes the header of every SmartRefreshLayout that has none of its own.
package com.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    e_2 a(Context context, h_2 layout);
}
