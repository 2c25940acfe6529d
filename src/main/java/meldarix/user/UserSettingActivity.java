/*
 * Runs the account and settings screen: it shows either a login prompt or the signed-in user's
 * name and avatar, sends menu taps to other screens, and checks the server for a newer app build.
 * The login state comes from SessionManager, user-info responses and event-bus messages, and each
 * of these switches the two panels llNoLogin and rl_login together. Version checks go through
 * cronPresenter.sysVersion with three callbacks: a silent one that only shows the new-version dot,
 * one from updateApp that also opens the update dialog, and the activity itself for the manual
 * check. The update dialog downloads the package with DownLoadAppUtil and passes the finished file
 * to goInstallApk, which hands it to the system installer.
 */
package meldarix.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.activities.TourGuideActivity;
import audio.activities.TourGuideAddActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.AboutUsActivity;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.activitys.HomeH5Activity;
import com.jallera.meldarix.ui.activitys.InviteCodeActivity;
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.activitys.LangActivity;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.AppUpdateDialogUtil;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.DownLoadAppUtil;
import com.jallera.meldarix.utils.FileDeleteUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxFileTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserSettingActivity extends BaseActivity implements APPView.APP_UPDATE, APPView.USER_INFO, APPView.USER_REGISTER {
    /**
     * Long-pressing this view opens the dialog that switches between internal and external network
     * mode; see initView.
     */
    @BindView(R.id.view_onclick)
    View view_onclick;

    @BindView(R.id.iv_new_version_tips)
    ImageView iv_new_version_tips;
    /**
     * Clicking this row opens UserCenterInfoActivity through onUpdateUserInfoClicked.
     */
    @BindView(R.id.rl_user_info_center)
    View ivArrowRightEnter;

    /**
     * llNoLogin and rl_login are always set in pairs, so exactly one of the login prompt and the
     * user row is visible.
     */
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;

    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView userAvatar;
    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.tv_current_app_info)
    TextView tvCurrentAppInfo;

    @BindView(R.id.relay_lang)
    RelativeLayout relayLang;
    @BindView(R.id.relay_down)
    RelativeLayout relayDown;
    @BindView(R.id.relay_isclaimer)
    RelativeLayout relay_isclaimer;


    Unbinder unbinder;
    /**
     * Holds the update dialog from the latest updateAppDialogShow emission, so that the download
     * error callback and the chain's error handler can dismiss it.
     */
    AppUpdateDialogUtil dialogUtil;
    /**
     * Holds the value returned by DownLoadAppUtil.checkUpdate for the most recent download.
     */
    int downloadId;

    public LoadingDialog dialog;
    /**
     * Created on the first manual update check and reused after that; it may still be null when
     * error or showUpdateInfo runs, so both check it before dismissing.
     */
    public LoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initListener() {

        // The toolbar's back arrow simply finishes this activity.
        viewHolderBuilder.setText(R.id.tv_title, getString(R.string.mine));
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void error(ErrorModel errorModel) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void initView() {
        // Starts a background version check so the new-version dot can show as soon as the view is
        // built.
        checkUpdateStatus();
        view_onclick.setOnLongClickListener(view -> {
            // With no saved value, the default of true means external mode.
            boolean isOut = SPUtils.findBoolean("urlModeIsOut", true);
            showDialog("测试人员专用功能", isOut?"当前为外网模式，是否切换为内网":"当前是内网模式，是否切换为外网", "取消", "确认", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    VdsAgent.onClick(this, dialogInterface,i);
                    // Flips the stored mode, clears the city code, the city data and the work
                    // directory, and then ends the process, so the new mode takes effect only when
                    // the app is started again.
                    SPUtils.updateOrSaveBoolean("urlModeIsOut", !isOut);
                    SPUtils.updateOrSave("cityCode", "");
                    App.getInstance().getDaoSession2().clearCityData();
                    FileDeleteUtil.delete(new File(GlobVars.newInstance().getWorkPath()));
                    LogUtils.show(TAG, "文件删除了！");
                    System.exit(0);
                }
            });
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    public void initData() {
        // Three cases: no session or an empty access token resets to the logged-out panels; type
        // "T" also shows the login prompt with an empty avatar; any other type shows the stored
        // user name and the session avatar.
        TokenBean.DataBean tokenBean = SessionManager.getInstance().getSessionData();
        Logger.d("MineFragment Current Token Info ------------------------------>" + tokenBean);
        if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            LogUtils.show(TAG, tokenBean.getType());
            if (!"T".equals(tokenBean.getType())) {
                tvId.setText(SPUtils.getUserName());
                Log.i(TAG, "initData: "+SPUtils.getUserName());

                llNoLogin.setVisibility(View.GONE);
                rl_login.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, tokenBean.getAvatar());


            } else {
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
                rl_login.setVisibility(View.GONE);
                llNoLogin.setVisibility(View.VISIBLE);
            }
        } else {
            resetToken("");
        }

        tvCurrentAppInfo.setText(RxDeviceTool.getAppVersionName(this));

        // Runs the version check that can open the update dialog on its own, in addition to the
        // dot-only check started in initView.
        updateApp();
    }

    @OnClick({R.id.app_version_info, R.id.relay_down, R.id.rl_invite_code, R.id.relay_lang , R.id.about_us , R.id.relay_isclaimer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_invite_code:
                // Uses the same session test as initData; anyone who would see the login prompt is
                // sent to the phone login screen instead.
                TokenBean.DataBean tokenBean = SessionManager.getInstance().getSessionData();
                if (tokenBean == null || TextUtils.isEmpty(tokenBean.getAccessToken()) || "T".equals(tokenBean.getType())) {
                    onTvGoLoginClicked();
                    return;
                }
                // The invite code cached by showUserInfo takes precedence, and the session's copy
                // is used only when the cache is empty.
                String inviteCode = CacheHelper.readCache("inviteCode");
                if (TextUtils.isEmpty(inviteCode))
                    inviteCode = tokenBean.getInviteCode();
                // Both an empty code and the literal text "null" count as having no code, which
                // sends the user to InviteCodeActivity to enter one.
                if (TextUtils.isEmpty(inviteCode) || inviteCode.equals("null")) {
                    startActivity(new Intent(this, InviteCodeActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", CONTACT.NetWork.H5_BASE + "/brivevan-invitation/?lang=en&code=" + inviteCode);
                    bundle.putString("title", getString(R.string.txt_invitation_code));
                    RxActivityTool.skipActivity(this, HomeH5Activity.class, bundle);
                }
                break;
            case R.id.app_version_info:
                // The manual check passes this activity as the callback, so the result reaches
                // this class's showUpdateInfo or error, and both dismiss the spinner.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show(getString(R.string.check_update));
                TourismBodyBuilder appCheckBean = new TourismBodyBuilder.Builder()
                        .setPlatform("android")
                        .setVersion(String.valueOf(RxDeviceTool.getAppVersionNo(this)))
                        .create();
                cronPresenter.sysVersion(appCheckBean, this);
                break;
            case R.id.relay_lang:
                startActivity(new Intent(this, LangActivity.class));
                break;
            case R.id.relay_down:
                startActivity(new Intent(this, DownListActivity.class));
                break;
            case R.id.relay_isclaimer:
                startActivity(new Intent(this,IsclaimerActivity.class));
                break;
        }
    }

    public void checkUpdateStatus() {
        TourismBodyBuilder appCheckBean = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(RxDeviceTool.getAppVersionNo(this)))
                .create();
        cronPresenter.sysVersion(appCheckBean, new APPView.APP_UPDATE() {
            @Override
            public void showUpdateInfo(AppUpdateBean appUpdateBean) {
                // The filters pass only a non-null response with code "00", non-null data and a
                // version above the installed version code. For example, server "12" against
                // installed 11 shows the dot. Integer.valueOf throws on a null or non-numeric
                // version, and that lands in the empty error handler, so the dot stays hidden.
                rx.Observable.just(appUpdateBean)
                        .filter(appUpdateBean1 -> appUpdateBean1 != null && "00".equals(appUpdateBean1.getCode()))
                        .filter(appUpdateBean2 -> appUpdateBean2.getData() != null)
                        .filter(appUpdateBean1 -> Integer.valueOf(appUpdateBean1.getData().getVersion()) > com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext()))
                        .subscribeOn(rx.schedulers.Schedulers.from(AppService.CACHE_THREAD_POOL))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(appUpdateBean12 -> {
                            // The filters run on the cache thread pool, and this visibility change
                            // runs on the main thread because of observeOn.
                            iv_new_version_tips.setVisibility(View.VISIBLE);
                        }, throwable -> {

                        });
            }

            @Override
            public void error(ErrorModel errorModel) {

            }
        });
    }

    @Override
    public void showUpdateInfo(AppUpdateBean appUpdateBean) {
        if(loadingDialog != null)
            loadingDialog.dismiss();
        updateAppDialogShow(appUpdateBean);
    }

    /**
     * Posted by updateAppDialogShow when no newer version is found; the payload string is ignored
     * and the toast text comes from resources.
     */
    @Subscriber(tag = "SHOW_DOWN_TOAST", mode = ThreadMode.MAIN)
    public void showDownToast(String update){
        RxToast.a(getString(R.string.app_is_latest_version));
    }

    private void updateAppDialogShow(AppUpdateBean appUpdateBean) {
        Logger.d("下载更新：%s", appUpdateBean.toString());
        UserSettingActivity that = this;
        // Unlike checkUpdateStatus, a null version is read as "0" and an unparsable one falls back
        // to 0, so a bad version counts as no update instead of an error. For example, "abc"
        // becomes 0, which is not above the installed code, so the toast event is posted and
        // nothing more is emitted.
        rx.Observable.just(appUpdateBean)
                .filter(appUpdateBean1 -> appUpdateBean1 != null && "00".equals(appUpdateBean1.getCode()))
                .filter(appUpdateBean2 -> appUpdateBean2.getData() != null)
                .filter(appUpdateBean1 -> {
                    boolean isMustUpdate = false;
                    int updateVersion = 0;
                    try {
                        updateVersion = Integer.valueOf(appUpdateBean1.getData().getVersion() == null ? "0" : appUpdateBean1.getData().getVersion());
                    } catch (NumberFormatException e) {
                    }
                    if (updateVersion > com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext())) {
                        isMustUpdate = true;
                    }
                    if(!isMustUpdate){
                        // This posts from the pool thread, and the subscriber is declared with
                        // MAIN mode so the toast is shown on the UI thread. Because updateApp
                        // forwards only responses that already passed a newer-version test, in
                        // practice this toast follows a manual check.
                        EventBus.getDefault().post("showDownToast", "SHOW_DOWN_TOAST");
                    }
                    Logger.d( "update version %s ,  current version %s", updateVersion, com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext()));
                    return isMustUpdate;
                })
                .subscribeOn(rx.schedulers.Schedulers.from(AppService.CACHE_THREAD_POOL))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(appUpdateBean2 -> {
                    // The dialog calls back with its progress bar, its confirm button, a done flag
                    // and a file path. When the done flag is set, the confirm button is wired to
                    // install the given file and no download starts.
                    dialogUtil = new AppUpdateDialogUtil(that, appUpdateBean, (progressBar, confirmView, isDone, filePath) -> {
                        if(isDone){
                            confirmView.setOnClickListener((view1)->{
                                goInstallApk(filePath);
                            });
                            return;
                        }
                        // Downloading requires external storage; without it the user gets a toast
                        // and nothing is downloaded.
                        if (!RxFileTool.isSDCardEnable()) {
                            RxToast.a(that.getString(R.string.txt_can_not_update_without_sdcard));
                            return;
                        }
                        downloadId = new DownLoadAppUtil().checkUpdate(new DownLoadAppUtil.DOWNLOAD_STATUS() {
                            @Override
                            public void showComplete(String targetFilePath) {
                                // When the download finishes, the button is relabelled and
                                // restyled as install and rebound to the new file, and the
                                // installer is also launched straight away once.
                                StringBuilder sb = new StringBuilder(getString(R.string.txt_install));
                                confirmView.setText(sb.toString());
                                confirmView.setBackground(getResources().getDrawable(R.drawable.bg_btn_all_round_shape));
                                confirmView.setOnClickListener((view1)->{
                                    goInstallApk(targetFilePath);
                                });
                                goInstallApk(targetFilePath);
                            }

                            @Override
                            public void showError(Throwable throwable) {
                                // A failed download shows a network toast and closes the dialog.
                                ToastUtil.show(getString(R.string.txt_network_is_not_stable));
                                dialogUtil.dismiss();
                            }

                            @Override
                            public void showProgress(int curProgress, int maxLenght, int progress) {
                                // The bar uses the byte-style current and maximum values, while
                                // the button text shows the separate percentage, for example
                                // "45%".
                                progressBar.setMax(maxLenght);
                                progressBar.setProgress(curProgress);

                                confirmView.setText(progress + "%");
                            }
                        }, appUpdateBean);
                    });
                    // A dialogUtil that is a Dialog is shown through VdsAgent so that the
                    // analytics agent records it; anything else is shown with its own show method.
                    if (!((Object) dialogUtil instanceof Dialog)) {
                        dialogUtil.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) dialogUtil);
                    }
                }, t -> {
                    // Any exception in the chain, from the filters, the dialog setup or the
                    // subscriber, is logged, and a dialog that was already created is dismissed.
                    LoggerExceptionUtil.pringExceptionInfo(t);
                    if (dialogUtil != null)
                        dialogUtil.dismiss();
                });
    }

    /**
     * 安装apk
     */
    final void goInstallApk(String targetFilePath) {
        Logger.d("targetFilePath %s", targetFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(targetFilePath);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String conName = com.vondear.rxtools.RxAppTool.getAppPackageName(this) + ".fileprovider";
            // setFlags replaces all flags, so on this branch only the read grant is set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(this, conName, file);
            Logger.d("contentUri %s", com.vondear.rxtools.RxAppTool.getAppPackageName(this) + ".fileprovider");
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before Android N, a plain file URI works, and NEW_TASK is set for the installer
            // activity.
            contentUri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_go_login)
    public void onTvGoLoginClicked() {
        startActivity(new Intent(this, UserLoginForPhoneActivity.class));
    }

    @OnClick(R.id.rl_user_info_center)
    public void onUpdateUserInfoClicked() {
        startActivity(new Intent(this, UserCenterInfoActivity.class));
    }

    @OnClick(R.id.relay_audio_record)
    public void audioRecord() {
        // isLogin comes from the base class; when it returns false this method does nothing
        // further.
        if (!isLogin())
            return;
        String userType = SPUtils.getUserType();
        Logger.d("MineFragment", " 当前获取用户信息，用户类型：userType = " + userType);
        // Users of type "T" get no action; for all other users the current user info is fetched,
        // and its tourStatus picks the next step.
        if (!"T".equals(userType)) {
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .create();
            cronPresenter.userInfo(builder, new APPView.USER_INFO() {
                @Override
                public void showUserInfo(ModelUserInfo modelUserInfo) {
                    if (modelUserInfo.getData() != null) {
                        String tourStatus = modelUserInfo.getData().getTourStatus();
                        // Status "1" (re-checking isLogin) opens TourGuideAddActivity; "0" opens
                        // TourGuideActivity; "2" only shows a toast; "3" shows a toast and then
                        // opens TourGuideActivity. Any other value, or null data, does nothing.
                        if (isLogin() && "1".equals(tourStatus)) {
                            RxActivityTool.skipActivity(UserSettingActivity.this, TourGuideAddActivity.class);
                        } else if ("0".equals(tourStatus)) {
                            RxActivityTool.skipActivity(UserSettingActivity.this, TourGuideActivity.class);
                        } else if ("2".equals(tourStatus)) {
                            RxToast.a(getString(R.string.txt_guide_status_2));
                        } else if ("3".equals(tourStatus)) {
                            RxToast.a(getString(R.string.txt_guide_status_3));
                            RxActivityTool.skipActivity(UserSettingActivity.this, TourGuideActivity.class);
                        }
                    }
                }


                @Override
                public void error(ErrorModel errorModel) {
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_SUCCESS")
    public void loginIn(String status) {
        TokenBean.DataBean tokenBean = SessionManager.getInstance().getSessionData();
        Logger.d("MineFragment Current Token Info ------------------------------>" + tokenBean);
        if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            if (!"T".equals(tokenBean.getType())) {
                llNoLogin.setVisibility(View.GONE);
                rl_login.setVisibility(View.VISIBLE);
                tvId.setText(SPUtils.getUserName());
                Log.i(TAG, "loginIn: "+SPUtils.getUserName());
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, tokenBean.getAvatar());
            } else {
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
                rl_login.setVisibility(View.GONE);
                llNoLogin.setVisibility(View.VISIBLE);
            }
        } else {
            resetToken("");
        }
    }

    @Override
    public void onResume() {
        // Applies the saved language every time the screen comes to the front, and this happens
        // before super.onResume.
        App.getInstance().applyLanguage();
        if (!"T".equals(SessionManager.getInstance().getUserType())){
            // Users not of type "T" get fresh user info, and the result arrives in showUserInfo
            // because this activity is passed as the callback; type "T" only clears the avatar.
            userActionAdapter.getUserInfo(this);
        }else
            ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
        super.onResume();
    }

    @Override
    public void showUserInfo(ModelUserInfo modelUserInfo) {
        Logger.d("MineFragment showUserInfo ===> user info data callback %s", modelUserInfo.toString());
        if (modelUserInfo.getData() != null) {
            ModelUserInfo.DataBean.BankCardInfoBean bankCardInfo = modelUserInfo.getData().getBankCardInfo();
            ModelUserInfo.DataBean.BindingBean binding = modelUserInfo.getData().getBinding();

            String isSetTradeCode = modelUserInfo.getData().getIsSetTradeCode();
            CacheHelper.saveCache("isSetTradeCode", TextUtils.isEmpty(isSetTradeCode) ? "" : isSetTradeCode);

            String areaCode = modelUserInfo.getData().getAreaCode();
            CacheHelper.saveCache("areaCode", TextUtils.isEmpty(areaCode) ? "" : areaCode);

            String inviteCode = modelUserInfo.getData().getInviteCode();
            CacheHelper.saveCache("inviteCode", TextUtils.isEmpty(inviteCode) ? "" : inviteCode);

            Gson gson = new Gson();
            if (bankCardInfo != null) {
                String cache = gson.toJson(bankCardInfo);
                CacheHelper.saveCache("bankCardInfo", cache);
            } else
                CacheHelper.saveCache("bankCardInfo", "");

            if (binding != null) {
                String cache = gson.toJson(binding);
                LogUtils.show(TAG, cache);
                CacheHelper.saveCache("binding", cache);
            } else
                CacheHelper.saveCache("binding", "");

            CacheHelper.saveCache("USER_NAME", "" + modelUserInfo.getData().getUserName());
            CacheHelper.saveCache("email", "" + modelUserInfo.getData().getEmail());
            CacheHelper.saveCache("tourStatus", modelUserInfo.getData().getTourStatus());
            String type = modelUserInfo.getData().getType();
            CacheHelper.saveCache("userType", "" + type);
            // Called only after every cache write above, so it reads the values just saved.
            SessionManager.getInstance().restoreUserInfo();
            Logger.d( "MineFragment showUserInfo Current User Type : %s", type);

            // Only users not of type "T" switch to the user row; for type "T" the panels are left
            // as they were.
            if (!"T".equals(type)) {
                tvId.setText(modelUserInfo.getData().getUserName());
                Log.i(TAG, "showUserInfo: "+modelUserInfo.getData().getUserName());
                llNoLogin.setVisibility(View.GONE);
                rl_login.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, modelUserInfo.getData().getAvatar());
            }
        } else {
            // A response without data falls back to the login prompt.
            llNoLogin.setVisibility(View.VISIBLE);
            rl_login.setVisibility(View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_STATUS")
    public void loginStatusCheck(String loginStatus) {
        llNoLogin.setVisibility(View.VISIBLE);
        rl_login.setVisibility(View.GONE);
        ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
    }

    @Override
    public void showRegister(TokenBean tokenBean) {
        // Only a response with code "00" and data stores the token through TokenUtils and shows
        // the login prompt panel; any other response changes nothing.
        if ("00".equals(tokenBean.getCode()) && tokenBean.getData() != null) {
            TokenUtils.updateToken(tokenBean.getData());
            llNoLogin.setVisibility(View.VISIBLE);
            rl_login.setVisibility(View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TOKEN_RESET")
    public void resetToken(String tokenBean) {
        llNoLogin.setVisibility(View.VISIBLE);
        rl_login.setVisibility(View.GONE);
    }

    public void updateApp() {
        // The installed version code is read once and captured by the filter below. For example,
        // with appCode 11 and server version "12", the dot is shown and the update dialog opens
        // through startUpdate.
        int appCode = com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());
        Logger.d("appCode %s", appCode);
        TourismBodyBuilder appCheckBean = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(appCode))
                .create();
        cronPresenter.sysVersion(appCheckBean, new APPView.APP_UPDATE() {
            @Override
            public void showUpdateInfo(AppUpdateBean appUpdateBean) {
                    // A non-numeric or null server version makes Integer.valueOf throw, which ends
                    // in the empty error handler, so neither the dot nor the dialog appears.
                    rx.Observable.just(appUpdateBean)
                            .filter(appUpdateBean1 -> appUpdateBean1 != null && "00".equals(appUpdateBean1.getCode()))
                            .filter(appUpdateBean2 -> appUpdateBean2.getData() != null)
                            .filter(appUpdateBean1 -> Integer.valueOf(appUpdateBean1.getData().getVersion()) > appCode)
                            .subscribeOn(rx.schedulers.Schedulers.from(AppService.CACHE_THREAD_POOL))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(appUpdateBean12 -> {
                                iv_new_version_tips.setVisibility(View.VISIBLE);
                                startUpdate(appUpdateBean12);
                            }, throwable -> {

                            });
            }

            @Override
            public void error(ErrorModel errorModel) {

            }
        });
    }

    public void startUpdate(AppUpdateBean upToDateBean) {
        // A null bean is ignored, so updateAppDialogShow is only given a bean that exists.
        if (upToDateBean != null) {
            updateAppDialogShow(upToDateBean);
        }
    }
}
