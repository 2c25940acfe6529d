/*
 * Runs one MediaPlayer inside a bound service, reached through PlayServiceBinder.getService. It
 * holds a list of spot points and a list of background music, and bgMode picks which one play(int)
 * reads. Every play request ends in playSource, which resets the player, sets the source, records
 * a MusicPlayBean and starts asynchronous preparation; onPrepared then starts playback unless a
 * pause came in meanwhile. Each state change goes through setState, which tells the notification
 * listener and then pushes the current bean to the registered listeners and to musicPlayListener.
 * With keepPlaying set, the end of a point moves on to the next one.
 */
package com.jallera.meldarix.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import audio.model.AudioBgMusic;

/**
 * The audio player: plays the points of a spot (or the background music of the recording
 * screens, whichever list was set last). States: 0 idle, 1 playing, 2 paused, 3 preparing.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "PlayService";
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PREPARING = 3;

    /**
     * Set by init and cleared by release.
     */
    public boolean initialized;
    /**
     * Read only by onCompletion, to move on to the next point.
     */
    public boolean keepPlaying;

    private final PlayServiceBinder binder = new PlayServiceBinder();
    private MediaPlayer mediaPlayer;
    /**
     * Holds one of the STATE_ constants. Only setState and release change it, and release does not
     * notify anyone.
     */
    private int playState = STATE_IDLE;
    private List<SpotListBean.DataBean.PointsBean> playList = new ArrayList<>();
    /** A list set while a track of another list is loaded: the screens opened since show it. */
    private List<SpotListBean.DataBean.PointsBean> pendingList;
    private List<AudioBgMusic> bgMusicList = new ArrayList<>();
    /**
     * Set by setBgMusicList; cleared by setPlayList and by playByCode when it finds the code.
     * play(int), play() and restorePlay read it.
     */
    private boolean bgMode;
    /**
     * -1 means no point is chosen; play() and restorePlay treat it as 0.
     */
    private int currentIndex = -1;
    private int currentMusicId = -1;
    /**
     * Only stored and returned here; nothing in this class plays it.
     */
    private int backgroundResourceId;
    /**
     * A one-shot override: the next play(int) uses it and then clears it.
     */
    private String audioUrl;
    /**
     * Null until the first playSource and again after clearPlayState. While it is null,
     * buildPlayBean returns null and notifyListeners sends nothing.
     */
    private MusicPlayBean playBean;
    private MusicPlayListener musicPlayListener;
    private final List<MusicPlayListener> listeners = new ArrayList<>();
    private NotificationService.PlayControlListener playControlListener;

    public class PlayServiceBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    public void init() {
        // The player is created only when none exists, so repeated calls (playSource makes one
        // each time) keep it; after release a new one is built.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        initialized = true;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    // ---------------- lists ----------------

    /**
     * A list that holds the loaded track, or comes while nothing is loaded, becomes the play list.
     * Another one waits, so the loaded track, its list and index stay for the screens that play
     * them; the next screen that reads the list or plays one of its codes takes it.
     */
    public void setPlayList(List<SpotListBean.DataBean.PointsBean> points) {
        points = points == null ? new ArrayList<>() : points;
        // Background mode ends even when the list has to wait.
        bgMode = false;
        // Example: while code 12 is loaded, a list with code 12 at position 4 becomes playList
        // with currentIndex 4, and a list without 12 goes to pendingList. With nothing loaded, i
        // is -1 and the list is taken at once.
        int i = playBean == null ? -1 : indexOf(points, String.valueOf(playBean.getCode()));
        pendingList = i < 0 && playBean != null ? points : null;
        if (pendingList == null) {
            playList = points;
            currentIndex = i;
        }
    }

    public void setPointList(List<SpotListBean.DataBean.PointsBean> points) {
        setPlayList(points);
    }

    public List<SpotListBean.DataBean.PointsBean> getPointList() {
        if (pendingList != null) {
            // The loaded track is not in the waiting list, so the index goes back to -1.
            playList = pendingList;
            pendingList = null;
            currentIndex = -1;
        }
        return playList;
    }

    private static int indexOf(List<SpotListBean.DataBean.PointsBean> points, String code) {
        for (int i = 0; i < points.size(); i++) {
            // Codes are compared as strings, and the first match wins.
            if (String.valueOf(points.get(i).getCode()).equals(code)) {
                return i;
            }
        }
        return -1;
    }

    public void setBgMusicList(List<AudioBgMusic> list) {
        // A null list becomes empty. The point list and any waiting list stay as they are.
        bgMusicList = list == null ? new ArrayList<>() : list;
        bgMode = true;
    }

    // ---------------- playing ----------------

    /** Plays point i of the play list, or in background-music mode the music with id i. */
    public void play(int i) {
        // In this mode i is a music id, not a position, and an unknown id does nothing.
        if (bgMode) {
            for (AudioBgMusic music : bgMusicList) {
                if (music.id == i) {
                    currentMusicId = i;
                    playSource(null, music.resouceId, music.name, i);
                    return;
                }
            }
            return;
        }
        // An index outside the list, such as -1 or size(), is ignored.
        if (i < 0 || i >= playList.size()) {
            return;
        }
        pendingList = null;
        currentIndex = i;
        SpotListBean.DataBean.PointsBean point = playList.get(i);
        // The source is chosen in this order: a pending audioUrl, then the downloaded file
        // <playPath>/audio/<code>.mp3 if it exists, then the point's remote audio path turned into
        // a URL.
        String source = audioUrl != null ? audioUrl : resolvePlayPath(GlobVars.newInstance().getPlayPath()
                + File.separator + "audio" + File.separator + point.getCode() + ".mp3");
        if (source == null) {
            source = OssUploader.getInstance().getPath(point.getAudio());
        }
        audioUrl = null;
        playSource(source, 0, point.getName(), point.getCode());
        // The code is recorded even when playSource has failed and gone back to idle.
        DBUtils.addPlayedList(String.valueOf(point.getCode()));
    }

    /** Resumes when paused, else plays the current point. */
    public void play() {
        if (playState == STATE_PAUSED) {
            resume();
        } else {
            // Idle, playing and preparing all restart the current point from the start. In
            // background mode this value is looked up as a music id.
            play(Math.max(currentIndex, 0));
        }
    }

    /** Plays the file or URL given and returns the path played. */
    public String play(String path) {
        String source = resolvePlayPath(path);
        // With no local file the path itself is played, so a URL passes through. The bean gets an
        // empty name and currentIndex as its code.
        playSource(source != null ? source : path, 0, "", currentIndex);
        return source != null ? source : path;
    }

    public void playByCode(String code) {
        // If the code belongs to the waiting list, getPointList swaps it in first, so the lookup
        // below searches it.
        if (pendingList != null && indexOf(pendingList, code) >= 0) {
            getPointList();
        }
        int i = indexOf(playList, code);
        if (i >= 0) {
            bgMode = false;
            play(i);
        }
    }

    /** Plays the background music whose resource is resourceId. */
    public void playResource(int resourceId) {
        for (AudioBgMusic music : bgMusicList) {
            // Music is matched by resouceId here, unlike play(int), which matches id.
            if (music.resouceId == resourceId) {
                currentMusicId = music.id;
                playSource(null, resourceId, music.name, music.id);
                return;
            }
        }
    }

    /** The background music chosen for the recording. */
    public void setBackgroundMusic(int resourceId) {
        backgroundResourceId = resourceId;
    }

    public int getCurrentResourceId() {
        return backgroundResourceId;
    }

    /** The next play(int) plays this URL instead of the point's own audio. */
    public void setAudioUrl(String url) {
        audioUrl = url;
    }

    public void setAudioPath(String path) {
        setAudioUrl(OssUploader.getInstance().getPath(path));
    }

    /** A local path as it is when the file is there, else null. */
    public String resolvePlayPath(String path) {
        // Gives null for a null path, a missing file, or a URL, which is never an existing File.
        return path != null && new File(path).exists() ? path : null;
    }

    public String getRelayPath(String path) {
        return resolvePlayPath(path);
    }

    /** Source: a path or URL, or with a null path a background-music resource from the assets. */
    private void playSource(String path, int resourceId, String name, int code) {
        init();
        try {
            // Reset before setDataSource, so a source can be set from any earlier player state.
            mediaPlayer.reset();
            if (path != null) {
                mediaPlayer.setDataSource(path);
            } else {
                // Background music is read from the asset music/<resourceId>.mp3.
                AssetFileDescriptor fd = getAssets().openFd("music/" + resourceId + ".mp3");
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            // The bean is built before preparation, so listeners already see the name and code
            // while preparing. resourceId is currentMusicId for assets and 0 for paths.
            playBean = new MusicPlayBean.Build().setIndex(currentIndex).setName(name).setCode(code)
                    .setResourceId(path == null ? currentMusicId : 0).create();
            // The state is set before prepareAsync, so a pause during preparation turns it into
            // paused, and onPrepared sees that.
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
            setState(STATE_IDLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Paused while preparing: the player stays prepared but not started until resume starts
        // it.
        if (playState == STATE_PAUSED) {
            return;
        }
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_IDLE);
        // Moves on only in list mode with keepPlaying set; after the last point the service stays
        // idle.
        if (keepPlaying && !bgMode && currentIndex + 1 < playList.size()) {
            play(currentIndex + 1);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.show(TAG, "onError " + what + "," + extra);
        setState(STATE_IDLE);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    public void pause() {
        // Only a started player is paused. A preparing one is just marked paused, and onPrepared
        // then leaves it.
        if (mediaPlayer != null && playState == STATE_PLAYING) {
            mediaPlayer.pause();
        }
        if (playState == STATE_PLAYING || playState == STATE_PREPARING) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mediaPlayer != null && playState == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /** Plays the current item again from the start. */
    public void restorePlay() {
        if (bgMode) {
            play(currentMusicId);
        } else {
            play(Math.max(currentIndex, 0));
        }
    }

    public void stop() {
        // The player is reset only when something is loaded, but the state still goes to idle and
        // listeners are told.
        if (mediaPlayer != null && playState != STATE_IDLE) {
            mediaPlayer.reset();
        }
        setState(STATE_IDLE);
    }

    public void reset() {
        stop();
    }

    /** Stops and forgets the background music chosen. */
    public void resetPlayback() {
        stop();
        currentMusicId = -1;
    }

    /** Stops and forgets what was playing. */
    public void clearPlayState() {
        stop();
        // stop has already notified listeners with the old bean; once it is cleared, notifications
        // stop until something plays.
        currentIndex = -1;
        playBean = null;
    }

    public void release() {
        if (mediaPlayer != null) {
            // The next playSource builds a new player through init.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        initialized = false;
        playState = STATE_IDLE;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && playState != STATE_IDLE) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        // The position and duration are read only while playing or paused; idle and preparing
        // report 0.
        return mediaPlayer != null && (playState == STATE_PLAYING || playState == STATE_PAUSED) ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && (playState == STATE_PLAYING || playState == STATE_PAUSED) ? mediaPlayer.getDuration() : 0;
    }

    // ---------------- state ----------------

    public int getPlayState() {
        return playState;
    }

    public int getPlayStatus() {
        return playState;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public int getCurrentMusicId() {
        return currentMusicId;
    }

    public void setCurrentMusicId(int id) {
        currentMusicId = id;
    }

    /** What is playing now with its state and progress, or null before anything played. */
    public MusicPlayBean buildPlayBean() {
        if (playBean == null) {
            return null;
        }
        playBean.setState(playState);
        // While a list is waiting, the index is -1, because the loaded track is not in the list
        // the screens show.
        playBean.setIndex(pendingList == null ? currentIndex : -1);
        playBean.setProgress(getCurrentPosition());
        playBean.setDuration(getDuration());
        // Integer percent: progress 30000 of duration 120000 gives 25. A duration of 0 gives 0.
        playBean.setPencent(playBean.getDuration() > 0 ? playBean.getProgress() * 100 / playBean.getDuration() : 0);
        try {
            return playBean.clone();
        } catch (CloneNotSupportedException e) {
            return playBean;
        }
    }

    public MusicPlayBean getCurrentMusic() {
        return buildPlayBean();
    }

    public MusicPlayBean getPlayingMusic() {
        return buildPlayBean();
    }

    public MusicPlayBean getPlayBean() {
        return buildPlayBean();
    }

    public MusicPlayBean getCurrentPlayBean() {
        return buildPlayBean();
    }

    public MusicPlayBean getCurrentAudio() {
        return buildPlayBean();
    }

    /** The app came to the front again: tell the screens the current state. */
    public void onAppResume() {
        refreshState();
    }

    public void refreshState() {
        notifyListeners();
    }

    public void refreshPlayState() {
        notifyListeners();
    }

    private void setState(int state) {
        // The state is stored before anyone is told, so listeners read the new value.
        playState = state;
        if (playControlListener != null) {
            playControlListener.onPlayStateChanged(state);
        }
        notifyListeners();
    }

    private void notifyListeners() {
        MusicPlayBean bean = buildPlayBean();
        if (bean == null) {
            return;
        }
        // A copy is iterated so that listeners can add or remove themselves during the callbacks.
        // musicPlayListener is called last, and twice if it is also in the list.
        List<MusicPlayListener> all = new ArrayList<>(listeners);
        if (musicPlayListener != null) {
            all.add(musicPlayListener);
        }
        for (MusicPlayListener l : all) {
            // onPlayStopped takes every state change (playing too), onPlayStarted the progress.
            l.onPlayStopped(bean);
            if (playState == STATE_PLAYING) {
                l.onPlayStarted(bean);
            }
        }
    }

    // ---------------- listeners ----------------

    public void setMusicPlayListener(MusicPlayListener listener) {
        musicPlayListener = listener;
    }

    public void setPlayStateListener(MusicPlayListener listener) {
        setMusicPlayListener(listener);
    }

    public void removeMusicPlayListener() {
        musicPlayListener = null;
    }

    public void clearMusicPlayListener() {
        removeMusicPlayListener();
    }

    public void addListener(MusicPlayListener listener) {
        // Adding a listener that is already there is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MusicPlayListener listener) {
        listeners.remove(listener);
    }

    public void registerPlayCallback(MusicPlayListener listener) {
        addListener(listener);
    }

    public void unregisterPlayCallback(MusicPlayListener listener) {
        removeListener(listener);
    }

    public void removeListeners() {
        // Clears both kinds of listener; playControlListener is kept.
        listeners.clear();
        musicPlayListener = null;
    }

    public void setPlayControlListener(NotificationService.PlayControlListener listener) {
        playControlListener = listener;
    }
}
