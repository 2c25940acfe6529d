/*
 * Shows an app-update dialog built from an AppUpdateBean and hands download or install work to an
 * OnUpdateListener. show inflates the layout and calls initView to bind the version, release note
 * and clicks. The bean's force-update flag then decides whether the dialog can be dismissed. The
 * APK path is the public Downloads directory plus the last path segment of the bean's resource. If
 * that file exists when the dialog opens, OK reads as install and the listener is called at once.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class AppUpdateDialogUtil implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private AppUpdateBean bean;
    private OnUpdateListener onUpdateListener;
    /**
     * Set by initView and handed to the listener so it can show progress.
     */
    ProgressBar rxTextRoundProgressBar;
    TextView tv_ok;

    /**
     * isUpdate receives getApkFile().exists() and apkpath receives that file's absolute path.
     */
    public interface OnUpdateListener {
        void updateApp(ProgressBar rxTextRoundProgressBar, TextView tv_ok, boolean isUpdate, String apkpath);
    }


    public AppUpdateDialogUtil(Context context, AppUpdateBean bean, OnUpdateListener appUpdateCallback) {
        this.mContext = context;
        this.bean = bean;
        this.onUpdateListener = appUpdateCallback;
    }

    /**
     * dialog is created only here, so dismiss has no effect before show. initView runs first so
     * tv_ok and the progress bar exist before the listener may receive them.
     */
    public void show() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_update, null);
        initView(contentView);
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(contentView);
        // "1" forces the update: the back key, outside taps and the cancel view are all disabled.
        // Any other value, null included, allows them.
        if ("1".equals(bean.getData().getForceUpdate())) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            contentView.findViewById(R.id.tv_cancle).setVisibility(View.GONE);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            contentView.findViewById(R.id.tv_cancle).setVisibility(View.VISIBLE);
        }
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 90% of the screen width, e.g. 1080px gives 972px.
        params.width = (int) (screenWidth * 0.9);
        dialog.getWindow().setAttributes(params);

        if (getApkFile().exists()) {
            tv_ok.setText(mContext.getString(R.string.txt_install));
            if (onUpdateListener != null) {
                onUpdateListener.updateApp(rxTextRoundProgressBar, tv_ok, getApkFile().exists()
                        , getApkFile().getAbsolutePath());
            }
        }
        // dialog was just assigned a Dialog, so this branch is always taken and display goes
        // through VdsAgent.showDialog.
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }

    public void initView(View contentView) {
        View tv_cancle = contentView.findViewById(R.id.tv_cancle);
        tv_ok = ((TextView) contentView.findViewById(R.id.tv_ok));
        TextView update_discription = ((TextView) contentView.findViewById(R.id.update_discription));
        TextView tv_version = ((TextView) contentView.findViewById(R.id.tv_version));
        rxTextRoundProgressBar = ((ProgressBar) contentView.findViewById(R.id.rxTxtProBar));
        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        // Appending "" shows a null version name as "null" instead of passing null to setText.
        tv_version.setText(bean.getData().getVersionName() + "");
        update_discription.setText(bean.getData().getReleaseNote());
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancle: {
                dismiss();
            }
            break;
            case R.id.tv_ok: {
                // Turns the button into a progress label starting at "0%" with a transparent
                // background before the listener runs.
                tv_ok.setText( "0%");
                tv_ok.setBackground(mContext.getResources().getDrawable(R.drawable.bg_transparent));
                if (onUpdateListener != null) {
                    onUpdateListener.updateApp(rxTextRoundProgressBar, tv_ok, getApkFile().exists()
                            , getApkFile().getAbsolutePath());
                }
            }
            break;
        }
    }

    /**
     * 获取APK存储地址
     */

    public File getApkFile() {
        String resource = bean.getData().getResource();
        // Takes the text after the last '/', so "a/b/app.apk" gives "app.apk"; a resource with no
        // '/' is used whole.
        String fileName = resource.substring(resource.lastIndexOf("/") + 1, resource.length());
        String apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + fileName;
        return new File(apkFile);
    }
}
