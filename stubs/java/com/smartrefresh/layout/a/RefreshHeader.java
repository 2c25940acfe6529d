// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): RefreshHeader, a refresh header shown above the content of a SmartRefreshLayout.
package com.smartrefresh.layout.a;

import android.view.View;

public interface RefreshHeader {

    View getView();

    void setPrimaryColors(int... colors);
}
