/*
 * Shows a house-type map spot card. It reuses the card views that SpotCardView's constructor looks
 * up and overrides only bind(). On the first show, bind() slides the card up into place, fills it
 * from a map tile entry and sends taps to SpotActivity with spot_type "house". It does not read or
 * change the parent's slide-out state.
 */
package com.jallera.meldarix.data.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HouseSpotCard extends SpotCardView {
    public HouseSpotCard(Context context, RelativeLayout rootView) {
        super(context, rootView);
    }

    @Override
    public void bind(MapTileBean.DataBean data) {


        // The slide-in runs only from GONE; a card that is already visible just has its content
        // replaced. The card starts 130 dp low and rises to 0 over 200 ms, while the list icon and
        // refresh layout rise by the same 130 dp so they stay above it.
        if (cardLayout.getVisibility() == View.GONE) {
            cardLayout.setVisibility(View.VISIBLE);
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
        countText.setText(String.format(App.getAppResources().getString(R.string.number_of_scenic_building), data.getPointNumber()));

        String need = String.format(App.getAppResources().getString(R.string.txt_hourse_story), data.getPointNumber()); // 数量
        // This replaces the text set two lines up, so the count line shows only the house story
        // string.
        countText.setText("" + need);
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // code is read when the card is tapped, not when the listener is attached, so a
                // tap opens the spot from the latest bind().
                Intent intent = new Intent(context, SpotActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("code", code + "");
                bundle.putString("spot_type", "house");
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

        // This runs after the views and listener are updated, so a non-numeric code throws
        // NumberFormatException only after the card already shows the new data.
        this.code = Integer.parseInt(data.getCode());

    }
}
