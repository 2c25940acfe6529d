/*
 * Lists downloaded packages found in the work directory and lets the user open or delete them. For
 * registered users, initData builds the list and adapter and starts loadThread. The thread walks
 * the work directory's subfolders in reversed listing order and hands each info.json to a
 * FileJsonTask. Each callback adds a DownLoadBean with its computed size to downloadList and posts
 * to handler, which refreshes the adapter and hides the empty tip. Tapping an item opens
 * SpotActivity with its code; the item-view callback confirms with a dialog, then deletes that
 * folder and removes the row.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.adapters.DownListAdapter;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.DownLoadBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.ItemViewListener;
import com.jallera.meldarix.utils.FileDeleteUtil;
import com.jallera.meldarix.utils.FileJsonTask;
import com.jallera.meldarix.utils.FileSizeUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MessageDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownListActivity extends BaseActivity implements ItemViewListener, CityItemClickListener {
    private String logTag = DownListActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.re_tip)
    RelativeLayout reTip;
    /**
     * Shared by the loader callbacks, the handler and the item callbacks; it is only created in
     * initData after the registered-user check.
     */
    private List<DownLoadBean> downloadList;
    private DownListAdapter adapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        relayTilte.setBackgroundColor(Color.WHITE);
        ivBack.setImageResource(R.mipmap.back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.text_black));
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText(App.appContext.getString(R.string.txt_my_download));
    }

    @Override
    public void initData() {
        // For unregistered users nothing is loaded, and downloadList and adapter stay null.
        if (!SessionManager.getInstance().isRegisteredUser())
            return;
        downloadList = new ArrayList<>();
        adapter = new DownListAdapter(downloadList,this);
        adapter.setOnItemActionListeners(this, this);
        recycle.setItemAnimator(new DefaultItemAnimator());
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // A Thread can be started only once, so initData must not run twice on the same instance
        // or start() throws IllegalThreadStateException.
        loadThread.start();
    }

    /**
     * Runs the directory scan off the main thread; its results reach the UI only through handler.
     */
    Thread loadThread = new Thread() {
        @Override
        public void run() {
            super.run();
            String workPath = GlobVars.newInstance().getWorkPath();
            File directory = new File(workPath);
            if (directory.exists() && directory.isDirectory()) {
                File[] listFiles = directory.listFiles();
                // 反转目录列表的顺序
                listFiles = reverseFiles(listFiles);
                // reverseFiles passes null through, so this check still catches a directory whose
                // listing failed.
                if (listFiles == null) return;
                for (File listFile : listFiles) {
                    String filePath = listFile.getName();
                    // Entries named zip or aes are skipped; of the rest, only subfolders are
                    // searched further.
                    if ("zip".equals(filePath) || "aes".equals(filePath))
                        continue;
                    LogUtils.show(logTag, "下载列表文件路径= " + filePath);
                    if (listFile.isDirectory()) {
                        File[] files = listFile.listFiles();
                        for (File file : files) {
                            // Only a file named exactly info.json is parsed, and each match gets
                            // its own FileJsonTask.
                            if ("info.json".equals(file.getName())) {
                                LogUtils.show(logTag, "json文件地址= " + file.getAbsolutePath());
                                FileJsonTask task = new FileJsonTask(new FileJsonTask.OnCallBackListener() {
                                    @Override
                                    public void getData(DownLoadBean data) {
                                        // The size is filled in from the bean's path before the
                                        // bean is added, so the list never holds an entry without
                                        // a size.
                                        data.setSize(FileSizeUtil.getAutoFileOrFilesSize(data.getPath()));
                                        downloadList.add(data);
                                        // The handler ignores the message code; any message
                                        // triggers a full refresh.
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                                task.execute(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Created as a field while the activity is constructed, so it is bound to the main thread's
     * looper, where the adapter and views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the list is empty the tip stays visible; the first added entry hides it.
            if (downloadList == null || downloadList.size() <= 0) {
                return;
            }
            adapter.notifyDataSetChanged();
            reTip.setVisibility(View.GONE);
        }
    };

    /**
     * files 反转排序
     */
    public File[] reverseFiles(File[] files) {
        if (files == null)
            return null;
        for (int i = 0; i < files.length / 2; i++) {
            File temp = files[files.length - i - 1];
            files[files.length - i - 1] = files[i];
            files[i] = temp;
        }
        return files;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_list;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.relay_tilte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relay_tilte:
                // Title-bar clicks are accepted but do nothing.
                break;
        }
    }

    @Override
    public void onItemViewUpdated(final int position, View view) {
        // Positions outside the current list are ignored before the path is read.
        if (position < 0 || position >= downloadList.size())
            return;
        // The path and position are fixed when the dialog opens, and the confirm callback deletes
        // exactly that folder.
        final String path = downloadList.get(position).getPath();

        MessageDialog messageDialog = new MessageDialog(DownListActivity.this, App.getStringById(R.string.txt_tip),
                App.getStringById(R.string.txt_confirm_delete), App.getStringById(R.string.cancel),
                App.getStringById(R.string.confirm),
                new MessageDialog.OnDialogListener() {
                    @Override
                    public void onDialogClick() {
                        //删除下载文件
                        File deleteFile = new File(path);
                        //判断下载目录是否存在
                        if (deleteFile.exists() && deleteFile.isDirectory()) {
                            LogUtils.show(logTag, "文件存在并且是文件夹=");
                            FileDeleteUtil.delete(deleteFile);
                            LogUtils.show(logTag, "文件删除了！");
                            //删除集合里的对应条目
                            downloadList.remove(position);
                            adapter.notifyItemRemoved(position);

                            // After 500 ms, a full refresh on the main thread rebinds the
                            // remaining rows after the removal.
                            Observable.timer(500L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            // Observable.timer emits a Long, so the raw Object is
                                            // cast back to it.
                                            onTimerFired((Long) o);
                                        }

                                        public void onTimerFired(Long aLong) {
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }
                });
        // Real Dialog instances are shown through VdsAgent.showDialog; anything else is shown with
        // its own show call.
        if (!((Object) messageDialog instanceof Dialog)) {
            messageDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) messageDialog);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(this, SpotActivity.class);
        // Prefixing an empty string turns the code into a String extra whatever type getCode
        // returns.
        intent.putExtra("code", "" + downloadList.get(position).getCode());
        startActivity(intent);
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean cityDetailedList, int position, View view) {


    }
}
