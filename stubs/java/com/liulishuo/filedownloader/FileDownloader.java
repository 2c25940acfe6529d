// Stand-in for FileDownloader (com.liulishuo.filedownloader.FileDownloader): runs download tasks on worker threads over HTTP.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FileDownloader {
    /** Status values read by the app: not known, running, done, failed. */
    static final byte NONE = 0;
    static final byte RUNNING = 1;
    static final byte COMPLETED = 2;
    static final byte ERROR = -1;
    static final byte PAUSED = 0;

    private static final FileDownloader IMPL = new FileDownloader();

    FileDownloadHelper.ConnectionCreator connectionCreator;
    private final Map<String, BaseDownloadTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    /**
     * An unbounded pool, so every started task runs at once; FileDownloader runs at most three at
     * a time by default.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "FileDownloader");
        t.setDaemon(true);
        return t;
    });

    public static FileDownloader getImpl() {
        return IMPL;
    }

    /** Starts the setup for the application. */
    public static v setupOnApplicationOnCreate(Context application) {
        // The context is ignored here; FileDownloader holds on to it.
        return new v();
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    synchronized int start(BaseDownloadTask task) {
        BaseDownloadTask running = tasks.get(task.key());
        if (running != null && running.status == RUNNING) {
            task.warn();
            return running.id;
        }
        task.id = ids.incrementAndGet();
        task.status = RUNNING;
        tasks.put(task.key(), task);
        workers.execute(task);
        return task.id;
    }

    /** Stops the running download with this id; its listener gets paused(). */
    public void pause(int id) {
        for (BaseDownloadTask task : tasks.values()) {
            if (task.id == id && task.status == RUNNING) {
                task.pauseRequested = true;
            }
        }
    }

    /** 1 running, 2 completed (or the file is there), -1 failed, else 0. */
    public byte getStatus(String url, String path) {
        BaseDownloadTask task = tasks.get(url + '\n' + path);
        if (task != null && task.status != NONE) {
            return task.status;
        }
        return new File(path).exists() ? COMPLETED : NONE;
    }

    FileDownloadConnection connect(String url) throws IOException {
        if (connectionCreator != null) {
            return connectionCreator.create(url);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setConnectTimeout(30000);
        http.setReadTimeout(60000);
        return new FileDownloadConnection() {
            @Override
            public void execute() throws IOException {
                http.connect();
            }

            @Override
            public int getResponseCode() throws IOException {
                return http.getResponseCode();
            }

            @Override
            public String getResponseHeaderField(String name) {
                return http.getHeaderField(name);
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return http.getInputStream();
            }

            @Override
            public void ending() {
                http.disconnect();
            }
        };
    }
}
