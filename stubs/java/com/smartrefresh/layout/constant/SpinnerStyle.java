// Stand-in for SmartRefreshLayout (com.smartrefresh.layout): how a header moves while the content is pulled.
package com.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
