package com.jallera.meldarix.utils;

import android.os.AsyncTask;

import com.jallera.meldarix.ui.bean.DownLoadBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a downloaded spot's info.json off the main thread and hands the parsed entry (with the
 * spot's folder as its path) to the listener. A file that cannot be read or parsed reports nothing.
 */
public class FileJsonTask extends AsyncTask<String, Void, DownLoadBean> {

    public interface OnCallBackListener {
        void getData(DownLoadBean data);
    }

    private final OnCallBackListener listener;

    public FileJsonTask(OnCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    protected DownLoadBean doInBackground(String... paths) {
        File file = new File(paths[0]);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            DownLoadBean bean = TempData.getGson().fromJson(reader, DownLoadBean.class);
            if (bean != null && bean.getPath() == null) {
                bean.setPath(file.getParent());
            }
            return bean;
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(DownLoadBean bean) {
        if (bean != null && listener != null) {
            listener.getData(bean);
        }
    }
}
