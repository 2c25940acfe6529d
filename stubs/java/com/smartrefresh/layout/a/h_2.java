// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): the refresh layout as its header creator sees it.
package com.smartrefresh.layout.a;

public interface h_2 {

    /** Sets the header's colours from colour resource ids: background first, then foreground. */
    h_2 d(int... primaryColorIds);
}
