/*
 * Groups small callback interfaces for UI code, each nested interface implemented on its own:
 * scenic data lookup, download state, view and RecyclerView item clicks, view holder switching, a
 * code event, and an indexed value change with an on or off flag.
 */
package com.jallera.meldarix.ui.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallera.meldarix.entity.DataHolder;

/**
 * 定义回调的接口
 */
public interface UiCallbacks {

    // 用于获取景点数据的回调接口
    interface ScenicDataProvider {
        DataHolder getScenicDataCallback();
    }

    /**
     * 下载状态回调接口
     */
    interface DownloadStateListener {
        void downloadState(int state);
    }

    // 点击事件回调接口
    interface ViewClickListener {
        void onClick(View view, int position, int id);
    }

    /**
     * 条目点击事件回调接口
     */
    interface SimpleItemClickListener {
        void onItemClick(RecyclerView.Adapter vh, View v , int position);
    }

    /**
     * RV点击事件回调接口
     */
    interface ItemClickListener {
        public void onItemClick(RecyclerView.Adapter vh, View parent, int position, int viewType);
    }

    interface ViewHolderChangeListener {
        /**
         * Constants in an interface are implicitly public static final, so implementers refer to
         * them as ViewHolderChangeListener.MODE_SINGLE and MODE_MULTI.
         */
        int MODE_SINGLE = 1;
        int MODE_MULTI = 2;

        void onViewHolderChanged(RecyclerView.Adapter vhOld, RecyclerView.Adapter vhNew, View ivThumb, int xSingle, int ySingle, int xMulti, int yMulti);
    }

    interface CodeListener {
        void onCodeListener();
    }

    interface IndexedValueListener<T> {
        void onValueChanged(int index, T newValue);

        void onFlagChanged(boolean isOn);
    }
}
