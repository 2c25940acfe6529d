// Stand-in for FlexboxLayout (com.google.android.flexbox): the direction items are laid out in.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
