/*
 * Shows a fullscreen, swipeable introduction made of image pages, with a row of dot indicators and
 * per-page headline text, and then hands off to SplashActivity. beforeSetView skips the guide
 * entirely when SPUtils.isFirstStart is false. Otherwise initView binds the views and builds one
 * dot and one page for each entry of imageResIds. onPageSelected keeps the texts, dots and start
 * button in step with the visible page. The skip and start buttons both end in goToSplash, which
 * finishes this activity.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.SPUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lianghanzhen.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称： GuideActivity<br>
 * 内容摘要： 引导页<br>
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    LazyViewPager viewPager;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.lin_dot)
    LinearLayout linDot;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_big)
    TextView tvBig;
    private GuidePagerAdapter pagerAdapter;
    private List<View> pageViews;
    /**
     * Sets both the page count and the dot count, since addDots and initPages each loop over it,
     * so the two always match; the headline texts in onPageSelected cover only indexes 0 to 3.
     */
    private int[] imageResIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private String tag = GuideActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @OnClick({R.id.tv_jump, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // A click acts only once onPageSelected has made the start button visible, which
                // happens only on the last page.
                if (tvStart.getVisibility() == View.VISIBLE) {
                    goToSplash();
                }
                break;
            case R.id.tv_jump:
                goToSplash();
                break;
        }
    }

    private void goToSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        // Zero animation ids make the switch to the splash screen instant, unlike the fade used in
        // beforeSetView.
        overridePendingTransition(0, 0);
        // Finishing removes the guide from the back stack, so pressing back from the splash screen
        // does not return here.
        finish();
    }

    @Override
    public void beforeSetView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!SPUtils.isFirstStart()) {//不是第一次启动则直接启动闪屏页面并结束引导页
            startActivity(new Intent(this, SplashActivity.class));
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
            finish();
        }
    }

@Override
    public void initView() {
        // Binding must come before addDots and initPages, because both use the bound linDot and
        // viewPager.
        ButterKnife.bind(this);
        addDots();
        initPages();
    }

    public void addDots() {
        // One dot is made per page. The first starts out selected because the pager opens on page
        // 0, and onPageSelected later repaints every dot by index.
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            // Right padding of 10 pixels spaces the dots apart.
            imageView.setPadding(0, 0, 10, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            if (i == 0)
                imageView.setImageResource(R.mipmap.dot_selecte);
            else
                imageView.setImageResource(R.mipmap.dot_un_selecte);
            linDot.addView(imageView);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void initPages() {
        pageViews = new ArrayList<>();
        for (int i = 0; i < imageResIds.length; i++) {
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            draweeView.setLayoutParams(layoutParams);
            // FIT_START scales each image to fit inside the page, aligned to the top-left corner.
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
            draweeView.setActualImageResource(imageResIds[i]);
            pageViews.add(draweeView);
        }
        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on either side of the current one attached, so pages are instantiated and
        // destroyed as the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.a(this);

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    private void startAlphaAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_alpha));
    }

    @Override
    public void onPageSelected(int i) {
        // Each case sets the headline and subline for that page index and fades them in; page 3
        // hides the dot row, while the others show it.
        switch (i) {
            case 0:
                tvBig.setText(getString(R.string.changing_the_way_of_travel));
                tvSmall.setText(getString(R.string.prepare_for_a_trip));
                linDot.setVisibility(View.VISIBLE);
                startAlphaAnimation(tvSmall);
                startAlphaAnimation(tvBig);
                break;
            case 1:
                tvBig.setText(getString(R.string.custom_itinerary));
                tvSmall.setText(getString(R.string.to_go_as_you_want_to_walk));
                linDot.setVisibility(View.VISIBLE);
                startAlphaAnimation(tvSmall);
                startAlphaAnimation(tvBig);
                break;
            case 2:
                tvBig.setText(getString(R.string.auto_play));
                tvSmall.setText(getString(R.string.the_sound_of_the_discovery));
                linDot.setVisibility(View.VISIBLE);
                startAlphaAnimation(tvSmall);
                startAlphaAnimation(tvBig);
                break;
            case 3:
                tvBig.setText(getString(R.string.peripheral_amusement));
                tvSmall.setText(getString(R.string.take_you_all_over_the_world));
                linDot.setVisibility(View.INVISIBLE);
                startAlphaAnimation(tvSmall);
                startAlphaAnimation(tvBig);
                break;
            default:
                break;
        }
        // Dots match pages by child index, so page 2 selects the third dot and clears the rest.
        for (int j = 0; j < linDot.getChildCount(); j++) {
            ImageView view = (ImageView) linDot.getChildAt(j);
            if (j == i) {
                view.setImageResource(R.mipmap.dot_selecte);
            } else {
                view.setImageResource(R.mipmap.dot_un_selecte);
            }
        }
        // With four pages, the start button appears and fades in only for index 3. Any other index
        // hides it again, so swiping back from the end removes it.
        if (pageViews.size() - 1 == i) {
            tvStart.setVisibility(View.VISIBLE);
            startAlphaAnimation(tvStart);
        } else {
            tvStart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the views prebuilt in pageViews instead of inflating new ones, so a given position
     * always gets the same view instance.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same object is added and returned, which is what lets isViewFromObject compare
            // with ==.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container only; pageViews keeps it, so instantiateItem can
            // add it back later.
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
