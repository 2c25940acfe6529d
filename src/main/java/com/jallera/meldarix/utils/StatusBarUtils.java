/*
 * Finds the status bar height, makes the status bar transparent or translucent, and switches its
 * icons between dark and light. The height comes by reflection from a hidden internal resource
 * class, and any failure gives 0. Immersion depends on the API level and reports false below API
 * 19. For icon colour, setDarkMode first tries two brand-specific reflective paths, chosen by
 * Build.BRAND, and otherwise uses the standard light-status-bar flag on API 23 and above.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏颜色修改
 */
public class StatusBarUtils {
    public static String TAG = "StatusBarUtils";

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // The hidden class's status_bar_height field holds a resource id, not a size. It is
            // read, parsed from its string form and then resolved to pixels. Any exception on the
            // way is printed and leaves the result at 0.
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            Object o = aClass.newInstance();
            int height = Integer.parseInt(aClass.getField("status_bar_height").get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 沉浸式状态栏
     *
     * @param activity 需要设置的activity
     * @return 是否成功
     */
    public static boolean immerseStatusBar(Activity activity) {
        // From API 21 a transparent colour plus LAYOUT_FULLSCREEN and LAYOUT_STABLE lets content
        // draw under the bar. API 19 and 20 can only use the translucent flag. Older devices are
        // left untouched and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 设置状态栏亮色模式
     *
     * @param activity activity
     * @return 设置是否成功
     */
    public static boolean setDarkMode(Activity activity) {
        // Passes dark=true, so the icons are switched to dark.
        return setDarkMode(activity, true);
    }

    /**
     * 设置状态栏暗色模式
     *
     * @param activity activity
     * @return 设置是否成功
     */
    public static boolean setUnDarkMode(Activity activity) {
        return setDarkMode(activity, false);
    }

    /**
     * 设置状态栏字体图标的颜色
     * 如果设备是魅族或者小米,就使用魅族和小米的修改方法
     * 如果不是,使用6.0+通用的方法
     *
     * @param activity activity
     * @param dark     是否是暗色模式
     * @return 如果true为设置成功，如果为false为设置失败
     */
    public static boolean setDarkMode(Activity activity, boolean dark) {
        boolean success = false;
        // The brand checks run before the API-level check, and contains is case-sensitive. A
        // matching brand never falls through to the standard flag, even on API 23+, so a failed
        // brand path returns false with no fallback. Devices below API 23 with neither brand also
        // return false.
        String manufacturer = Build.BRAND;
        LogUtils.show(TAG, "setDarkMode1");
        if (manufacturer.contains("Xiaomi")) {//小米
            success = setXiaomiDarkMode(activity, dark);
            LogUtils.show(TAG, "setDarkMode2");
        } else if (manufacturer.contains("Meizu")) {//魅族
            success = setMeizuDarkMode(activity, dark);
            LogUtils.show(TAG, "setDarkMode3");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // OR sets and AND-NOT clears only the LIGHT_STATUS_BAR bit, which keeps any other
            // visibility flags, such as those set by immerseStatusBar. dark=true sets the bit,
            // which gives dark icons on a light bar.
            systemUiVisibility = dark ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            success = true;
            LogUtils.show(TAG, "setDarkMode4");
        }
        return success;
    }

    /**
     * 小米状态栏字体颜色的设置
     *
     * @param activity activity
     * @param dark     是否是深色字体
     * @return true为设置成功，false为失败
     */
    private static boolean setXiaomiDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            // The flag value is read from a static field. setExtraFlags takes a value and a mask:
            // with the flag as the mask, passing the flag sets the bit and passing 0 clears it.
            // Any reflection failure returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 修改魅族状态栏字体颜色
     */
    private static boolean setMeizuDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // getDeclaredField plus setAccessible reaches fields that may not be public. The
                // dark-icon bit is a static field, read with null, while meizuFlags is per
                // instance and read from lp. The changed params take effect only through
                // setAttributes. A null activity returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
                LogUtils.show(TAG,"[][][]-----=setDarkMode-Meizu-true "+dark);
            } catch (Exception e) {
                LogUtils.show(TAG,"[][][]-----=setDarkMode-Meizu-exce");
            }
        }
        return result;
    }
}
