/*
 * Turns the "url" extra of the launching Intent, or of an Intent delivered later, into an update
 * bean and runs it through success-code, data and version checks on a cached thread pool. When all
 * checks pass, an update dialog is shown on the main thread. The dialog's download request deletes
 * any old file at the target path and starts DownLoadAppUtil, whose callbacks drive the progress
 * bar and button text. On completion the package installer is launched, through a FileProvider
 * content URI on Android N and above or a plain file URI below. The updateDialog field is shared:
 * each new check dismisses the previous dialog, and errors dismiss it too. Every check's
 * subscription is collected and unsubscribed in onDestroy.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.utils.AppUpdateDialogUtil;
import com.jallera.meldarix.utils.DownLoadAppUtil;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscription;

/**
 * 从 Intent 中读取下载地址并弹出更新对话框
 */
public class PushActivity extends AppCompatActivity {



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // onNewIntent repeats this same path, so each delivered Intent starts its own check.
    startUpdateFromIntent(intent);
  }

  /**
   * Holds the most recently created dialog; it is replaced in showUpdateDialog and dismissed by a
   * new check, a check error or a download error.
   */
  AppUpdateDialogUtil updateDialog;

  public void checkAndUpdate(AppUpdateBean updateBean) {
    // Dismissing first keeps a second Intent from stacking a new dialog over the old one.
    if (updateDialog != null){
      updateDialog.dismiss();
    }

    Logger.d("下载更新：%s", updateBean.toString());

    final PushActivity activity = this;
    // The filters run in order, and each relies on the one before it: isSuccessCode rejects null,
    // so hasData can read the bean, and hasData rejects missing data, so isNewerVersion can read
    // the version. A bean that fails a filter emits nothing, so no dialog appears and the error
    // handler is not called. An exception thrown inside a filter goes to the error handler
    // instead. The dialog is built on the main thread.
    final Subscription subscription = Observable.just(updateBean)
        .filter(bean -> isSuccessCode(bean))
        .filter(bean -> hasData(bean))
        .filter(bean -> isNewerVersion(bean))
        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(bean -> activity.showUpdateDialog(updateBean, bean)
            , e -> activity.dismissDialog(e));

    // Kept so onDestroy can unsubscribe, which stops a late result from showing a dialog on a
    // destroyed activity.
    subscriptions.add(subscription);
  }

  private static Boolean isSuccessCode(AppUpdateBean value) {
    return value != null && "00".equals(value.getCode());
  }

  private static Boolean hasData(AppUpdateBean value) {
    return value.getData() != null;
  }

  private static Boolean isNewerVersion(AppUpdateBean value) {
    //请确保版本号大小对上
    return Integer.valueOf(value.getData().getVersion()) > com.vondear.rxtools.RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());
  }

  // 显示对话框
  private void showUpdateDialog(AppUpdateBean updateBean, AppUpdateBean value) {
    // The dialog hands back its own progress bar, button text view, force flag and target path,
    // which downloadApp then drives.
    updateDialog = new AppUpdateDialogUtil(this, updateBean,
        (progressBar, txtDownload, force, targetFilePath) -> downloadApp(updateBean, progressBar, txtDownload, force, targetFilePath));
    // The cast goes through Object because the static type is AppUpdateDialogUtil. At runtime, a
    // Dialog instance is shown through VdsAgent.showDialog, and anything else through its own
    // show().
    if (!((Object) updateDialog instanceof Dialog)) {
      updateDialog.show();
    } else {
      VdsAgent.showDialog((Dialog) (Object) updateDialog);
    }

  }

  int updateResult;

  /**
   * 开始下载
   *
   * @param progressBar
   * @param txtDownload
   * @param force
   * @param targetFilePath
   */
  private void downloadApp(AppUpdateBean updateBean, ProgressBar progressBar, TextView txtDownload, boolean force, String
      targetFilePath) {
    File targetFile = new File(targetFilePath);
    // 若已存在，则删除
    if (targetFile.exists()) {
      // Removes a stale file so the download starts from an empty target; the result of delete is
      // ignored.
      targetFile.delete();
    }
    // Without external storage the method stops after the toast: nothing is downloaded and the
    // dialog stays open.
    if (!RxFileTool.isSDCardEnable()) {
      com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_can_not_update_without_sdcard));
      return;
    }

    DownLoadAppUtil appUtil = new DownLoadAppUtil();
    updateResult = appUtil.checkUpdate(new DownLoadAppUtil.DOWNLOAD_STATUS() {

      /**
       * 下载完成
       *
       * @param targetFilePath
       */
      @Override
      public void showComplete(String targetFilePath) {
        // 状态置为安装
        txtDownload.setText(getString(R.string.txt_install)+"");
        // Switches the button to an install state, and its click reruns installApk so the
        // installer can be opened again after the automatic launch below.
        txtDownload.setBackground(getResources().getDrawable(R.drawable.bg_btn_all_round_shape));
        txtDownload.setOnClickListener(view -> onInstallClick(targetFilePath, view));
        installApk(targetFilePath);
      }

      // 安装点击事件
      private void onInstallClick(String targetFilePath, View view) {
        installApk(targetFilePath);
      }

      /**
       * 下载错误
       *
       * @param e
       */
      @Override
      public void showError(Throwable e) {
        ToastUtil.show(getString(R.string.txt_network_is_not_stable));
        // Closes the current dialog held in the field.
        updateDialog.dismiss();
      }

      /**
       * @param current
       * @param total
       * @param result  进度
       */
      @Override
      public void showProgress(int current, int total, int result) {
        // The maximum is reset on every update. For example, current 512 and total 2048 put the
        // bar at a quarter, and a result of 25 shows "25%".
        progressBar.setMax(total);
        progressBar.setProgress(current);
        txtDownload.setText(result + "%");
      }
    }, updateBean);

  }

  private void dismissDialog(Throwable e) {
    // The null check covers an error that arrives before any dialog was created.
    if (updateDialog != null)
      updateDialog.dismiss();
  }

  private String tag = PushActivity.class.getSimpleName();

  /**
   * app更新文件安装
   *
   * @param targetFilePath
   */
  private void installApk(String targetFilePath) {
    Intent installIntent = new Intent(Intent.ACTION_VIEW);
    File file = new File(targetFilePath);
    String auth = getApplicationContext().getPackageName() + ".fileprovider";
    LogUtils.show(tag, "targetFilePath= " + targetFilePath + "  文件是否存在？" + (file.exists() ? true : false));
    LogUtils.show(tag, "auto=\r\n" + auth);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
      installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    } else {
      Uri uri = Uri.fromFile(file);
      installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
    }
    startActivity(installIntent);
  }

  private List<Subscription> subscriptions = new ArrayList<>();

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribes only the subscriptions that are still active.
    for (Subscription s : subscriptions) {
      if (s != null && !s.isUnsubscribed()) {
        s.unsubscribe();
      }
    }
  }

  @Override
  @Instrumented
  protected void onNewIntent(Intent intent) {
    VdsAgent.onNewIntent(this, intent);
    super.onNewIntent(intent);
    startUpdateFromIntent(intent);
  }

  /**
   * Builds the bean locally: code "00" passes isSuccessCode and version "1000" is what
   * isNewerVersion compares. The url becomes the resource; a missing extra leaves it null, which
   * none of the checks here inspect.
   */
  private void startUpdateFromIntent(Intent intent) {
    String url = intent.getStringExtra("url");
    AppUpdateBean bean = new AppUpdateBean();
    bean.setCode("00");
    bean.setMsg("");
    AppUpdateBean.DataBean dataBean = new AppUpdateBean.DataBean();
    dataBean.setVersion("1000");
    dataBean.setForceUpdate("1");
    dataBean.setVersionName("测试版本");
    dataBean.setResource(url);
    bean.setData(dataBean);
    checkAndUpdate(bean);
  }
}
