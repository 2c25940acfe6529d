/*
 * Drives the bottom card on the map that shows a selected spot's poster, name and counts. The
 * constructor finds the card views inside the given container and hides the card. bind() fills the
 * card and slides it in, and hide() or animateOut() slides it out. In both directions, the list
 * icon and refresh layout move by the same 130 dp as the card. The slidingOut flag lets a bind()
 * that arrives during a slide-out interrupt it cleanly. A tap opens SpotActivity, and the route
 * taken depends on the house mode in force at tap time.
 */
package com.jallera.meldarix.data.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SpotCardView {

    public RelativeLayout container;
    public RelativeLayout cardLayout;
    public SimpleDraweeView posterView;
    public TextView nameText;
    public TextView countText;
    public ImageView listIcon;
    public RelativeLayout refreshLayout;
    /**
     * The container passed to the constructor; it is used only to look up the child views.
     */
    private RelativeLayout rootView;
    public Context context;
    /**
     * Set by bind() from the tile's audio field.
     */
    public String audio;
    /**
     * Parsed at the end of bind() and read by the click listener when the card is tapped.
     */
    public int code;
    public String tag = SpotCardView.class.getSimpleName();
    /**
     * Read at tap time, so calling setHouseMode() after bind() still changes where the next tap
     * goes.
     */
    public boolean isHouse = false;
    /**
     * True from the start of a slide-out until it ends or until bind() interrupts it.
     */
    private boolean slidingOut = false;

    public SpotCardView(Context context, RelativeLayout container) {
        this.rootView = container;
        this.context = context;
        bindViews();
    }

    public void setHouseMode(boolean isHouse) {
        this.isHouse = isHouse;
    }

    /**
     * Every id must exist under rootView, or the later animate and setText calls throw. Starting
     * at GONE makes the first bind() run the slide-in.
     */
    private void bindViews() {
        cardLayout = rootView.findViewById(R.id.re_layout_spot);
        posterView = rootView.findViewById(R.id.iv_spot);
        nameText = rootView.findViewById(R.id.tv_spot_name);
        countText = rootView.findViewById(R.id.tv_spot_count);
        cardLayout.setVisibility(View.GONE);
        listIcon = rootView.findViewById(R.id.iv_list);
        refreshLayout = rootView.findViewById(R.id.re_refresh);


    }

    public void hide() {
        animateOut();
    }

    public void bind(MapTileBean.DataBean data) {
        // Setting GONE here makes the visibility check below pass, so an interrupted slide-out
        // turns into a fresh slide-in from 130 dp below.
        if (slidingOut) {
            slidingOut = false;
            cardLayout.animate().cancel();
            cardLayout.setVisibility(View.GONE);
        }
        // An already visible card skips the animation and only has its content swapped.
        if (cardLayout.getVisibility() == View.GONE) {
            cardLayout.setVisibility(View.VISIBLE);
            // The list icon and refresh layout move up 130 dp over 200 ms so they stay above the
            // card.
            listIcon.animate().translationY(-ScreenUtils.dpToPx(context, 130)).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            refreshLayout.animate().translationY(-ScreenUtils.dpToPx(context, 130)).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            cardLayout.setTranslationY(ScreenUtils.dpToPx(context, 130));
            cardLayout.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cardLayout.setVisibility(View.VISIBLE);
                }
            }).start();
        }

        String image = data.getImage();
        ImageLoader.getInstance().frescoImageDisplay(posterView, image);

        this.audio = data.getAudio();

        nameText.setText(data.getName());
        countText.setText(String.format(App.getAppResources().getString(R.string.number_of_scenic_spot), data.getPointNumber()));

        String outSideBuilding = String.format(App.getAppResources().getString(R.string.number_of_scenic_spot), data.getPointNumber());    // 数量
        String need = String.format(App.getAppResources().getString(R.string.txt_spot_story), data.getPointNumber()); // 数量
        // This replaces the text from the earlier setText. The final text is the scenic-spot count
        // and the story string, joined by a space, both formatted with the same point number.
        countText.setText(outSideBuilding + " " + need);

        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LogUtils.show(tag, "ishouse = " + isHouse);

                // House mode passes the code as a string extra with spot_type "house_city".
                // Otherwise the int code goes through SpotActivity.startSpotActivity.
                if (isHouse) {
                    Intent intent = new Intent(context, SpotActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code + "");
                    bundle.putString("spot_type", "house_city");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    SpotActivity.startSpotActivity(context, code);
                }
            }
        });

        // This is parsed after the listener is set, so taps use the latest code. A non-numeric
        // code throws only after the card has been updated.
        this.code = Integer.parseInt(data.getCode());

    }

    /**
     * Does nothing when the views are missing or the card is not VISIBLE, so repeated calls do not
     * restart the slide.
     */
    public void animateOut() {
        if (cardLayout == null) return;

        if (cardLayout.getVisibility() == View.VISIBLE) {
            slidingOut = true;
            // The icon and refresh layout go back to offset 0 while the card drops.
            listIcon.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            refreshLayout.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            cardLayout.animate().translationY(ScreenUtils.dpToPx(context, 130)).setDuration(200).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // GONE is set only when the slide ends; a bind() within those 200 ms cancels
                    // the slide first and then runs the slide-in.
                    slidingOut = false;
                    cardLayout.setVisibility(View.GONE);
                }
            }).start();
        }

    }
}
