/*
 * Runs the user tab of the app. It extends a shared base fragment and uses that fragment's
 * viewBinder to hide layout rows and swap icons. initView binds the avatar view and hides rows,
 * and initData picks icons by the saved language. The avatar is reloaded from the session on every
 * resume and on the login event. Taps open other screens, and some of them first pass the base
 * class's ensureLoggedIn check.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import audio.activities.TourGuideTravelersActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.user.UserSettingActivity;

import brivevan.activities.CityPartnerActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import trip.activities.MyOrdersActivity;

public class MineFragment extends BaseMineFragment {

    /**
     * Set in initView and released in onDestroyView, so the bound avatar field is usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView userAvatar;

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The shared layout's rows for MineFragment_ have no handler on this tab.
        viewBinder.setViewsVisible(false, R.id.relay_down, R.id.relay_lang, R.id.relay_isclaimer, R.id.tv_id, R.id.tv_current_app_info,
                R.id.tv_go_login, R.id.rl_user_info_center, R.id.iv_new_version_tips, R.id.about_us, R.id.app_version_info, R.id.rl_audio_record);
    }

    @Override
    public void initData() {
      // Only the exact value "en" selects the English icon set. Any other language, including
      // null, falls to the default icons.
      if ("en".equals(SPUtils.getLang())) {
            viewBinder.setImageResource(R.id.iv_youke, R.mipmap.yw_youke);
            viewBinder.setImageResource(R.id.iv_daoyou, R.mipmap.yw_daoyou);
            viewBinder.setImageResource(R.id.iv_shezhi, R.mipmap.yw_shezhi);
        } else {
            viewBinder.setImageResource(R.id.iv_youke, R.mipmap.youke);
            viewBinder.setImageResource(R.id.iv_daoyou, R.mipmap.daoyou);
            viewBinder.setImageResource(R.id.iv_shezhi, R.mipmap.shezhi);
        }
    }

    /**
     * 刷新头像
     */
    public void refreshAvatar() {
        // With no session or an empty access token the method returns early, so the avatar keeps
        // whatever image it already shows.
        TokenBean.DataBean sessionData = SessionManager.getInstance().getSessionData();
        if (sessionData == null || TextUtils.isEmpty(sessionData.getAccessToken())) {
            return;
        }
        LogUtils.show("MineFragment", sessionData.getType());
        // Sessions of type "T" are displayed without the avatar value stored under the "avatar"
        // preference. Every other type loads that stored value.
        if("T".equals(sessionData.getType())){
            ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
        }else{

            String avatar = SPUtils.find("avatar");
            ImageLoader.getInstance().frescoImageDisplay(userAvatar, avatar);

        }


    }

    @OnClick({2131296871, 2131296844, 2131297312, 2131296955, 2131296969, 2131296984, 2131296985, 2131296986})
    public void onViewClicked(View view) {
        // A clicked id that matches no case leaves the switch without doing anything.
        switch (view.getId()) {
            case R.id.ll_guide:
                RxToast.a(getString(R.string.developing));
                break;
            case R.id.ll_city_partner: {
                Bundle bundle = new Bundle();
                // The page name is appended to the shared base URL by language: "en" gets
                // base+"enp2.html", any other language gets base+"cnp2.html". The title is the
                // same in both branches.
                if (SPUtils.getLang().equals("en")) {
                    bundle.putString("url", getString(R.string.apply_city_partner_url)+"enp2.html");
                    bundle.putString("title", getString(R.string.apply_city_partner));
                } else {
                    bundle.putString("url", getString(R.string.apply_city_partner_url)+"cnp2.html");
                    bundle.putString("title", getString(R.string.apply_city_partner));
                }
                RxActivityTool.skipActivity(getActivity(), CityPartnerActivity.class, bundle);
                break;
            }
            case R.id.iv_youke:

                // The traveler screen opens only when ensureLoggedIn returns true. Otherwise
                // nothing starts here.
                if (ensureLoggedIn()) {
                    Intent intent = new Intent(getActivity(), TourGuideTravelersActivity.class);
                    startActivity(intent);

                }
                break;
            // Tapping the avatar opens the same settings screen as ll_my_setting, with no login
            // check.
            case R.id.sdv_user_icon:
                Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_bookings:
                // The getActivity() check skips navigation when the fragment is no longer attached
                // to an activity.
                if (ensureLoggedIn() && getActivity() != null) {

                  RxActivityTool.skipActivity(getActivity(), MyOrdersActivity.class);
                }

                break;
            case R.id.ll_my_download:
                startActivity(new Intent(getActivity(), DownListActivity.class));
                break;
            case R.id.ll_my_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
        }
    }

    /**
     * Called on the main thread for events tagged as login success. The String payload is ignored,
     * and the avatar is refreshed from the new session.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_SUCCESS")
    public void loginIn(String successful) {
        refreshAvatar();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "updateAvatar")
    public void changeAvatar(String successful) {
    }

    @Override
    public void onResume() {

        // The avatar is refreshed before super.onResume(), so it reflects any session change made
        // while the tab was hidden.
        refreshAvatar();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use means a repeated onDestroyView() does not call unbind a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


}
