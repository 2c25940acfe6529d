// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): a refresh header shown above the content of a SmartRefreshLayout.
package com.smartrefresh.layout.a;

import android.view.View;

public interface e_2 {

    View getView();

    void setPrimaryColors(int... colors);
}
