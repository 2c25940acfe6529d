/*
 * Prefetches every image a spot listing refers to into Fresco's caches, and reports whether a key
 * is already in the disk cache. savaImage walks the spot, its points and its tourist spot list on
 * a new thread and passes each image path to downLoadImage. downLoadImage turns the path into a
 * full URI with OssUploader, submits a decode request to the Fresco pipeline, and on a result
 * looks up and logs the disk file that the pipeline stored. Fresco must be initialised before any
 * of these methods is called.
 */
package com.jallera.meldarix.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Observer;

public class CacheImage {
    private static final String TAG = "CacheImage";


    /**
     * A null bean or null data returns before any thread or request is started, so nothing is
     * logged.
     */
    public static void savaImage(SpotListBean dataBean) {
        if (dataBean == null) return;
        SpotListBean.DataBean data = dataBean.getData();
        if (data == null) return;
        // The body runs on a fresh thread because of subscribeOn, while the observer below
        // receives its values on the Android main thread.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            try {
                SpotListBean.DataBean.SpotBean spotBean = data.getSpot();
                if (spotBean != null) {
                    downLoadImage(spotBean.getAvatarPath());
                    downLoadImage(spotBean.getCover());
                    downLoadImage(spotBean.getCoverThumb());
                }
                List<SpotListBean.DataBean.PointsBean> pointsBeens = data.getPoints();
                if (pointsBeens != null && pointsBeens.size() > 0) {
                    for (SpotListBean.DataBean.PointsBean pointsBean : pointsBeens) {
                        downLoadImage(pointsBean.getCover());
                        downLoadImage(pointsBean.getCoverThumb());
                    }
                }
                List<SpotListBean.DataBean.TouristSpotListBean> touristSpotListBeans = data.getTouristSpotList();
                if (touristSpotListBeans != null && touristSpotListBeans.size() > 0) {
                    for (SpotListBean.DataBean.TouristSpotListBean touristSpotListBean : touristSpotListBeans) {
                        downLoadImage(touristSpotListBean.getAvatarPath());
                        downLoadImage(touristSpotListBean.getSpotCoverPath());

                    }
                }


                // True here only means every fetch was submitted, because downLoadImage returns as
                // soon as its request is queued and not when the image arrives.
                subscriber.onNext(true);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the getters or from request building is reported as a false
                // value rather than through onError, and the remaining paths are not tried.
                subscriber.onNext(false);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                LogUtils.show(TAG, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.show(TAG, "Throwable=" + e.getMessage());
            }

            @Override
            public void onNext(Boolean o) {
                LogUtils.show(TAG, "onNext=" + o);
            }

        });
    }

    /**
     * 如果缓存中没有图片 ，需要先下载下来
     */
    public static void downLoadImage(String path) {
        // Null or empty paths are skipped, so absent image fields in the bean cost nothing.
        if (TextUtils.isEmpty(path)) return;
        // The stored path is relative. buildPath makes the full URI, and the same request object
        // is reused later to derive the cache key.
        final ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(OssUploader.getInstance().buildPath(path)))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, null);
        // With CallerThreadExecutor the callbacks run on whatever thread delivers the pipeline
        // result, so this code must stay light.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                                 @Override
                                 protected void onNewResultImpl(
                                         DataSource<CloseableReference<CloseableImage>> dataSource) {
                                     if (dataSource == null) {
                                         return;
                                     }
                                     // The encoded key is derived from the same request, so it
                                     // matches the entry the pipeline writes for this image in the
                                     // main disk cache.
                                     CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, this);
                                     final BinaryResource resource = ImagePipelineFactory.getInstance()
                                             .getMainFileCache().getResource(cacheKey);
                                     // A null resource means no disk entry was found for the key,
                                     // so there is no file to report.
                                     if (resource == null) {
                                         return;
                                     }
                                     // The cast relies on the main file cache handing back
                                     // file-based resources.
                                     final File file = ((FileBinaryResource) resource).getFile();
                                     if (file == null) {
                                         return;
                                     }
                                     LogUtils.show(TAG, "saveImageFromUrl: " + file.getAbsolutePath());
                                 }

                                 @Override
                                 public void onFailureImpl(DataSource dataSource) {

                                 }
                             },
                CallerThreadExecutor.getInstance());
    }


    /**
     * The key is wrapped as given, so this finds an entry only if the string equals the one the
     * cache key factory used, such as the full URI rather than the relative path.
     */
    public static boolean isCacheInDisk(String key) {

        CacheKey cacheKey = new SimpleCacheKey(key);
        boolean inCache = Fresco.getImagePipelineFactory().getMainFileCache().hasKey(cacheKey);
        LogUtils.show(TAG, key + "   :是否缓存=" + inCache);
        return inCache;
    }


}
