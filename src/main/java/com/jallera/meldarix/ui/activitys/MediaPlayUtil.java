/*
 * Wraps one Android MediaPlayer that streams a single audio path and reports progress to a
 * PlayProgressListener. The caller builds it with a path and calls prepareSource, which resolves
 * the path through OssUploader and prepares without blocking; onPrepared then starts playback, and
 * play and pause resume or halt it later. While playing, a handler message repeats every second
 * and reports the played percentage. Pause reports percent 0 with state 2, and completion and
 * errors report percent 0 with state 0. Failures in most calls are routed to onError, which resets
 * the player to the stopped state, and release frees the player and drops pending ticks.
 */
package com.jallera.meldarix.ui.activitys;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.utils.LogUtils;

import java.io.IOException;

/**
 * 音频播放类
 */
public class MediaPlayUtil implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Null after release; onError creates a fresh instance if it finds this null.
     */
    private MediaPlayer mediaPlayer;
    private String playPath;
    private String tag = MediaPlayUtil.class.getSimpleName();
    private PlayProgressListener progressListener;
    /**
     * Bound to the looper of the thread that constructs this object, so the tick runs on that
     * thread. Each message reposts itself after 1000 ms as long as the listener and player exist,
     * but it reports progress only while playing; for example, 30000 ms played of 120000 ms gives
     * percent 25.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressListener != null && mediaPlayer != null) {

                if (mediaPlayer.isPlaying()) {
                    int time_audio_current = getCurrentPosition();
                    int totalTime = getDuration();
                    int percent = time_audio_current * 100 / totalTime;
                    playState = 1;
                    progressListener.onPlayProgress(percent, 1);
                }
                LogUtils.show(tag, "handleMessage");
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    // 播放状态：0 停止，1 播放中，2 暂停
    private int playState = 0;

    public MediaPlayUtil(String path, PlayProgressListener playProgressListener) {
        try {
            // Registers this object for completion, error, buffering and prepared callbacks before
            // any source is set, so the prepareAsync in prepareSource ends in onPrepared.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            playPath = path;
            progressListener = playProgressListener;
            LogUtils.show(tag, "playPath=" + path);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.show(tag, "MediaPLayUtil=错误" + e.getMessage());
        }
    }

    /**
     * Returns 0 whenever the player is missing or not playing, including while paused; an
     * exception resets the player through onError.
     */
    public int getDuration() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                return mediaPlayer.getDuration();
            } catch (Exception e) {
                onError(mediaPlayer, 0, 0);
            }
        }
        return 0;
    }

    /**
     * Follows the same rule as getDuration: 0 unless currently playing.
     */
    public int getCurrentPosition() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                onError(mediaPlayer, 0, 0);
            }
        }
        return 0;
    }

    /**
     * Resolves playPath to the URL actually loaded and resets the player so it can take a new
     * source after an earlier one; playback starts later in onPrepared.
     */
    public void prepareSource() {
        String path = OssUploader.getInstance().getPath(playPath);
        LogUtils.show(tag, "在下音频url= " + path);

        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            }

        } catch (Exception e) {
            LogUtils.show(tag, "e=播放开始时错误= " + e.getMessage());
            onError(mediaPlayer, 0, 0);
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                onError(mediaPlayer, 0, 0);
            }
        }
        return false;
    }

    /**
     * Starts or resumes playback and restarts the one-second tick; clearing pending messages first
     * keeps a single chain of ticks instead of adding another on each call.
     */
    public void play() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
                progressHandler.removeMessages(0);
                progressHandler.sendEmptyMessageDelayed(0, 1000);
                playState = 1;
            } catch (Exception e) {
                onError(mediaPlayer, 0, 0);
            }
        }
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * Does nothing unless currently playing; otherwise it stops the tick and reports state 2 with
     * percent 0.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                progressHandler.removeMessages(0);
                progressListener.onPlayProgress(0, 2);
                playState = 2;
            } catch (Exception e) {
                onError(mediaPlayer, 0, 0);
            }
        }
    }

    /**
     * Afterwards the player and handler are both null, so pending ticks are dropped and later play
     * or pause calls do nothing.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
            progressHandler = null;
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }


    /**
     * Resets the player, sets playPath as given rather than the URL resolved in prepareSource, and
     * reports state 0. Returning false tells MediaPlayer the error was not handled, so when the
     * player itself calls this it then also calls onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();

        try {
            playState = 0;
            mediaPlayer.setDataSource(playPath);
            progressListener.onPlayProgress(0, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playState = 0;
        progressListener.onPlayProgress(0, 0);
    }

    /**
     * Starts playback as soon as asynchronous preparation ends and begins the tick, so
     * prepareSource alone is enough to start sound.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
        playState = 1;
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * time carries a percentage, or 0 outside playback, and state uses the playState codes.
     */
    public interface PlayProgressListener {
        void onPlayProgress(int time, int state);
    }
}
