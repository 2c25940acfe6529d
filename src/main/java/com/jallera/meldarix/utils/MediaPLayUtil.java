/*
 * Streams one audio file through a single IjkMediaPlayer shared by all instances and reports
 * progress to an OnPlayingListener. The constructor attaches the listeners and resolves the url
 * through OssUploader. play() resets the player and loads the proxy-cache URL. onPrepared then
 * starts a handler loop that reports percent progress once a second while playing. A static state
 * code is shared by every instance and read by resume and getState. Failures from most calls end
 * in onError, which resets the player, reloads the url, notifies the listener with zeros and shows
 * a load-failed toast.
 */
package com.jallera.meldarix.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.danikula.videocache.HttpProxyCacheServer;
import com.vondear.rxtools.RxDataTool;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Description:音频播放
 */
public class MediaPLayUtil implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    /**
     * Static, so a new MediaPLayUtil reuses the same player and re-registers itself as its
     * listener; callbacks then reach the newest instance.
     */
    private static IMediaPlayer _mediaPlayer;
    private String playPath;
    private OnPlayingListener onPlayingListener;
    private String url;
    private String TAG = MediaPLayUtil.class.getSimpleName();
    private SpotListBean.DataBean.SpotBean spotBean;
    /**
     * Values set by the code: 0 after construction, reSet, onError or onDestory; 1 once prepared
     * or ticking; 2 after pause; 3 right after play(); 4 on completion.
     */
    public static int state;//播放状态

    public MediaPLayUtil(final String playPath, final OnPlayingListener onPlayingListener) {
        try {
            if(_mediaPlayer == null){
                _mediaPlayer = new IjkMediaPlayer();
            }
            proxy = App.getVideoProxyCache();
            _mediaPlayer.setOnPreparedListener(this);
            _mediaPlayer.setOnCompletionListener(this);
            //添加当准备好、完成和出错的监听器，否则无法调用到onCompletion()方法
            _mediaPlayer.setOnErrorListener(this);
            // play and onError use this resolved url, while resume only checks that playPath is
            // non-empty.
            url= OssUploader.getInstance().getPath(playPath);
            this.onPlayingListener = onPlayingListener;
            this.playPath = playPath;
            state = 0;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.show(TAG, "MediaPLayUtil=" + "错误" + e.getMessage());
        }

    }

    public String getPlayPath() {
        return playPath;
    }

    /**
     * Each tick reschedules itself only while the player is playing with a nonzero duration, so
     * the loop ends on its own once playback stops. Example: position 30000 and duration 120000
     * give 30000*100/120000 = 25; multiplying first keeps integer precision.
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onPlayingListener != null && _mediaPlayer != null && _mediaPlayer.isPlaying() && getDuration() != 0) {
                int procss = (int) ((getCurrentPosition() * 100) / (getDuration()));//计算进度（获取进度条最大刻度*当前音频播放位置 / 当前音频时长）
                state = 1;
                onPlayingListener.onPlaying(procss, getCurrentPosition(), getDuration(), 1);
                LogUtils.show(TAG, "播放在线音频");
                handler.sendEmptyMessageDelayed(0, 1000);

            }
        }
    };

    /**
     * Unlike onDestory, the player instance is kept for reuse; the listener gets all zeros with
     * type 0.
     */
    public void reSet() {
        if (_mediaPlayer != null) {
            _mediaPlayer.stop();
            _mediaPlayer.reset();
        }
        state = 0;
        if (onPlayingListener != null) {
            onPlayingListener.onPlaying(0, 0, 0, 0);
        }
    }

    private HttpProxyCacheServer proxy;

    /**
     * Returns 0 whenever the player is not playing, which is what the tick loop checks before
     * dividing; a thrown exception routes to onError and resets the player.
     */
    public long getDuration() {
        long duration = 0;
        if (_mediaPlayer != null && _mediaPlayer.isPlaying()) {
            try {
                duration = _mediaPlayer.getDuration();
            } catch (Exception e) {
                onError(_mediaPlayer, 0, 0);
            }
        }
        return duration;
    }

    public long getCurrentPosition() {
        if (_mediaPlayer != null && _mediaPlayer.isPlaying()) {
            try {
                return _mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                onError(_mediaPlayer, 0, 0);
            }
        }
        return 0;
    }

    /**
     * 播放音频
     */
    public void play() {
        LogUtils.show(TAG, "在线音频url= " + url);

        try {
            if (_mediaPlayer == null) {
                _mediaPlayer = new IjkMediaPlayer();
            }
            if (RxDataTool.a((Object) url))
                return;
            _mediaPlayer.reset();
            String videoUrl;
            // The cache server's proxy URL lets the player read through the local cache instead of
            // fetching the remote url directly.
            videoUrl=App.getVideoProxyCache().getProxyUrl(url);
            _mediaPlayer.setDataSource(App.appContext, Uri.parse(videoUrl));
            _mediaPlayer.setOnBufferingUpdateListener(this);
            // Preparation finishes asynchronously in onPrepared, which sets state 1 and starts the
            // progress loop.
            _mediaPlayer.prepareAsync();
            _mediaPlayer.start();
            state=3;
        } catch (Exception e) {
            LogUtils.show(TAG, "e=播放开始时错误= " + e.getMessage());
            LoggerExceptionUtil.pringExceptionInfo(e);
            onError(_mediaPlayer, 0, 0);
        }
    }

    /**
     * Only seeks; it does not start playback. If the player was released, the exception goes to
     * onError, which creates a new player.
     */
    public void play(final int seekTo) {
        LogUtils.show(TAG, "seekTo= " + seekTo);

        try {
            _mediaPlayer.seekTo(seekTo);
        } catch (Exception e) {
            LogUtils.show(TAG, "e=播放开始时错误= " + e.getMessage());
            LoggerExceptionUtil.pringExceptionInfo(e);
            onError(_mediaPlayer, 0, 0);
        }
    }

    public void setBean(SpotListBean.DataBean.SpotBean bean) {
        this.spotBean = bean;
    }

    public SpotListBean.DataBean.SpotBean getSpotBean() {
        return spotBean;
    }

    /**
     * 是否在播放
     */
    public boolean isPlaying() {
        boolean playing = false;
        if (_mediaPlayer != null) {
            try {
                playing = _mediaPlayer.isPlaying();
            } catch (Exception e) {
                onError(_mediaPlayer, 0, 0);
            }
        }
        return playing;
    }

    /**
     * State 4 means playback completed, so it restarts from position 0; otherwise it continues
     * from where it paused. The tick loop restarts in both cases.
     */
    public void resume() {
        if (_mediaPlayer != null && !TextUtils.isEmpty(playPath)) {
            try {
                if(state == 4)
                {
                    _mediaPlayer.seekTo(0);
                    _mediaPlayer.start();
                }
                else
                    _mediaPlayer.start();
                handler.sendEmptyMessageDelayed(0, 1000);
                state = 1;
            } catch (Exception e) {
                onError(_mediaPlayer, 0, 0);
            }

        } else {
            onError(_mediaPlayer, 0, 0);
        }
    }

    /**
     * A stored 1 is reported as 0 when the player is no longer actually playing; any value outside
     * 1 to 4 also yields 0.
     */
    public int getState() {
        int intput = 0;
        switch (state){
            case 1:
                return isPlaying()?1:0;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                break;
        }
        return intput;
    }
    public void setState(int i){
        state = i;
    }

    /**
     * 暂停播放
     */
    public void paush() {
        if (_mediaPlayer != null) {
            Log.i(TAG, "paush: " + _mediaPlayer.isPlaying());
        }

        // Only a playing player is paused; removing message 0 stops the tick loop, and the
        // listener gets type 2.
        if (_mediaPlayer != null && _mediaPlayer.isPlaying()) {
            try {
                _mediaPlayer.pause();
                handler.removeMessages(0);
                onPlayingListener.onPlaying(0, 0, 0, 2);
                state = 2;
            } catch (Exception e) {
                onError(_mediaPlayer, 0, 0);
            }
        }
    }

    /**
     * 停止播放
     */
    public void onDestory() {
        // Releases and nulls the static player, which affects every instance; later calls to play
        // or onError create a new one.
        try {
            state = 0;
            if (handler != null) {
                handler.removeMessages(0);
            }
            if (_mediaPlayer != null) {
                _mediaPlayer.stop();
                _mediaPlayer.reset();
                _mediaPlayer.release();
                _mediaPlayer = null;
            }
            if (onPlayingListener != null) {
                onPlayingListener.onPlaying(0, 0, 0, 0);
            }
            onPlayingListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int i) {
        LogUtils.show(TAG, "缓存进度=" + i);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        // getCurrentPosition and getDuration return 0 whenever the player reports it is not
        // playing, so these values may be zeros.
        state = 4;
        if (onPlayingListener != null) {
            onPlayingListener.onPlaying(0, getCurrentPosition(), getDuration(), 0);
        }

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int ii) {
        try {
            if (_mediaPlayer == null) {
                _mediaPlayer = new IjkMediaPlayer();
            }
            _mediaPlayer.reset();
            state = 0;
            _mediaPlayer.setDataSource(url);
            onPlayingListener.onPlaying(0, 0, 0, 0);
            ToastUtil.show(App.getAppResources().getString(R.string.sr_load_failed));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onPrepared(IMediaPlayer player) {
        LogUtils.show(TAG, "onPrepared");

        // Sets state 1 and schedules the first progress tick one second later.
        if (_mediaPlayer == null) {
            _mediaPlayer = new IjkMediaPlayer();
        }
        state = 1;
        if (handler != null)
            handler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * typePlayMusc as sent here: 1 for a progress tick, 2 on pause, 0 on reset, completion, error
     * or destroy.
     */
    public interface OnPlayingListener {
        /**
         * @param process      进度
         * @param curret       当前位置
         * @param allpro       总时长
         * @param typePlayMusc 方式
         */
        void onPlaying(int process, long curret, long allpro, int typePlayMusc);
    }

}
