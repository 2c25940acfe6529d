// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): DefaultRefreshHeaderCreater, makes the header of every SmartRefreshLayout that has none of its own.
package com.smartrefresh.layout.a;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
