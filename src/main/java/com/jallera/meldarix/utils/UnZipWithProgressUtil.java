/*
 * Extracts a zip archive on an AsyncTask worker thread and reports progress to the listener
 * through a Handler. The Handler binds to the Looper of the thread that builds the object, and
 * callbacks run there. A run posts START with the summed entry sizes, then HANDLING with
 * cumulative bytes at most once per 500 ms. It ends with ERROR from the worker or COMPLETED from
 * onPostExecute. The listener and handler are instance fields shared by every task started from
 * the same object.
 */
package com.jallera.meldarix.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipInputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * @ClassName: UnZipWithProgressUtil
 * @Description:zip解压工具
 */

public class UnZipWithProgressUtil {
    //解压开始
    public final static int START = 1000;
    //正在解压
    public final static int HANDLING = 1001;
    //解压完成
    public final static int COMPLETED = 1002;
    //解压失败
    public final static int ERROR = 1003;
    /**
     * Private and never assigned, so every callback receives 0 as the position.
     */
    private int position;
    private ZipInputStream zipInputStream;
    private ZipFile zipFile;
    private String TAG = UnZipWithProgressUtil.class.getSimpleName();
    //解压监听
    private OnUnpackListener onZipUnpackListener = null;
    private boolean bret = false;

    //缓冲区大小
    private final int bufferSize = 1024;

    public UnZipWithProgressUtil() {

    }

    /**
     * 设置解压监听
     */
    public void setOnUnpackListener(OnUnpackListener zipUnpackListener) {
        this.onZipUnpackListener = zipUnpackListener;
    }

    /**
     * 解压文件到指定地址
     *
     * @param zipAddres 压缩包地址
     * @param unZipPath 解压路径
     */
    public void upZipFileListen(String zipAddres, String unZipPath) {

        // Each call starts a separate task; the two paths arrive as params[0] and params[1].
        new UnAsynTask().execute(zipAddres, unZipPath);

    }

    /**
     * The no-argument constructor binds the Handler to the Looper of the constructing thread;
     * building this object on a thread without a Looper throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The listener is checked when a message is handled, which can be later than when it
            // was sent.
            switch (msg.what) {
                case START:
                    if (onZipUnpackListener != null) {
                        onZipUnpackListener.onZipUnpackStart(position, msg.arg1);
                    }
                    break;
                case HANDLING:

                    if (onZipUnpackListener != null) {
                        onZipUnpackListener.onZipUnpackHandling(position, msg.arg1);
                    }
                    break;
                case COMPLETED:

                    if (onZipUnpackListener != null) {
                        onZipUnpackListener.onZipUnpackFinish(position);
                    }
                    break;
                case ERROR:
                    if (onZipUnpackListener != null) {
                        onZipUnpackListener.onZipUnpackError(position);


                    }
                    break;
            }
        }
    };


    private class UnAsynTask extends AsyncTask<String, Void, Void> {

        /**
         * Set when an IOException ends the run, so onPostExecute does not report completion after
         * ERROR.
         */
        private boolean failed = false;

        @Override
        protected Void doInBackground(String... params) {

            String zipAddres = params[0];
            String unZipPath = params[1];

            int size;
            byte[] buffer = new byte[bufferSize];

            long current = 0;

            // Starts the 500 ms throttle, so the first HANDLING can come only half a second after
            // the task began; small archives may finish with none.
            long startTime = System.currentTimeMillis();
            ZipFile zipFile = null;
            try {

                // Uses the Apache Ant ZipFile so entry names are decoded as GBK.
                zipFile = new ZipFile(zipAddres, "GBK");

                if (onZipUnpackListener != null) {
                    // A throwaway stream is opened and closed before START is posted, and only
                    // when a listener is set. The total size is the sum of the entry sizes.
                    zipInputStream = new ZipInputStream(new FileInputStream(zipAddres));
                    Message msg = handler.obtainMessage(START);
                    long total = 0;
                    Enumeration<?> all = zipFile.getEntries();
                    while (all.hasMoreElements()) {
                        // Entries of unknown size report -1 and are left out, so sizes 100, -1 and
                        // 50 give a total of 150, which may be less than the bytes later copied.
                        long entrySize = ((ZipEntry) all.nextElement()).getSize();
                        if (entrySize > 0) {
                            total += entrySize;
                        }
                    }
                    // arg1 is an int, so totals above Integer.MAX_VALUE wrap when cast; the same
                    // holds for current in HANDLING.
                    msg.arg1 = (int) total;
                    zipInputStream.close();
                    handler.sendMessage(msg);
                }

                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                File filePath = new File(unZipPath);
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                // Every entry's canonical path plus separator must start with this prefix.
                String basePath = filePath.getCanonicalPath() + File.separator;
                Enumeration<?> entries = zipFile.getEntries();
                while (entries.hasMoreElements()) {
                    ZipEntry fileName = (ZipEntry) entries.nextElement();
                    String newfilePath = unZipPath + java.io.File.separator + fileName.getName();
                    Log.e("解压", "目标目录=" + unZipPath + "  当前文件=" + fileName.getName() + "   最终目录=" + newfilePath);

                    File fileInfo = new File(newfilePath);
                    // The added separator lets a path resolving to the target itself pass and
                    // rejects a sibling such as out2 for a target named out. A name using .. to
                    // climb out of the target is logged and skipped.
                    if (!(fileInfo.getCanonicalPath() + File.separator).startsWith(basePath)) {
                        LogUtils.show(TAG, "解压跳过=" + fileName.getName());
                        continue;
                    }

                    //判断是否是文件夹
                    if (fileName.isDirectory()) {
                        if (!fileInfo.exists()) {
                            fileInfo.mkdirs();
                        }
                    } else {
                        //判断文件是否存在
                        if (!fileInfo.exists()) {
                            //判断文件的父级目录是否存在,不存在则创建
                            File fileParent = fileInfo.getParentFile();
                            if (!fileParent.exists()) {
                                fileParent.mkdirs();
                            }
                            // An existing file is kept here, but the output stream below opens in
                            // truncate mode, so its old content is replaced.
                            fileInfo.createNewFile();
                        }
                        // If the output cannot be opened, the already open input is closed before
                        // the error goes to the outer catch.
                        bis = new BufferedInputStream(zipFile.getInputStream(fileName));
                        try {
                            bos =
                                    new BufferedOutputStream(new FileOutputStream(fileInfo));
                        } catch (IOException e) {
                            bis.close();
                            throw e;
                        }
                        try {
                            // 读到流末尾时结束
                            do {
                                size = bis.read(buffer);
                                if (size > 0) {
                                    bos.write(buffer, 0, size);
                                    bos.flush();
                                    // current counts decompressed bytes across all entries;
                                    // HANDLING reports this value.
                                    current += size;


                                    if (onZipUnpackListener != null) {
                                        long currentTime = System.currentTimeMillis();
                                        // Bytes copied after the last HANDLING are never reported
                                        // as a number; only COMPLETED marks the end.
                                        if ((currentTime - startTime) >= 500) {
                                            startTime = currentTime;
                                            Message msg = handler.obtainMessage(HANDLING);
                                            msg.arg1 = (int) current;
                                            handler.sendMessage(msg);
                                        }
                                    }
                                }
                            } while (size != -1);
                        } catch (IOException e) {
                            // A read or write failure inside one entry is logged, the streams are
                            // closed, the partial file is removed and the failure is passed on.
                            LogUtils.show(TAG, "解压错误=" + e.getMessage());
                            bis.close();
                            bos.close();
                            fileInfo.delete();
                            throw e;
                        }
                        bis.close();
                        bos.close();
                    }
                }
            } catch (IOException e) {
                LogUtils.show(TAG, "解压错误=" + e.getMessage());
                // Reached when opening the archive, creating a directory or file, opening an
                // entry stream or copying an entry fails. The rest of the entries are abandoned.
                failed = true;
                // Posted from the worker; the Handler delivers it on its own thread, and the
                // remaining entries are not extracted.
                handler.sendEmptyMessage(ERROR);
                e.printStackTrace();
            } finally {
                // The archive is closed on success and failure alike; a failure to close is
                // ignored.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (onZipUnpackListener != null && !failed) {
                // Posted from onPostExecute, which runs after doInBackground returns, only when
                // no error was reported.
                handler.sendEmptyMessage(COMPLETED);
            }
        }

    }


    public interface OnUnpackListener {
        /**
         * 解压开始
         *
         * @param position  文件解压位置
         * @param totalSize 解压文件大小
         */
        void onZipUnpackStart(int position, int totalSize);


        /**
         * 解压完成
         */
        void onZipUnpackFinish(int position);

        /**
         * 解压失败
         */
        void onZipUnpackError(int position);

        /**
         * 解压中
         */
        void onZipUnpackHandling(int position, int handlingSize);
    }

}
