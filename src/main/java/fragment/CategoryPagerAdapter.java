/*
 * Feeds a ViewPager its pages from a fixed list of fragments, with titles held in a parallel list.
 * The page count is the number of fragments, and titles are looked up by the same position. So
 * titles must hold at least as many entries as fragments.
 */
package fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    
    List<Fragment> fragments;
    List<String> titles;
    
    public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    
    public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        // Arrays.asList gives a fixed-size list backed by the given array.
        this.titles = Arrays.asList(titles);
    }
    
    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {// 为viewpager增加标题
        // No bounds check: a titles list shorter than the fragments list throws
        // IndexOutOfBoundsException here.
        return titles.get(position);
    }
}
