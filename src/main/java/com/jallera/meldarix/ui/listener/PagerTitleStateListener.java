/*
 * Callback for a pager title view being selected or deselected; it receives the view, its index
 * and the total title count.
 */
package com.jallera.meldarix.ui.listener;

import com.jallera.meldarix.widget.ColorBoldTransitionPagerTitleView;

/**
 * 标题选中与取消选中的回调
 */
public interface PagerTitleStateListener {

    void onTitleSelected(ColorBoldTransitionPagerTitleView view, int index, int totalCount);

    void onTitleDeselected(ColorBoldTransitionPagerTitleView view, int index, int totalCount);
}
