/*
 * Builds one page per background-music category from the local_music.json asset, with a tab strip
 * above the pages to switch between them. Category names come from a string array. Tracks parsed
 * with LoganSquare are grouped by categoryId 1..n into AudioMusicFragment pages, and the full
 * track list goes to the shared play service when one exists. Any exception during parsing or
 * setup is logged and leaves the screen without pages. Leaving by the toolbar or the back key
 * stops playback first.
 */
package audio.activities;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import audio.abs.activities.AbsUserRecordBgMusicActivity;
import audio.model.AudioBgMusic;
import audio.model.AudioBgMusicData;

import com.bluelinelabs.logansquare.LoganSquare;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.AssetsJson;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxImageTool;

import fragment.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 音频选择背景音乐界面
 */
public class UserRecordBgMusicActivity extends AbsUserRecordBgMusicActivity {

    /**
     * Category titles; the tab count and the fragment count both follow this list's size.
     */
    List<String> musicNames = new ArrayList<>();
    ArrayList<AudioBgMusic> bgMusicList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>(4);
    /**
     * Maps a 1-based category id to its name: array index i pairs with id i+1.
     */
    Map<Integer, String> indexToName = new HashMap<>();

    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_title, getTitleText());

        String[] bgMucNames = getResources().getStringArray(R.array.bg_music_array);
        musicNames.addAll(Arrays.asList(bgMucNames));
        // For example, names [A, B, C] give {1: A, 2: B, 3: C}.
        for (int i=0; i<musicNames.size(); i++) {
            indexToName.put(i+1, musicNames.get(i));
        }
        CategoryPagerAdapter adapter;
        String result = AssetsJson.getAssetsJson(this, "local_music.json");
        try {
            AudioBgMusicData audioBgMusicData = LoganSquare.parse(result, AudioBgMusicData.class);
            bgMusicList.addAll(audioBgMusicData.data);
            // Category ids start at 1, so a track whose categoryId is 0 or greater than the number
            // of names appears on no page but stays in bgMusicList. Each pass scans the whole
            // track list.
            for (int i = 1; i <= musicNames.size(); i++) {
                ArrayList<AudioBgMusic> inCategory = new ArrayList<>();
                for (AudioBgMusic music : bgMusicList) {
                    if (music.categoryId == i) inCategory.add(music);
                }
                // Fragments are added in name order, so tab index k shows category k+1.
                fragments.add(AudioMusicFragment.newInstance(inCategory, indexToName.get(i)));
            }
            if (GlobVars.newInstance().gPlayService != null) {
                // The play service receives every track, whatever its category.
                GlobVars.newInstance().gPlayService.setBgMusicList(bgMusicList);
            }

            // MagicIndicator
            FragmentManager fragmentManager = getSupportFragmentManager();
            adapter = new CategoryPagerAdapter(fragmentManager, fragments, musicNames);

            final ViewPager viewPager = (ViewPager) viewHolderBuilder.getView(R.id.viewpage);
            final MagicIndicator magicIndicator = (MagicIndicator) viewHolderBuilder.getView(R.id.magic_indicator);

            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            adapter.notifyDataSetChanged();

            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // One fragment is built per name, so this count equals the number of pages.
                    return musicNames == null ? 0 : musicNames.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    // Selected and normal colors are the same, so only the indicator line marks
                    // the current tab.
                    colorTransitionPagerTitleView.setSelectedColor(0xFF333333);
                    colorTransitionPagerTitleView.setNormalColor(0xFF333333);
                    colorTransitionPagerTitleView.setTextSize(16);
                    colorTransitionPagerTitleView.setText(musicNames.get(index));
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Tapping a title moves the pager to that index; bind keeps the
                            // indicator in step with swipes.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setBackgroundColor(0xFFF5F5F9);
                    indicator.setLineHeight(RxImageTool.a(2.0F));
                    indicator.setColors(Color.parseColor("#FFFF537E"));
                    indicator.setMode(1);
                    return indicator;
                }
            });
            // The tab strip is hidden when there is only one category.
            if (fragments.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        } catch (Exception e) {
            // Parse failures, a null data list and view setup errors all end up here; they are
            // only logged.
            LogUtils.show(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initListener() {
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        // Stops playback before closing so no music keeps playing after the toolbar back button.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.stop();
        }
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The back key also stops playback, the same as the toolbar back button.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.stop();
        }
        finish();
        super.onBackPressed();
    }
}
