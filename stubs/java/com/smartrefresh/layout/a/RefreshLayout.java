// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): RefreshLayout, the refresh layout as its header creator sees it.
package com.smartrefresh.layout.a;

public interface RefreshLayout {

    /** Sets the header's colours from colour resource ids: background first, then foreground. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
