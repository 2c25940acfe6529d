// Stand-in for MagicIndicator (commonnavigator.abs.IPagerIndicator): the mark under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in tab order, whose bounds the indicator follows. */
    void onPositionDataProvide(List<View> titles);
}
