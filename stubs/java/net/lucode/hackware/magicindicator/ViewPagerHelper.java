// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.ViewPagerHelper): bind under its real and obfuscated names.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {
    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        f_2.a(indicator, viewPager);
    }

    public static void a(MagicIndicator indicator, ViewPager viewPager) {
        f_2.a(indicator, viewPager);
    }
}
