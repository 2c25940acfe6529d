// Stand-in for FlexboxLayout (com.google.android.flexbox): how the free space of a line is shared between its items.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
    int SPACE_BETWEEN = 3;
}
