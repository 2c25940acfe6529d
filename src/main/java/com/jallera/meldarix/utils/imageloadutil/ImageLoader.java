/*
 * Loads images into ImageViews or listener callbacks through a memory LruCache keyed by the
 * converted URL, then a disk file in the app cache's img folder named by the URL's MD5, then a
 * network download. Each request becomes a Runnable that addTask queues, sending one message to a
 * looper thread; that thread hands one queued task to a fixed thread pool per message and blocks
 * on a semaphore once the pool slots are busy, so FIFO or LIFO decides which waiting task runs
 * next. Tasks release their permit at the end of run and post results through Handlers bound to
 * the thread that first made a request, where ImageView results are dropped if the view's tag no
 * longer matches the path. A second group of methods hands display, caching and bitmap retrieval
 * to Fresco instead.
 */
package com.jallera.meldarix.utils.imageloadutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.ImageLoadutil;
import com.jallera.meldarix.utils.LogUtils;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tools.log.LogPrinter;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 單例模式
 * ImageLoader擁有一個Lrucache, 一個線程池,一個任務隊列, 一個類型
 *
 */
public class ImageLoader {
    /*======types=======*/
    public enum Type {FIFO, LIFO}

    /*======types=======*/

    /*======threadpool=======*/
    private ExecutorService mThreadPool;
    /**
     * Pool size and number of running-task permits used by the no-argument getInstance.
     */
    private static final int DEAFULT_THREAD_COUNT = 5;
    /*======threadpool=======*/
    /*======LruCache=======*/
    private LruCache<String, Bitmap> mLruCache;
    /*======LruCache=======*/

    /*======task=======*/
    private LinkedList<Runnable> mTaskQueue;
    /*======task=======*/

    /*======backthread=======*/
    private Thread mPoolThread;
    /**
     * Created on mPoolThread only after its Looper is prepared, so it can still be null just after
     * construction; addTask waits on mSemaphorePoolThreadHandler in that window.
     */
    private Handler mPoolThreadHandler;
    /*======backthread=======*/
    private Handler mUIHandler;

    /**
     * Shared by the three listener-based load methods; created on the first cache miss with the
     * no-argument Handler constructor, so it delivers callbacks on the Looper of whichever thread
     * made that first call.
     */
    private Handler unListenerHandler;
    /**
     * Default only; init overwrites it with the type passed to the constructor.
     */
    private Type mType = Type.LIFO;
    /*======threadhandler&semaphore=======*/
    private Semaphore mSemaphorePoolThreadHandler = new Semaphore(0);
    /**
     * Holds threadCount permits; the looper thread takes one after each submit and every task
     * gives one back at the end of run, which limits how far ahead of the pool the looper thread
     * can get.
     */
    private Semaphore mSemaphoreThreadPool;
    /*======threadhandler&semaphore=======*/

    private static volatile ImageLoader mInstance;
    private String TAG = ImageLoader.class.getSimpleName();

    /**
     * Private so that instances come only from getInstance.
     */
    private ImageLoader(int threadCount, Type type) {
        init(threadCount, type);
    }

    //初始化
    private void init(int threadCount, Type type) {
        // The looper thread starts before the cache, pool and semaphore below exist; its handler
        // only uses them when a message arrives, and only addTask sends messages, which is
        // reachable only after the constructor returns.
        initBackThread();
        // maxMemory is the heap limit in bytes; one eighth becomes the cache budget, e.g. a 256 MB
        // heap (268435456 bytes) gives 33554432 bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheMemory = maxMemory / 8;
        mLruCache = new LruCache<String, Bitmap>(cacheMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {

                // Measures entries in bytes to match the byte budget: a 1080x1920 ARGB_8888 bitmap
                // has 4320 row bytes, so it counts 4320 * 1920 = 8294400 bytes, and about four
                // such bitmaps fit in a 33554432-byte budget.
                return value.getRowBytes() * value.getHeight();
            }
        };
        // Fixed size; together with the semaphore, most waiting work stays in mTaskQueue rather
        // than the pool's own queue, so getTask can still choose the order.
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        mTaskQueue = new LinkedList<Runnable>();
        mType = type;
        mSemaphoreThreadPool = new Semaphore(threadCount);
    }

    //初始化后台线程和后台线程的handler
    private void initBackThread() {
        try {

            // A plain Thread given its own Looper so messages from addTask are handled one at a
            // time, in send order, off the calling thread.
            mPoolThread = new Thread() {
                @Override
                public void run() {
                    try {
                        Looper.prepare();
                        // Created after Looper.prepare so it binds to this thread's Looper.
                        mPoolThreadHandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                /**
                                 * 线程池取出一个任务并执行
                                 */
                                mThreadPool.execute(getTask());
                                try {
                                    // Blocks this looper thread once all permits are taken. With 5
                                    // threads, messages 1-5 each submit a task and take a permit;
                                    // message 6 submits a sixth task, which waits in the pool's
                                    // queue, and then blocks here. Message 7 only calls getTask
                                    // after a running task releases a permit, by which time newer
                                    // requests may be queued, and under LIFO the newest is taken.
                                    mSemaphoreThreadPool.acquire();
                                } catch (InterruptedException e) {
                                }
                            }
                        };

                        //释放一个信号 表示handler可以使用了
                        mSemaphorePoolThreadHandler.release();
                        // Runs the message loop until the Looper quits; nothing in this class
                        // quits it.
                        Looper.loop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            mPoolThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking on the volatile mInstance; whichever overload runs first fixes thread
     * count and order, and arguments given to later calls are ignored.
     */
    public static ImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader(DEAFULT_THREAD_COUNT, Type.LIFO);
                }
            }
        }
        return mInstance;
    }

    /**
     * threadCount and type take effect only if this call is the one that creates the instance.
     */
    public static ImageLoader getInstance(int threadCount, Type type) {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader(threadCount, type);
                }
            }
        }
        return mInstance;
    }


    /*======loadImage=======*/
    public void loadImage(String path, final ImageView imageView) {
        // Defaults to showing the image with the fade-in animation.
        loadImage(path, imageView, false);
    }



    /**
     * load image by path
     *
     * @param path
     * @param imageView
     * @param isFromNet 为true时图片展示不带渐显动画
     */
    public void loadImage(String path, final ImageView imageView, boolean isFromNet) {
        // Null or empty paths are ignored, leaving the view's current image and tag unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // From here on the converted URL is the key for the view tag, the LruCache and the disk
        // file name.
        path = getOssUrl(path);

        LogUtils.show(TAG, "path= " + path);

        if (imageView != null) {
            // The tag records the path the view currently wants, so a result for an earlier path
            // is dropped when the same view is asked for a new path before the earlier load
            // finishes.
            imageView.setTag(path);
        }

        // Created on the first call with the no-argument constructor, so it uses the calling
        // thread's Looper; the first loadImage call has to come from a thread with a Looper,
        // normally the main thread, for posted results to reach the views.
        if (mUIHandler == null) {
            mUIHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ImgBeanHolder holder = (ImgBeanHolder) msg.obj;
                    Bitmap bm = holder.bitmap;
                    ImageView imageView = holder.imageView;

                    boolean isFromNet = holder.noAnim;
                    String path = holder.path;

                    // Applies the bitmap only if no newer loadImage call has retagged this view.
                    if (imageView.getTag().toString().equals(path)) {
                        if (!isFromNet) {
                            ImageLoadutil.setAnim(imageView);
                        }
                        imageView.setImageBitmap(bm);
                    }
                }
            };
        }

        // A memory hit is shown at once; on the main thread refreashBitmap sets it directly,
        // without the fade-in.
        Bitmap bm = getBitmapFromLruCache(path);
        if (bm != null) {
            refreashBitmap(path, imageView, bm, isFromNet);
        } else {
            // A miss becomes a queued task that checks the disk file first and the network second.
            addTask(buildTask(path, imageView, isFromNet));
        }
    }

    /**
     * 构建加载任务
     *
     * @param path      路径
     * @param imageView
     * @param isFromNet 标记该网络图片展示时是否不带从0-1的动画
     * @return
     */
    private Runnable buildTask(final String path, final ImageView imageView, final boolean isFromNet) {
        return new Runnable() {
            public void run() {
                /**
                 * 获取缓存文件路径
                 */
                File cacheFile = getDiskCacheDir(imageView.getContext(), md5(path));
                if (cacheFile.exists()) {
                    /**
                     * file cache is exit
                     * 则直接读取本地图片
                     */
                    Bitmap bm = loadImageFromLocal(cacheFile.getAbsolutePath(), imageView);
                    if (bm != null) {
                        /**
                         * 添加到LruCache中
                         */
                        addBitmapToLruCache(path, bm);
                        refreashBitmap(path, imageView, bm, isFromNet);
                    }
                } else {
                    /**
                     * file cache isnt exit
                     * 则直接读取网络图片
                     */
                    byte[] byteData = DownloadImgUtils.downloadImgByUrl(path);
                    if (byteData != null) {
                        /**
                         * 从字节数据中decode Bitmap对象
                         */
                        ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);
                        // Decoded at the view's size, while the original bytes are written to disk
                        // below, so later disk hits are re-sampled for whatever view asks.
                        Bitmap bm = BitmapUtils.getBitmapByteData(byteData, imageViewSize.width, imageViewSize.height);
                        refreashBitmap(path, imageView, bm, isFromNet);
                        addBitmapToLruCache(path, bm);
                        /**
                         * 字节数据写入缓存文件中
                         */
                        DownloadImgUtils.write(cacheFile.getAbsolutePath(), byteData);
                    }
                }
                // Returns the permit the looper thread took after submitting this task, letting it
                // hand out the next queued task; it runs after both branches, including when
                // nothing was found or decoded.
                mSemaphoreThreadPool.release();
            }
        };
    }


    /**
     * Full-size decode, used by tasks that have no view to size against.
     */
    private Bitmap loadImageFromLocal(String path) {
        return decodeSampledBitmapFromPath(path);
    }

    private Bitmap loadImageFromLocal(String path, ImageView imageView) {

        ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);

        return decodeSampledBitmapFromPath(path, imageViewSize.width, imageViewSize.height);
    }

    /*======loadImage=======*/


    //取出一个task
    private synchronized Runnable getTask() {
        try {
            // getTask and addTask are both synchronized on this instance, so the looper thread and
            // callers never change mTaskQueue at the same time. FIFO takes the oldest request,
            // LIFO the newest.
            if (mType == Type.FIFO) {
                return mTaskQueue.removeFirst();
            } else if (mType == Type.LIFO) {
                return mTaskQueue.removeLast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if removal threw, such as NoSuchElementException on an empty queue; each
        // addTask sends one message for one added task, so a handled message normally finds one.
        return null;
    }


    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, or null if the MD5 algorithm is unavailable.
     */
    public String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return bytes2hex02(hash);
    }

    public String bytes2hex02(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String tmp = null;
        for (byte b : bytes) {
            // 将每个字节与0xFF进行与运算，然后借助于Integer转化为16进制
            tmp = Integer.toHexString(0xFF & b);
            // For byte -1 the mask gives 255 and "ff"; for byte 5 it gives "5", which is padded to
            // "05" (int 0 plus a String concatenates), so every byte yields exactly two digits.
            if (tmp.length() == 1) {
                tmp = 0 + tmp;
            }
            sb.append(tmp);
        }

        return sb.toString();

    }

    /**
     * On the main thread the bitmap is set directly with no animation; from any other thread it is
     * wrapped in an ImgBeanHolder and posted to mUIHandler, where the tag is checked again and
     * noAnim decides whether the fade-in runs.
     */
    private void refreashBitmap(String path, ImageView imageView, Bitmap bm, boolean noAnim) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (imageView.getTag().toString().equals(path)) {
                imageView.setImageBitmap(bm);
            }
        } else {
            Message msg = Message.obtain();
            ImgBeanHolder holder = new ImgBeanHolder();
            holder.bitmap = bm;
            holder.path = path;
            holder.noAnim = noAnim;
            holder.imageView = imageView;
            msg.obj = holder;
            // Relies on mUIHandler, which loadImage creates before it queues any task of its own.
            mUIHandler.sendMessage(msg);

        }
    }

    /**
     * Keeps the first bitmap stored for a path and skips nulls, so a later decode at another size
     * never replaces an earlier entry.
     */
    protected void addBitmapToLruCache(String path, Bitmap bm) {
        if (getBitmapFromLruCache(path) == null) {
            if (bm != null)
                mLruCache.put(path, bm);
        }
    }

    /**
     * 根据图片需要显示的宽和高对图片进行压缩
     *
     * @param path
     * @param width
     * @param height
     * @return
     */
    protected Bitmap decodeSampledBitmapFromPath(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, width, height);


        //使用获得到的InSampleSize解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    protected Bitmap decodeSampledBitmapFromPath(String path) {
        // No sampling: the bitmap has the file's full pixel size.
        return BitmapFactory.decodeFile(path);
    }
    /**
     * 添加一个任务
     */
    private synchronized void addTask(Runnable runnable) {
        // The task is queued before the message is sent, so the handler finds it when the message
        // is handled.
        mTaskQueue.add(runnable);
        try {
            // Waits only while the looper thread has not yet created its handler; the single
            // permit released there is consumed once, and later calls skip the wait because the
            // handler is non-null.
            if (mPoolThreadHandler == null)
                mSemaphorePoolThreadHandler.acquire();
        } catch (InterruptedException e) {
        }
        // The message's what value is never read; one message means one task to pull.
        mPoolThreadHandler.sendEmptyMessage(0x110);
    }

    /**
     * 获取缓存文件路径
     *
     * @param context
     * @param uniqueName
     * @return
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        // Builds the img folder under the app cache directory, creating it if needed, and returns
        // the file for uniqueName inside it without creating that file.
        String cachePath = context.getCacheDir().getPath() + File.separator + "img";
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 从LruCache中获取一张图片，如果不存在就返回null。
     */
    private Bitmap getBitmapFromLruCache(String key) {
        return mLruCache.get(key);
    }

    /**
     * holder，存放需要更新ui的对象
     */
    private class ImgBeanHolder {
        Bitmap bitmap;
        ImageView imageView;
        String path;
        boolean noAnim;
    }

    /**
     * 外部回来调用
     */
    public interface OnBitmapLoadComplete {

        /**
         * Called on the Looper of the thread that created unListenerHandler, or directly on the
         * caller's thread on a memory hit; iv is null for path-only loads.
         */
        void onComplete(Bitmap bitmap, ImageView iv);

    }

    /**
     * A memory hit is reported synchronously on the calling thread and a miss is queued; with a
     * view the task decodes at the view's size, without one it decodes at full size.
     */
    public void loadImageListener(String path, final ImageView imageView, OnBitmapLoadComplete onBitmapLoadComplete) {
        LogUtils.show(TAG, "1111---1");
        // A null callback is rejected because every result path calls it.
        if (TextUtils.isEmpty(path)||onBitmapLoadComplete==null) {
            LogUtils.show(TAG, "1111---1.5");
            return;
        }
        LogUtils.show(TAG, "1111---2");
        path = getOssUrl(path);


        if (imageView != null) {
            imageView.setTag(path);
        }

        Bitmap bitmap = getBitmapFromLruCache(path);
        if (bitmap != null) {
            LogUtils.show(TAG, "1111---2.5");
            onBitmapLoadComplete.onComplete(bitmap, imageView);
        } else {
            // Same handler as in the other listener methods; whichever of them misses first
            // decides its Looper.
            if (unListenerHandler == null) {
                unListenerHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        ImgListenerHolder holder = (ImgListenerHolder) msg.obj;
                        if (holder != null) {
                            Bitmap bitmap = holder.bitmap;
                            ImageView iv = holder.iv;
                            holder.onBitmapLoadComplete.onComplete(bitmap, iv);
                        }

                    }
                };
            }

            LogUtils.show(TAG, "1111---3");

            addTask(imageView != null ? buildTaskOptionsListener(path, imageView, onBitmapLoadComplete) : buildTaskListener(path, onBitmapLoadComplete));
        }

    }

    /**
     * 外部调用时
     *
     * @param path
     * @param onBitmapLoadListener
     * @return
     */
    private Runnable buildTaskListener(final String path, final OnBitmapLoadComplete onBitmapLoadListener) {
        return new Runnable() {
            public void run() {
                /**
                 * 获取缓存文件路径
                 */
                File cacheFile = getDiskCacheDir(App.getInstance().getApplicationContext(), md5(path));
                if (cacheFile.exists()) {
                    /**
                     * file cache is exit
                     * 则直接读取本地图片
                     */
                    Bitmap bm = loadImageFromLocal(cacheFile.getAbsolutePath());
                    if (bm != null) {
                        Message msg = Message.obtain();
                        ImgListenerHolder holder = new ImgListenerHolder();
                        holder.bitmap = bm;
                        holder.onBitmapLoadComplete = onBitmapLoadListener;
                        msg.obj = holder;

                        // The callback runs later on the handler's thread; caching continues here
                        // on the pool thread.
                        unListenerHandler.sendMessage(msg);
                        addBitmapToLruCache(path, bm);
                    }
                } else {
                    /**
                     * file cache isnt exit
                     * 则直接读取网络图片
                     */
                    byte[] byteData = DownloadImgUtils.downloadImgByUrl(path);
                    if (byteData != null) {
                        /**
                         * 从字节数据中decode Bitmap对象
                         **/
                        Bitmap bm = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
                        if (bm != null) {
                            Message msg = Message.obtain();
                            ImgListenerHolder holder = new ImgListenerHolder();
                            holder.bitmap = bm;
                            holder.onBitmapLoadComplete = onBitmapLoadListener;
                            msg.obj = holder;

                            unListenerHandler.sendMessage(msg);
                            addBitmapToLruCache(path, bm);
                            /**
                             * 字节数据写入缓存文件中
                             */
                            DownloadImgUtils.write(cacheFile.getAbsolutePath(), byteData);
                        }

                    }
                }
                // Releases the permit for the next queued task.
                mSemaphoreThreadPool.release();
            }
        };
    }

    /**
     * Carries one result from a pool thread to unListenerHandler.
     */
    private class ImgListenerHolder {
        Bitmap bitmap;
        ImageView iv;
        OnBitmapLoadComplete onBitmapLoadComplete;
    }

    /**
     * 外部调用时
     *
     * @param path
     * @param imageView
     * @param onBitmapLoadListener
     */
    public void loadImageOptionsListener(String path, final ImageView imageView, OnBitmapLoadComplete onBitmapLoadListener) {
        // Same as loadImageListener but always builds the view-sized task, passing imageView
        // through as given.
        if (TextUtils.isEmpty(path)||onBitmapLoadListener==null) {
            return;
        }
        path = getOssUrl(path);

        if (imageView != null) {
            imageView.setTag(path);
        }

        Bitmap bitmap = getBitmapFromLruCache(path);
        if (bitmap != null) {
            onBitmapLoadListener.onComplete(bitmap, imageView);
        } else {
            if (unListenerHandler == null) {
                unListenerHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        ImgListenerHolder holder = (ImgListenerHolder) msg.obj;
                        if (holder != null) {
                            Bitmap bitmap = holder.bitmap;
                            ImageView iv = holder.iv;
                            holder.onBitmapLoadComplete.onComplete(bitmap, iv);
                        }

                    }
                };
            }

            addTask(buildTaskOptionsListener(path, imageView, onBitmapLoadListener));
        }
    }

    private Runnable buildTaskOptionsListener(final String path, final ImageView imageView, final OnBitmapLoadComplete onBitmapLoadListener) {
        return new Runnable() {
            public void run() {
                /**
                 * 获取缓存文件路径
                 */
                File cacheFile = getDiskCacheDir(App.getInstance().getApplicationContext(), md5(path));
                if (cacheFile.exists()) {
                    /**
                     * file cache is exit
                     * 则直接读取本地图片
                     */
                    Bitmap bm = loadImageFromLocal(cacheFile.getAbsolutePath(), imageView);
                    if (bm != null) {
                        Message msg = Message.obtain();
                        ImgListenerHolder holder = new ImgListenerHolder();
                        holder.bitmap = bm;
                        holder.iv = imageView;
                        holder.onBitmapLoadComplete = onBitmapLoadListener;
                        msg.obj = holder;

                        unListenerHandler.sendMessage(msg);
                        addBitmapToLruCache(path, bm);
                    }
                } else {
                    /**
                     * file cache isnt exit
                     * 则直接读取网络图片
                     */
                    byte[] byteData = DownloadImgUtils.downloadImgByUrl(path);
                    if (byteData != null) {
                        /**
                         * 从字节数据中decode Bitmap对象
                         */
                        ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getImageViewSize(imageView);
                        // Decoded at the view's size; the result goes to the callback and the
                        // memory cache, and the raw bytes go to the disk file.
                        Bitmap bm = BitmapUtils.getBitmapByteData(byteData, imageViewSize.width, imageViewSize.height);
                        Message msg = Message.obtain();
                        ImgListenerHolder holder = new ImgListenerHolder();
                        holder.iv = imageView;
                        holder.bitmap = bm;
                        holder.onBitmapLoadComplete = onBitmapLoadListener;
                        msg.obj = holder;

                        unListenerHandler.sendMessage(msg);
                        addBitmapToLruCache(path, bm);
                        DownloadImgUtils.write(cacheFile.getAbsolutePath(), byteData);

                    }
                }
                // Releases the permit for the next queued task.
                mSemaphoreThreadPool.release();
            }
        };
    }

    /**
     * 外部调用时
     *
     * @param path
     * @param imageView
     * @param onBitmapLoadListener
     */
    public void loadImageByFile(String path, final ImageView imageView, OnBitmapLoadComplete onBitmapLoadListener) {
        // path is treated as a local file path: it does not go through getOssUrl and is itself the
        // memory cache key.
        if (TextUtils.isEmpty(path)||onBitmapLoadListener==null) {
            return;
        }
        if (imageView != null) {
            imageView.setTag(path);
        }

        Bitmap bitmap = getBitmapFromLruCache(path);
        if (bitmap != null) {
            onBitmapLoadListener.onComplete(bitmap, imageView);
        } else {
            if (unListenerHandler == null) {
                unListenerHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        ImgListenerHolder holder = (ImgListenerHolder) msg.obj;
                        if (holder != null) {
                            Bitmap bitmap = holder.bitmap;
                            ImageView iv = holder.iv;
                            holder.onBitmapLoadComplete.onComplete(bitmap, iv);
                        }

                    }
                };
            }

            addTask(buildTaskFileListener(path, imageView, onBitmapLoadListener));
        }
    }

    private Runnable buildTaskFileListener(final String path, final ImageView imageView, final OnBitmapLoadComplete onBitmapLoadListener) {
        return new Runnable() {

            @Override
            public void run() {
                /**
                 * 获取缓存文件路径
                 */
                File cacheFile = new File(path);
                if (cacheFile.exists()) {
                    /**
                     * file cache is exit
                     * 则直接读取本地图片
                     */
                    Bitmap bm = loadImageFromLocal(cacheFile.getAbsolutePath());
                    Message msg = Message.obtain();
                    ImgListenerHolder holder = new ImgListenerHolder();
                    holder.bitmap = bm;
                    holder.iv = imageView;
                    holder.onBitmapLoadComplete = onBitmapLoadListener;
                    msg.obj = holder;

                    unListenerHandler.sendMessage(msg);
                    addBitmapToLruCache(path, bm);

                } else {
                    /**
                     * file cache isnt exit
                     * 则直接读取网络图片
                     */
                    byte[] byteData = DownloadImgUtils.downloadImgByUrl(path);
                    if (byteData != null) {
                        /**
                         * 从字节数据中decode Bitmap对象
                         **/
                        Bitmap bm = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
                        if (bm != null) {
                            Message msg = Message.obtain();
                            ImgListenerHolder holder = new ImgListenerHolder();
                            holder.bitmap = bm;
                            holder.iv = imageView;
                            holder.onBitmapLoadComplete = onBitmapLoadListener;
                            msg.obj = holder;

                            unListenerHandler.sendMessage(msg);
                            addBitmapToLruCache(path, bm);

                            /**
                             * 字节数据写入缓存文件中
                             */
                            DownloadImgUtils.write(cacheFile.getAbsolutePath(), byteData);
                        }

                    }
                }
                // Releases the permit for the next queued task.
                mSemaphoreThreadPool.release();
            }
        };
    }

    /**
     * Looks up Fresco's main disk cache with the key API_RES_URL + url and returns the backing
     * file as a file Uri; the entry must already be cached under exactly that key, and the cast
     * expects the cache to store entries as files.
     */
    public Uri getCacheUri(String url) {
        Log.i(TAG, "getCacheFile: " + url);
        String cacheKey = CONTACT.NetWork.API_RES_URL + url;
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                .getResource(new SimpleCacheKey(cacheKey));
        Log.i(TAG, "getCacheFile: " + resource.getFile());
        return Uri.fromFile(resource.getFile());
    }

    /**
     * Same lookup as getCacheUri, returning the File itself.
     */
    public File getCacheFile(String url) {
        Log.i(TAG, "getCacheFile: " + url);
        String cacheKey = CONTACT.NetWork.API_RES_URL + url;
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                .getResource(new SimpleCacheKey(cacheKey));
        Log.i(TAG, "getCacheFile: " + resource.getFile());
        return resource.getFile();
    }

    /**
     * loadImage, loadImageListener, loadImageOptionsListener and the Fresco display and retrieve
     * methods pass their path through this conversion; loadImageByFile, the cache lookups and
     * returnBitmap do not.
     */
    private String getOssUrl(String path) {
        String url = OssUploader.getInstance().buildPath(path);
        return url;
    }
    /**
     * Shows the image through Fresco's own pipeline rather than the thread pool above; Fresco does
     * the caching and threading for the view.
     */
    public void frescoImageDisplay(SimpleDraweeView simpleDraweeView, String picUrl) {
        picUrl = getOssUrl(picUrl);
        Uri uri = Uri.parse(picUrl);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE)
                .setLocalThumbnailPreviewsEnabled(true)
                .setAutoRotateEnabled(true)
                .setAutoRotateEnabled(true)
                ;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setUri(uri)
                .setAutoPlayAnimations(true) //自动播放gif动画
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Same steps as frescoImageDisplay(SimpleDraweeView, String); the path also goes through
     * getOssUrl, so the parsed Uri is whatever that conversion returns.
     */
    public void frescoImageDisplayByAbsolutePath(SimpleDraweeView simpleDraweeView, String path) {
        path = getOssUrl(path);
        Uri uri = Uri.parse(path);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE)
                .setLocalThumbnailPreviewsEnabled(true)
                .setAutoRotateEnabled(true)
                .setAutoRotateEnabled(true)
                ;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setUri(uri)
                .setAutoPlayAnimations(true) //自动播放gif动画
                .build();
        simpleDraweeView.setController(controller);
    }


    /**
     * ResizeOptions asks Fresco to decode close to width x height, saving memory for large
     * sources; progressive rendering shows partial JPEG scans while loading, and passing the old
     * controller lets Fresco reuse it when the view is rebound.
     */
    public void frescoImageDisplay(SimpleDraweeView simpleDraweeView, String picUrl, int width, int height){
        picUrl = getOssUrl(picUrl);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(picUrl))
                .setLocalThumbnailPreviewsEnabled(false)
                .setAutoRotateEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Fetches a bitmap through ImageLoadBuilder with this subscriber; success forwards the bitmap
     * to frescoBitmapCallBack and failure only logs, so the callback never hears of failures.
     */
    public void retrieveBitmapFromFresco(SimpleDraweeView simpleDraweeView, final String path, ImageLoadBuilder.FrescoBitmapCallBack frescoBitmapCallBack){
        StringBuilder imgUrl = new StringBuilder(getOssUrl(path));
        ImageLoadBuilder.Start(App.getInstance().getApplicationContext(), simpleDraweeView, imgUrl.toString())
                .setBitmapDataSubscriber(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        LogPrinter.debug("retrieveBitmapFromFresco bitmap = " + "%s", bitmap);
                        // Fresco owns this bitmap and may recycle it after onNewResultImpl
                        // returns, so the callback has to copy it if it keeps it.
                        frescoBitmapCallBack.frescoBitmap(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        LogPrinter.debug("retrieveBitmapFromFresco bitmap = failed");
                        LogUtils.show(TAG, "下载图片失败=" + imgUrl.toString());
                    }
                })
                .build();
    }

    /**
     * Reads Fresco's disk cache keyed by uri.toString() with no API_RES_URL prefix, unlike
     * getCacheFile, and decodes the file at full size on the calling thread.
     */
    public Bitmap returnBitmap(Uri uri){
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
        Bitmap bitmap = BitmapFactory.decodeFile(resource.getFile().getPath());
        return bitmap;
    }
}
