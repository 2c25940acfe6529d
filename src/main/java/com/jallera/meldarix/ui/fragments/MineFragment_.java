/*
 * Builds the personal-center screen. After ButterKnife binds the views in initView, initData shows
 * the cached session state (no token, guest, or logged in) and the version name, then starts an
 * update check through the presenter. onResume refreshes the user through userAction, and the
 * showUserInfo callback caches the fields and redraws the header. Version replies from
 * presenter.sysVersion pass through Rx filters that keep only code "00", non-null data and a
 * server version above the installed version code. checkDownloadUpdate then opens
 * AppUpdateDialogUtil, which either downloads through DownLoadAppUtil or installs an existing file
 * via installApk. EventBus subscribers for token reset and logout switch the header back to the
 * login prompt.
 */
package com.jallera.meldarix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.activities.TourGuideActivity;
import audio.activities.TourGuideAddActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.activitys.LangActivity;
import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.AppUpdateDialogUtil;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.DownLoadAppUtil;
import com.jallera.meldarix.utils.FileDeleteUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxFileTool;

import meldarix.user.ModelUserInfo;
import meldarix.user.NewVersionUserLoginActivity;
import meldarix.user.UserCenterInfoActivity;

import java.io.File;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心主Fragment
 */
public class MineFragment_ extends BaseMineFragment implements APPView.APP_UPDATE, APPView.USER_INFO, APPView.USER_REGISTER {

    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView userAvatar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_current_app_info)
    TextView tvCurrentAppInfo;
    /**
     * ButterKnife handle created in initView; onDestroyView unbinds it and sets it to null so the
     * bound views are not held after the view is gone.
     */
    Unbinder binder;
    @BindView(R.id.iv_new_version_tips)
    ImageView iv_new_version_tips;
    public LoadingDialog loadingDialog3;
    /**
     * Spinner for the manual update check; created in onAttach, re-created in onViewClicked if it
     * is null, and dismissed by showUpdateInfo or error.
     */
    public LoadingDialog updateLoadingDialog;
    /**
     * Bound to rl_user_info_center: shown for registered users. Every place that changes its
     * visibility also sets tvGoLogin to the opposite state.
     */
    @BindView(R.id.rl_user_info_center)
    View ivArrowRightEnter;

    @BindView(R.id.relay_isclaimer)
    RelativeLayout relay_isclaimer;

    @BindView(R.id.relay_lang)
    RelativeLayout relayLang;
    @BindView(R.id.relay_down)
    RelativeLayout relayDown;

    /**
     * Long-press target that opens the network-mode switch dialog wired in initView.
     */
    @BindView(R.id.view_onclick)
    View view_onclick;

    /**
     * Current update dialog; replaced on each showUpdateDialog call and dismissed by the download
     * error callback or the checkDownloadUpdate error handler.
     */
    AppUpdateDialogUtil updateDialog;
    /**
     * Id returned by DownLoadAppUtil.checkUpdate for the download started from the update dialog.
     */
    int downloadTaskId;

    @Override
    public void initView(View view) {
        // Binding must come first, because the checkAppUpdate callback and the long-click listener
        // both touch bound views.
        binder = ButterKnife.bind(this, view);
        // Silent check: at most it reveals the new-version dot and never opens a dialog.
        checkAppUpdate();
        view_onclick.setOnLongClickListener(this::showTestModeDialog);
    }

    /**
     * Offers to flip the stored urlModeIsOut flag, which defaults to true, between out-network and
     * in-network mode. On confirm it wipes the stored city code, the second DAO session and the
     * work directory, then exits the process, so the next launch reads the new flag with no data
     * from the previous mode. Returns false, so the long click is not reported as consumed.
     */
    private boolean showTestModeDialog(View v) {
        boolean isOutNetwork = SPUtils.findBoolean("urlModeIsOut", true);
        showConfirmDialog("测试人员专用功能",
                isOutNetwork ? "当前为外网模式，是否切换为内网" : "当前是内网模式，是否切换为外网",
                "取消",
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the click to the VdsAgent instrumentation before the app's own
                        // handling runs.
                        VdsAgent.onClick(this, dialog, which);
                        //取负返回。
                        SPUtils.updateOrSaveBoolean("urlModeIsOut", !isOutNetwork);

                        SPUtils.updateOrSave("cityCode","");

                        App.getInstance().getDaoSession2().clear();

                        //清理文件夹
                        FileDeleteUtil.delete(new File(GlobVars.newInstance().getWorkPath()));

                        LogUtils.show("MineFragment","文件删除了！");

                        // Exiting, rather than recreating the activity, forces a fresh start that
                        // reads the new urlModeIsOut value.
                        System.exit(0);
                    }
                });
        return false;
    }

    @Override
    public void initData() {
        SPUtils.getUserType();
        TokenBean.DataBean tokenData = SessionManager.getInstance().getSessionData();
        Logger.d("MineFragment Current Token Info ------------------------------>" + tokenData);

        // 第一步：先展示当前缓存信息
        if (tokenData == null || TextUtils.isEmpty(tokenData.getAccessToken())) {
            resetToken("");
        } else {
            // 如果是游客
            if ("T".equals(tokenData.getType())) {
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
                ivArrowRightEnter.setVisibility(View.GONE);
                tvGoLogin.setVisibility(View.VISIBLE);
            } else {
                // 如果不是游客，则展示用户信息
                tvId.setText(tokenData.getUserName());
                tvGoLogin.setVisibility(View.GONE);
                ivArrowRightEnter.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, tokenData.getAvatar());
            }
        }

        // 第二步：显示当前应用版本信息
        tvCurrentAppInfo.setText(RxDeviceTool.getAppVersionName(getActivity()));

        // 第三步：检查新版本
        loadAppVersion();
    }

    /**
     * Sends the platform and installed version number to sysVersion. The reply is dropped unless
     * its code is "00", data is present and the server version, parsed with Integer.valueOf,
     * exceeds the installed version code. For example, server "25" against installed 24 shows the
     * dot, while 24 against 24 does nothing. An unparsable version throws inside the filter and
     * reaches the empty error handler, so the dot stays hidden; presenter errors are ignored.
     */
    public void checkAppUpdate() {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(RxDeviceTool.getAppVersionNo(getActivity())))
                .create();
        presenter.sysVersion(builder, new APPView.APP_UPDATE() {
            @Override
            public void showUpdateInfo(AppUpdateBean updateInfo) {
                Observable.just(updateInfo)
                        .filter(bean -> bean != null && "00".equals(bean.getCode()))
                        .filter(data -> data.getData() != null)
                        .filter(data ->
                                Integer.valueOf(data.getData().getVersion())
                                        > com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext()))
                        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> iv_new_version_tips.setVisibility(View.VISIBLE)
                                , throwable -> {
                                });
            }

            @Override
            public void error(ErrorModel error) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The dialog is built against the activity as soon as the fragment attaches, so it exists
        // before any click.
        updateLoadingDialog = new LoadingDialog(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView harmless.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Handles the settings rows: app_version_info starts a visible update check, and each other id
     * just opens its activity.
     */
    @OnClick({R.id.app_version_info, R.id.relay_down, R.id.relay_isclaimer, R.id.relay_lang, R.id.about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_version_info:
                // Lazily creates the spinner if onAttach left it null.
                if (updateLoadingDialog == null) {
                    updateLoadingDialog = new LoadingDialog(getActivity());
                }
                updateLoadingDialog.show(getString(R.string.check_update));
                TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                        .setPlatform("android")
                        .setVersion(String.valueOf(RxDeviceTool.getAppVersionNo(getActivity())))
                        .create();
                // Passing this routes the reply to this fragment's showUpdateInfo and error,
                // unlike the silent checks, which use anonymous callbacks.
                presenter.sysVersion(builder, this);
                break;

            case R.id.about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.relay_lang:
                startActivity(new Intent(getActivity(), LangActivity.class));
                break;
            case R.id.relay_down:
                startActivity(new Intent(getActivity(), DownListActivity.class));
                break;
            case R.id.relay_isclaimer:
                startActivity(new Intent(getActivity(), IsclaimerActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the manual check: closes the spinner and hands the reply to
     * checkDownloadUpdate, which either toasts that the app is current or opens the update dialog.
     */
    @Override
    public void showUpdateInfo(AppUpdateBean bean) {

        if (updateLoadingDialog != null)
            updateLoadingDialog.dismiss();
        checkDownloadUpdate(bean);
    }

    /**
     * Used by the manual check and by loadAppVersion. A null bean, a code other than "00" or
     * missing data is dropped with no message; only the version filter toasts
     * app_is_latest_version when the server version is not higher. Unlike checkAppUpdate, a null
     * or unparsable version counts as 0, so "abc" against installed 24 gives 0 > 24, false, and
     * the up-to-date toast.
     */
    private void checkDownloadUpdate(AppUpdateBean updateData) {
        Logger.d("下载更新：%s", updateData.toString());
        Observable.just(updateData)
                .filter(bean -> bean != null && "00".equals(bean.getCode()))
                .filter(data -> data.getData() != null)
                .filter(data ->
                {
                    int version = 0;
                    try {
                        version = Integer.valueOf(data.getData().getVersion() == null ?
                                "0" : data.getData().getVersion());
                    } catch (NumberFormatException nfe) {
                        // 版本号无法解析时按0处理
                    }

                    boolean isUpdate = version > com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());
                    if (!isUpdate) {
                        com.vondear.rxtools.view.RxToast.a(getString(R.string.app_is_latest_version));
                    }
                    Logger.d("update version %s ,  current version %s", version, com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext()));
                    return isUpdate;
                })
                .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data ->
                        {
                            //显示更新对话框
                            showUpdateDialog(updateData, data);
                        }
                        , throwable -> {
                    // Any exception in the chain is logged, and the current updateDialog is closed
                    // if one exists.
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                });
    }

    /**
     * Creates the update dialog with a callback that receives its progress bar, action button, the
     * showInstallBtn flag and a target file path. When the flag is set, the button installs that
     * file. Otherwise, if external storage is available, a DownLoadAppUtil download starts: it
     * drives the progress bar, turns the button into an install button and launches the installer
     * on completion, or toasts and closes the dialog on error.
     */
    private void showUpdateDialog(AppUpdateBean updateData, AppUpdateBean bean) {
        updateDialog = new AppUpdateDialogUtil(
                getActivity(),
                updateData,
                (progressBar,
                 tvActionBtn,
                 showInstallBtn,
                 targetFilePath) -> {
                    if (showInstallBtn) {
                        tvActionBtn.setOnClickListener(view -> installApk(targetFilePath));
                    } else {
                        // When RxFileTool.isSDCardEnable() is false, no download starts and only the
                        // no-sdcard message is shown.
                        if (!RxFileTool.isSDCardEnable()) {
                            com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_can_not_update_without_sdcard));
                            return;
                        }
                        downloadTaskId = new DownLoadAppUtil().checkUpdate(
                                new DownLoadAppUtil.DOWNLOAD_STATUS() {
                                    @Override
                                    public void showProgress(int finished, int total, int progress) {
                                        // Max is the total and progress is the finished count; the
                                        // label uses the separately supplied percentage.
                                        progressBar.setMax(total);
                                        progressBar.setProgress(finished);
                                        tvActionBtn.setText(progress + "%");
                                    }

                                    @Override
                                    public void showComplete(String targetFilePath) {
                                        tvActionBtn.setText(new StringBuilder(getString(R.string.txt_install)).toString());
                                        tvActionBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_all_round_shape));
                                        tvActionBtn.setOnClickListener(view -> installApk(targetFilePath));
                                        // The installer opens right away; the button stays wired
                                        // to reopen it if the user leaves the installer.
                                        installApk(targetFilePath);
                                    }

                                    @Override
                                    public void showError(Throwable throwable) {
                                        ToastUtil.show(getString(R.string.txt_network_is_not_stable));
                                        updateDialog.dismiss();
                                    }
                                },
                                updateData
                        );
                    }
                }
        );
        // A helper that is not a Dialog shows itself; a Dialog is shown through
        // VdsAgent.showDialog instead.
        if (!((Object) updateDialog instanceof Dialog)) {
            updateDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) updateDialog);
        }
    }

    private void installApk(String apkPath) {
        Logger.d("targetFilePath %s", apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File update = new File(apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            // setFlags replaces all flags, so on this path only the read grant is set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri contentUri = FileProvider.getUriForFile(getActivity(), com.vondear.rxtools.RxAppTool.getAppPackageName(getActivity()) + ".fileprovider", update);
            Logger.d("contentUri %s", com.vondear.rxtools.RxAppTool.getAppPackageName(getActivity()) + ".fileprovider");//provider authority
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri contentUri = Uri.fromFile(update);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_go_login)
    public void onTvGoLoginClicked() {
        startActivity(new Intent(getActivity(), NewVersionUserLoginActivity.class));
    }

    @OnClick(R.id.rl_user_info_center)
    public void onUpdateUserInfoClicked() {
        startActivity(new Intent(getActivity(), UserCenterInfoActivity.class));
    }

    /**
     * Tour-guide entry: requires ensureLoggedIn and a non-guest type, then fetches fresh user info
     * and routes on tourStatus. "1" opens the application screen, "0" the guide screen, "2" only
     * toasts, and "3" toasts and then opens the guide screen. Any other value, or missing data,
     * does nothing.
     */
    @OnClick(R.id.rl_tour_guide_audio_authorization_info)
    public void audioRecord() {
        if (!ensureLoggedIn())
            return;
        String userType = SPUtils.getUserType();
        Logger.d("MineFragment", " 当前获取用户信息，用户类型：userType = " + userType);
        if (!"T".equals(userType)) {

            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .create();
            presenter.userInfo(builder, new APPView.USER_INFO() {
                @Override
                public void showUserInfo(ModelUserInfo userInfo) {
                    if (userInfo.getData() != null) {
//                        "1":申请成为导游
//                        "2":成为导游审批中
//                        "3":驳回
//                        "0"申请成功，已经成为导游
                        String tourStatus = userInfo.getData().getTourStatus();
                        if (ensureLoggedIn() && "1".equals(tourStatus)) {
                            com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), TourGuideAddActivity.class);
                        } else if ("0".equals(tourStatus)) {
                            com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), TourGuideActivity.class);
                        } else if ("2".equals(tourStatus)) {
                            com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_guide_status_2));
                        } else if ("3".equals(tourStatus)) {
                            com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_guide_status_3));
                            //进入管理界面
                            com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), TourGuideActivity.class);
                        }
                    }
                }

                @Override
                public void error(ErrorModel error) {

                }
            });

        }
    }

    @Override
    public void onResume() {
        App.getInstance().applyLanguage();
        // 当前是用户态，拉取用户数据
        if (!"T".equals(SessionManager.getInstance().getUserType())) {
            userAction.getUserInfo(this);
        } else {
            ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");
        }

        super.onResume();
    }

    /**
     * Caches the user name, email, tourStatus and type, where the + "" turns a null value into the
     * text "null", then calls SessionManager.restoreUserInfo. A reply without a data block shows
     * the login prompt.
     */
    @Override
    public void showUserInfo(ModelUserInfo userInfo) {
        Logger.d("MineFragment showUserInfo ===> user info data callback %s", userInfo.toString());
        if (userInfo.getData() != null) {
            CacheHelper.saveCache("USER_NAME", userInfo.getData().getUserName() + "");
            CacheHelper.saveCache("email", userInfo.getData().getEmail() + "");
            CacheHelper.saveCache("tourStatus", userInfo.getData().getTourStatus());
            String userType = userInfo.getData().getType();
            CacheHelper.saveCache("userType", userType + "");
            //更新SessionManager中的用户信息
            SessionManager.getInstance().restoreUserInfo();
            // 如果是已登录用户
            Logger.d("MineFragment showUserInfo Current User Type : %s", userType);
            // Guests leave the header as it was; only non-guest types get their name and avatar
            // drawn.
            if (!"T".equals(userType)) {
                tvId.setText(userInfo.getData().getUserName());
                tvGoLogin.setVisibility(View.GONE);
                ivArrowRightEnter.setVisibility(View.VISIBLE);
                String headIcon = userInfo.getData().getAvatar();
                ImageLoader.getInstance().frescoImageDisplay(userAvatar, headIcon);
            }
        } else {
            ivArrowRightEnter.setVisibility(View.GONE);
            tvGoLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The single error callback for all three view interfaces, reached from the manual update
     * check and onResume's user fetch; it only closes the update spinner.
     */
    @Override
    public void error(ErrorModel error) {
        if (updateLoadingDialog != null)
            updateLoadingDialog.dismiss();
    }

    /**
     * A successful registration (code "00" with data) stores the new token through TokenUtils and
     * shows the login prompt rather than the user row.
     */
    @Override
    public void showRegister(TokenBean tokenBean) {
        // 注册成功。
        if ("00".equals(tokenBean.getCode()) && tokenBean.getData() != null) {
            TokenUtils.updateToken(tokenBean.getData());
            ivArrowRightEnter.setVisibility(View.GONE);
            tvGoLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called directly by initData when no token is cached; the tag argument is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TOKEN_RESET")
    public void resetToken(String tag) {
        ivArrowRightEnter.setVisibility(View.GONE);
        tvGoLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Like checkAppUpdate, but a match also sets the dot and passes the bean to showUpdateInfo2
     * and on to checkDownloadUpdate, which repeats the version test and opens the update dialog.
     * appCode is read once, so the request, the log and the filter all use the same value.
     */
    public void loadAppVersion() {

        int appCode = com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());

        Logger.d("appCode %s", appCode);
        //第一步：先拉取最新的版本信息
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(appCode))
                .create();
        presenter.sysVersion(builder, new APPView.APP_UPDATE() {
            @Override
            public void showUpdateInfo(AppUpdateBean updateInfo) {
                Observable.just(updateInfo)
                        .filter(bean -> bean != null && "00".equals(bean.getCode()))
                        .filter(data -> data.getData() != null)
                        .filter(data ->
                                Integer.valueOf(data.getData().getVersion()) > appCode)
                        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data ->
                                {
                                    iv_new_version_tips.setVisibility(View.VISIBLE);
                                    showUpdateInfo2(data);
                                }
                                , throwable -> {
                                });
            }

            @Override
            public void error(ErrorModel error) {

            }
        });
    }

    /**
     * Null beans are dropped here because checkDownloadUpdate calls toString on the bean in its
     * first line.
     */
    public void showUpdateInfo2(AppUpdateBean updateData) {
        if (updateData != null) {
            checkDownloadUpdate(updateData);
        }

    }

    /**
     * Logout-style event: hides the user row, shows the login prompt and blanks the avatar; the
     * message is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_STATUS")
    public void loginStatusCheck(String message) {
        ivArrowRightEnter.setVisibility(View.GONE);
        tvGoLogin.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().frescoImageDisplay(userAvatar, "");

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_SUCCESS")
    public void loginIn(String message){

    }
}
