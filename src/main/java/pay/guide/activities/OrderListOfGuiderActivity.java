/*
 * Builds the guide's tabbed order screen. Tab titles come from an array resource, and one
 * OrderListFragment1 is created per title with its index as the category. A CategoryPagerAdapter
 * feeds the fragments to a ViewPager. A CommonNavigator draws a clickable title for each tab and a
 * line under the selected one. ViewPagerHelper keeps the indicator and the pager in step. The
 * toolbar's navigation button closes the screen.
 */
package pay.guide.activities;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fragment.CategoryPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pay.guide.abs.activities.AbsOrderListOfGuiderActivity;

public class OrderListOfGuiderActivity extends AbsOrderListOfGuiderActivity {
	List<String> titles = new ArrayList<>();
	/**
	 * Entry i must match titles entry i. The pager adapter receives both lists, and the navigator
	 * reads only titles for its count.
	 */
	List<Fragment> fragments = new ArrayList<>(4);

	@Override
	public void initView() {
		viewHolderBuilder.setText(R.id.tv_title, getTitile());

		String[] tabTitles = getResources().getStringArray(R.array.guide_order_list);
		titles.addAll(Arrays.asList(tabTitles));

		for (int i = 0; i < titles.size(); i++) {
			// The tab index becomes the fragment's category: the third tab gets "2", which
			// OrderListFragment1 turns into status "1".
			fragments.add(OrderListFragment1.newInstance("guider" , ""+i));
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		CategoryPagerAdapter categoryAdapter = new CategoryPagerAdapter(fragmentManager, fragments, titles);
		ViewPager viewPager = viewHolderBuilder.findView(R.id.viewpage);
		MagicIndicator magicIndicator = viewHolderBuilder.findView(R.id.magic_indicator);
		viewPager.setAdapter(categoryAdapter);
		viewPager.setCurrentItem(0);
		categoryAdapter.notifyDataSetChanged();
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the titles evenly across the indicator's width instead of letting
		// them scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titles == null ? 0 : titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int i) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setSelectedColor(0xFFFF537E);
				colorTransitionPagerTitleView.setNormalColor(0xFF333333);
				colorTransitionPagerTitleView.setTextSize(16);
				colorTransitionPagerTitleView.setText(titles.get(i));
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						viewPager.setCurrentItem(i);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setBackgroundColor(0xFFFFFFFF);
				indicator.setLineHeight(RxImageTool.a(2.0F));
				indicator.setColors(Color.parseColor("#FFFF537E"));
				indicator.setMode(1);
				return indicator;
			}
		});
		// With a single tab the indicator is hidden, but it is still given its navigator and bound
		// to the pager below.
		if(fragments.size() == 1){
			magicIndicator.setVisibility(View.GONE);
		}
		magicIndicator.setNavigator(commonNavigator);
		// Binding after setNavigator lets page swipes move the indicator line and title colours.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

	@Override
	public void initListener() {
		Toolbar toolbar = viewHolderBuilder.findView(R.id.toolbar);
		toolbar.setNavigationOnClickListener(this::onNavigationClick);
	}

	private void onNavigationClick(View view) {
		finish();
	}

	/**
	 * All setup happens in initView; nothing is loaded here.
	 */
	@Override
	public void initData() {
	}
}
