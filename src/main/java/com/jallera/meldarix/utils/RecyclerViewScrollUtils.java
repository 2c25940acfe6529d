/*
 * Scrolls a RecyclerView so that a target adapter position comes into view, and lines its top up
 * with the list's top edge when it is already laid out. smoothMoveToPosition chooses one of three
 * cases from the layout positions of the first and last attached children. When the target lies
 * below that range, it records the target and sets a flag. The shared scroll listener then calls
 * smoothMoveToPosition again once scrolling goes idle, and that second pass can align the item
 * with smoothScrollBy.
 */
package com.jallera.meldarix.utils;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewScrollUtils {

    private RecyclerView mRecyclerView;
    private boolean mShouldScroll;
    private int mToPosition;

    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        if (mRecyclerView != null) {
            // Removing the listener from the previously used list before adding it keeps the
            // single listener on one RecyclerView at a time, and stops it being registered twice
            // on the same one.
            if (this.mRecyclerView != null) {
                this.mRecyclerView.removeOnScrollListener(onScrollListener);
            }
            this.mRecyclerView = mRecyclerView;
            this.mRecyclerView.addOnScrollListener(onScrollListener);
            // 第一个可见位置
            int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
            // 最后一个可见位置
            int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
            if (position < firstItem) {
                // 第一种可能:跳转位置在第一个可见位置之前
                mRecyclerView.smoothScrollToPosition(position);
            } else if (position <= lastItem) {
                // 第二种可能:跳转位置在第一个可见位置之后
                int movePosition = position - firstItem;
                // Example: first visible position 10 and target 13 give child index 3, and that
                // child's top offset is the distance scrolled to bring it to the top.
                if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(movePosition).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            } else {
                // 第三种可能:跳转位置在最后可见项之后
                mRecyclerView.smoothScrollToPosition(position);
                // The target and flag are saved so that, when this scroll settles, the listener
                // calls back in with the target now inside the visible range, where smoothScrollBy
                // aligns its top.
                mToPosition = position;
                mShouldScroll = true;
            }
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mRecyclerView != null && mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The flag is cleared before re-entering so the next idle event does not repeat
                // the scroll.
                mShouldScroll = false;
                smoothMoveToPosition(mRecyclerView, mToPosition);
            }
        }
    };
}
