package com.jallera.meldarix.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class TourUtils {

    /**
     * 通用 切换fragment
     *
     * @param mFragmentManager fragment管理者
     * @param fromFragment     需要隐藏的fragment
     * @param toFragment       需要显示的fragment
     * @param oldIndex         隐藏的 index
     * @param newIndex         显示的 index
     */
    public static Fragment switchFragment(FragmentManager mFragmentManager, Fragment fromFragment, Fragment toFragment, int oldIndex, int newIndex) {
        // The same index returns fromFragment and commits no transaction, so reselecting the
        // current tab does nothing.
        if (oldIndex == newIndex) {
            return fromFragment;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(fromFragment);
        ft.show(toFragment);
        ft.commitAllowingStateLoss();
        return toFragment;
    }


    /**
     * 判断model中的数据对象是否有效
     */
    public static <T> boolean modelIsNotNull(T t) {
        // Checks only for null, not the object's contents.
        if (t != null) {
            return true;
        } else return false;
    }
}
