/*
 * Guide home screen: the record entry sends the user to a screen chosen by their guide status, and
 * two more entries open the assets and credentials screens. navigateByTourStatus requires login
 * and does nothing when the cached user type is "T". For any other type it fetches user info and
 * routes by the server's tourStatus. An event-bus message tagged TOUR_GUID_MAIN closes this screen
 * from elsewhere.
 */
package audio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import audio.abs.activities.AbsTourGuideMain;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.MyAccountActivity;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.SPUtils;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.user.ModelUserInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 导游最主界面
 */
public class TourGuideMainActivity extends AbsTourGuideMain {
    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_title, getTitleText());
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRecordClick(View v) {
        navigateByTourStatus();
    }

    @Override
    public void initListener() {
        viewHolderBuilder.setOnClickListener(R.id.ll_yuyinluzhi, this::onRecordClick);
        // My assets opens only when isLogin returns true; the credentials entry does not check
        // login.
        viewHolderBuilder.setOnClickListener(R.id.ll_my_assets, this ::openMyAccount); //我的资产
        viewHolderBuilder.setOnClickListener(R.id.ll_credentials, this::openTourGuideList); //我的证件

    }

    private void openMyAccount(View v) {
        if (isLogin()) {
            startActivity(new Intent(this, MyAccountActivity.class));
        }
    }

    private void openTourGuideList(View v) {
        Bundle bundle = new Bundle();
        // Opens TourGuideActivity with type "1" for the credentials entry.
        bundle.putString("type", "1");
        RxActivityTool.skipActivity(this, TourGuideActivity.class, bundle);
    }

    @Subscriber(tag = "TOUR_GUID_MAIN", mode = ThreadMode.MAIN)
    public void finishTourGuideMain(String msg) {
        finish();
    }

    @Override
    public void initData() {
    }

    public void navigateByTourStatus() {
        if (!isLogin()) return;
        String userType = SPUtils.getUserType();
        Logger.d("TourGuideMainActivity %s", " 当前获取用户信息，用户类型：userType = " + userType);
        // When the cached user type is "T", the record button does nothing; only other types query
        // the server.
        if (!"T".equals(userType)) {
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .create();
            cronPresenter.userInfo(builder, new APPView.USER_INFO() {
                @Override
                public void showUserInfo(ModelUserInfo app) {
                    // A reply without data does nothing.
                    if (app.getData() != null) {
                        // The server's type is checked again; a "T" reply sends the user to phone
                        // login instead.
                        if (!"T".equals(app.getData().getType())) {
                            String tourStatus = app.getData().getTourStatus();
                            // Routes by tourStatus: "1" opens TourGuideAddActivity, "0" opens
                            // TourGuideActivity, "2" only shows a toast, "3" shows a toast and
                            // then opens TourGuideActivity; any other value, null included, does
                            // nothing.
                            if ("1".equals(tourStatus)) {
                                RxActivityTool.skipActivity(TourGuideMainActivity.this, TourGuideAddActivity.class);
                            } else if ("0".equals(tourStatus)) {
                                RxActivityTool.skipActivity(TourGuideMainActivity.this, TourGuideActivity.class);
                            } else if ("2".equals(tourStatus)) {
                                RxToast.a(getString(R.string.txt_guide_status_2));
                            } else if ("3".equals(tourStatus)) {
                                RxToast.a(getString(R.string.txt_guide_status_3));
                                RxActivityTool.skipActivity(TourGuideMainActivity.this, TourGuideActivity.class);
                            }
                        } else {
                            RxActivityTool.skipActivity(TourGuideMainActivity.this, UserLoginForPhoneActivity.class);
                        }
                    }

                }

                @Override
                public void error(ErrorModel errorModel) {
                    // Any failure of the user-info request sends the user to phone login.
                    RxActivityTool.skipActivity(TourGuideMainActivity.this, UserLoginForPhoneActivity.class);
                }
            });
        }
    }
}
