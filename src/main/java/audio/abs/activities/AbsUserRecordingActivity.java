/*
 * Records audio for a tour point, plays the take back and uploads it with a cover image and point
 * data. initView reads the spot and point from the intent extras, builds the progress bar, volume
 * popup and waveform view, and requests storage permission, whose result sets audioPath. The
 * fields recording, recordSeconds, playSeconds and totalSeconds are shared state.
 * switchRecordingState and switchPlaybackState move between recording and playback, while a
 * one-second Timer runs updateRecordingProgress on the UI thread to advance whichever is active.
 * Subclasses implement onRecordingStart and onRecordingReset to update their own controls.
 */
package audio.abs.activities;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import audio.model.PointTourist;

import cafe.adriel.androidaudiorecorder.a_2;
import cafe.adriel.androidaudiorecorder.b_2;
import cafe.adriel.androidaudiorecorder.e_2;
import cafe.adriel.androidaudiorecorder.f_2;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import chuangyuan.ycj.videolibrary.listener.j_2;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.StdOut;
import com.cleveroad.audiovisualization.GLAudioVisualizationView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.popup.window.Popup;

import recorder.Recorder;
import recorder.RecorderController;
import recorder.RecorderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/** 音频录制 */
public abstract class AbsUserRecordingActivity extends BaseActivity implements Recorder.ChunkListener {

    /** 录音/播放进度 */
    public SeekBar progressBar;
    /** 波形 */
    public GLAudioVisualizationView visualizer;

    /** 文本 - 音频进度提示 */
    public TextView timerText;

    /** 录制状态 */
    public boolean recording = false;

    /** 播放器 */
    public VideoPlayerView playerView;
    /**
     * While a background track plays during recording, the image holds the audio_anim drawable,
     * and animation is that drawable, started in switchRecordingState.
     */
    public ImageView bgMusicImage;
    public AnimationDrawable animation;

    /** 波形声源 */
    public f_2 audioDataSource;

    /** 录音工具 */
    public RecorderController recorder;

    /**
     * Created by startTimer and set back to null by stopTimer, so a non-null value means a tick
     * task is scheduled.
     */
    public Timer timer;

    /** 音频播放 */
    chuangyuan.ycj.videolibrary.video.a_2 player;

    /** 音量调节 */
    public Popup volumeDialog;

    /** 录制参数 */
    public String audioPath, type, coverPath, content, maxTimeText = "5:00", timeProgressText = "00:00/5:00";
    /** 最大录制时长 */
    public int maxRecordSeconds = 5 * 60, minRecordSeconds = 30, initialVolume = 18;
    /**
     * recordSeconds counts ticks while recording and playSeconds counts ticks while playing.
     * totalSeconds is the playback length: it takes recordSeconds when recording stops or when
     * playback starts after a take, and drops to 0 when a new recording starts.
     */
    public int playSeconds, recordSeconds, totalSeconds;

    public AudioSource audioSource;
    public AudioChannel audioChannel;
    public AudioSampleRate sampleRate;
    /**
     * Used for the waveform colours when initView builds the visualizer; it stays 0 unless a
     * subclass sets it before then.
     */
    public int color;

    /**
     * Both beans come from the intent extras; uploadRecording takes the spot code and the point
     * code from them.
     */
    public TourSpotBean.DataBean spotDetails;
    public TourPointBean.DataBean.NoUploadListBean pointBean;
    public Bundle intentExtras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spots_upload_recording;
    }

    @Override
    public void initView() {
        bgMusicImage = (ImageView) viewHolderBuilder.getView(R.id.iv_bg_music);

        // Without extras, type, coverPath, content, pointBean and spotDetails all stay null.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {

            type = intentExtras.getString("type");
            coverPath = intentExtras.getString("spot_cover_image_path");
            content = intentExtras.getString("spot_content");
            pointBean = (TourPointBean.DataBean.NoUploadListBean) intentExtras.getSerializable("spot_bean");
            spotDetails = (TourSpotBean.DataBean) intentExtras.getSerializable("details");

            viewHolderBuilder.setText(R.id.tv_spot_content, content);
            viewHolderBuilder.setText(R.id.tv_spot_name, spotDetails.getLclName());
        }
        viewHolderBuilder.setVisible(R.id.tv_title, true);
        viewHolderBuilder.setText(R.id.tv_title, getTitleText());
        progressBar = (SeekBar) viewHolderBuilder.getView(R.id.seekBar);
        // The bar only displays progress that the timer ticks set, so clicks, focus and dragging
        // are all turned off.
        progressBar.setClickable(false);
        progressBar.setEnabled(false);
        progressBar.setSelected(false);
        progressBar.setFocusable(false);
        // With maxRecordSeconds at 300, the bar is full at five minutes of recording;
        // startPlayback later switches the maximum to the take's length.
        progressBar.setMax(maxRecordSeconds);

        // Builds the popup from audio_volumn_adjust; its own seek bar is looked up from the
        // content view below.
        volumeDialog = Popup
                .create()
                .setContentView(this, R.layout.audio_volumn_adjust)
                .setOutsideTouchable(true)
                .apply();

        final b_2 volumeControl = new b_2(this);

        SeekBar volumeBar = (SeekBar) volumeDialog.getContentView().findViewById(R.id.seekBar);
        volumeBar.setMax(100);
        // volumeControl's d gets 50 before the bar is wired, and every later change on the 0 to
        // 100 bar passes the new progress to d.
        volumeControl.d(50);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeControl.d(progress);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only forwards the event to VdsAgent; the value was already passed on in
                // onProgressChanged.
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });

        timerText = (TextView) viewHolderBuilder.getView(R.id.timer);

        viewHolderBuilder.setTextRes(R.id.tv_next, R.string.txt_audio_submit);

        // The result arrives later through the subscription, and that result is what sets
        // audioPath; any error in the stream toasts and closes the screen.
        rxPermissions.c(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult,
                        this::onPermissionError);

        // Keeps the screen on while this window is visible, so it does not time out during a take
        // that can last five minutes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        a_2.a(this)
                .a(audioPath)
                .a(false)
                .b(true)
                .c(maxRecordSeconds)
                .d(minRecordSeconds);

        // These three settings are read only when startRecording builds the recorder, so changing
        // them has no effect until resetRecording has cleared recorder.
        audioSource = AudioSource.MIC;
        audioChannel = AudioChannel.STEREO;
        sampleRate = AudioSampleRate.HZ_8000;

        // Created in code and handed to the player that startPlayback builds.
        playerView = new VideoPlayerView(this);

        // The waveform view is built from dimension resources and color; startRecording and
        // restartRecording attach a fresh data source to it.
        GLAudioVisualizationView.b_2 builder = new GLAudioVisualizationView.b_2(this);
        visualizer = builder
                .b(1)
                .a(6)
                .d(R.dimen.aar_wave_height)
                .e(R.dimen.aar_footer_height)
                .f(20)
                .c(R.dimen.aar_bubble_size)
                .a(true)
                .g(e_2.b(color))
                .a(new int[]{color})
                .b();
    }

    /**
     * 存储权限结果
     *
     * @param granted
     */
    private void onStoragePermissionResult(Boolean granted) {
        // Every session writes to the same fixed file name on external storage.
        if (granted) {
            audioPath =
                    Environment.getExternalStorageDirectory().getPath() + "/recorded_audio.wav";
        } else {
            boolean READ_EXTERNAL_STORAGE = rxPermissions.a(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean WRITE_EXTERNAL_STORAGE = rxPermissions.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The screen closes only when rxPermissions.a reports both read and write as false; if
            // either one is true, the same path is used as when permission is granted.
            if (!READ_EXTERNAL_STORAGE && !WRITE_EXTERNAL_STORAGE) {
                com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_record_for_permission));
                finish();
            } else {
                audioPath = Environment.getExternalStorageDirectory().getPath() + "/recorded_audio.wav";
            }
        }
    }

    /**
     * Any failure in the permission stream is handled like a refusal: a toast, then the screen
     * closes.
     */
    private void onPermissionError(Throwable throwable) {
        com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_record_for_permission));
        finish();
    }

    public String getTitleText() {
        return getString(R.string.audio_recording);
    }

    @Override
    public void initListener() {
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        // Back resets the recorder, releases the player and closes; the submit button runs
        // uploadRecording.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        viewHolderBuilder.setOnClickListener(R.id.tv_next, this::uploadRecording);
    }

    private void onBackClicked(View view) {
        PlayService gPlayService = GlobVars.newInstance().gPlayService;
        // Resetting before release pauses the background track, stops the recorder and cancels the
        // timer before finish.
        resetRecording();
        releasePlayer();
        finish();
    }

    /**
     * 上传录音音频
     *
     * @param view
     */
    private void uploadRecording(View view) {
        // A running take is first ended through switchRecordingState, which stops the recorder and
        // drops it, so the WAV file is finished before it is attached.
        if (recording) {
            switchRecordingState();
        }
        dialog.show(getString(R.string.txt_dialog_uploading), false);

        TourismBodyBuilder bodyBuilder = TourismBodyBuilder
                .newBuilder()
                .setType("I")
                .create();

        // pointCode and spotCode come from the intent beans, turned into strings by appending an
        // empty string; lang comes from the presenter.
        PointTourist pointTourist = new PointTourist();
        pointTourist.intro = content;
        pointTourist.pointCode = pointBean.getCode() + "";
        pointTourist.spotCode = spotDetails.getSpotCode() + "";
        pointTourist.lang = ServiceRegistry.getPresenter().getLang();

        StdOut.println(FormatUtil.formatJson(pointTourist.toString()));

        File file = new File(audioPath);
        File cover = new File(coverPath);

        // There are three form parts: audioFile and coverFile are sent as octet streams under
        // their file names, and pointTourist carries the text of pointTourist.toString().
        List<MultipartBody.Part> parts = new ArrayList<>(3);
        parts.add(MultipartBody.Part.createFormData(
                "audioFile", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)
                     )
        );
        parts.add(MultipartBody.Part.createFormData(
                "coverFile", cover.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), cover)
                     )
        );
        parts.add(MultipartBody.Part.createFormData("pointTourist", pointTourist.toString()));

        cronPresenter.uploadAudioFile(bodyBuilder, parts, new APPView.AUDIO_UPLOAD() {
            @Override public void audioUpload(HttpResultData data) {
                // "00" is the only success code; any other code goes to errorUpload and shows the
                // failure toast.
                if ("00".equals(data.getCode())) {
                    try {
                        LogUtils.e(TAG, "上传结果：" + data.toString());
                        com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_audio_submit_success));
                        dialog.dismiss();
                        if (GlobVars.newInstance().gPlayService != null) {
                            GlobVars.newInstance().gPlayService.setCurrentMusicId(-1);
                        }
                        // RESULT_OK is returned to the caller, and an empty payload is posted
                        // under the TOURIST_SPOT_REFRESH tag for its subscribers before the screen
                        // closes.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post("", "TOURIST_SPOT_REFRESH");
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    errorUpload(getString(R.string.txt_audio_submit_fail));
                }
            }

            // Reached both from the presenter on failure and from audioUpload on a code other than
            // "00". It only logs, toasts and dismisses the dialog, so the screen stays open for
            // another try.
            @Override public void errorUpload(String message) {
                LogUtils.e(TAG, "上传失败：" + message);
                com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_audio_submit_fail));
                dialog.dismiss();
            }
        });
    }

    /**
     * 切换录音
     *
     * @param view
     */
    public void toggleRecording(View view) {
        // Playback is released first, so a take never starts while the player runs; the state
        // switch is passed to e_2.a with 100 instead of being called directly.
        releasePlayer();
        e_2.a(100, this::switchRecordingState);
    }

    /** 切换录音状态 */
    private void switchRecordingState() {
        // Stop branch: totalSeconds keeps the take's length before restartRecording zeroes
        // recordSeconds. For example, after 45 ticks totalSeconds becomes 45. restartRecording
        // then drops the recorder and clears the flag.
        if (recording) {
            viewHolderBuilder.setText(R.id.tv_bg_status, getString(R.string.txt_add_bg_music));
            viewHolderBuilder.setText(R.id.tv_record, getString(R.string.txt_record));

            totalSeconds = recordSeconds;

            if (GlobVars.newInstance().gPlayService != null) {
                GlobVars.newInstance().gPlayService.resetPlayback();
            }
            bgMusicImage.setImageResource(R.mipmap.audio_bg_select);
            restartRecording(null);
        } else {
            // Start branch: a background track plays only when the play service reports a resource
            // id above 0, and only then does the image switch to the animation.
            viewHolderBuilder.setText(R.id.tv_bg_status, getString(R.string.txt_volumn_adjust_));
            totalSeconds = 0;
            viewHolderBuilder.setText(R.id.tv_record, getString(R.string.txt_recording));
            if (GlobVars.newInstance().gPlayService != null) {
                int resourceId = GlobVars.newInstance().gPlayService.getCurrentResourceId();
                if (resourceId > 0) {
                    GlobVars.newInstance().gPlayService.playResource(resourceId);
                    bgMusicImage.setImageResource(R.drawable.audio_anim);
                    animation = (AnimationDrawable) bgMusicImage.getDrawable();
                    animation.start();
                }
            }
            startRecording();
        }
    }

    /** 重录 */
    public void restartRecording(View view) {
        // There are three cases: while recording, the recorder is stopped and dropped; while
        // playing, the player is released; otherwise a new empty data source is attached to the
        // visualizer. In every case, the counters and the recording flag are cleared and
        // onRecordingReset is called.
        if (recording) {
            resetRecording();
        } else if (isPlaybackActive()) {
            releasePlayer();
        } else {
            /* 设置每次进来都是新录音音频 */
            audioDataSource = new f_2();
            visualizer.a(audioDataSource);
            visualizer.a();

            if (audioDataSource != null) {
                audioDataSource.a();
            }

            if (audioDataSource != null) {
                audioDataSource.a();
            }
        }

        recordSeconds = 0;
        playSeconds = 0;
        recording = false;
        onRecordingReset();
    }

    /**
     * Called at the end of each restartRecording, after the counters are zero and recording is
     * false.
     */
    public abstract void onRecordingReset();

    /** 开始录音 */
    public void startRecording() {
        // The flag is set first, so the next timer tick counts recordSeconds instead of
        // playSeconds.
        recording = true;
        /* 设置每次进来都是新录音音频 */
        audioDataSource = new f_2();
        visualizer.a(audioDataSource);
        progressBar.setMax(maxRecordSeconds);

        // A recorder is built only when none exists. After stopRecording the same recorder is
        // resumed and recordSeconds keeps counting; after resetRecording sets it to null, a new
        // one is created on audioPath.
        if (recorder == null) {
            timerText.setText(timeProgressText);
            // This activity is passed as the chunk listener, which is why it implements
            // Recorder.ChunkListener.
            recorder = RecorderFactory.createWavRecorder(new Recorder.DirectRecorder(
                    e_2.a(
                            audioSource,
                            audioChannel,
                            sampleRate
                    ),
                    this
            ), new File(audioPath));
        }

        onRecordingStart();
        recorder.resume();
        startTimer();
    }

    /**
     * Called just before the recorder resumes and the timer starts.
     */
    public abstract void onRecordingStart();

    /** 暂停录音 */
    public void stopRecording() {
        // Pauses without releasing the recorder and keeps recordSeconds, which is what
        // startPlayback copies into totalSeconds.
        recording = false;

        if (recorder != null) {
            recorder.pause();
        }

        stopTimer();
    }

    /**
     * 重置录音
     */
    private void resetRecording() {
        // Unlike stopRecording, this stops and discards the recorder and zeroes recordSeconds, but
        // it leaves the recording flag for the caller to clear.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.pause();
        }

        visualizer.a();

        if (audioDataSource != null) {
            audioDataSource.a();
        }

        recordSeconds = 0;

        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }

        stopTimer();
    }

    /** 开始播放 */
    private void startPlayback() {
        try {
            // recordSeconds is copied only when it is positive, because resetRecording below
            // zeroes it; a later start with recordSeconds at 0 keeps the earlier totalSeconds.
            if (recordSeconds > 0) {
                totalSeconds = recordSeconds;
            }
            resetRecording();

            // A player is built only when none exists; an existing one gets a(true), the
            // counterpart of the a(false) call in switchPlaybackState.
            if (player == null) {
                progressBar.setProgress(0);
                // The bar's range moves from the recording maximum to the take's length, for
                // example 0 to 45 for a 45-second take.
                progressBar.setMax(totalSeconds);

                player = new chuangyuan.ycj.videolibrary.video.e_2.a_2(2, playerView)
                        .b(audioPath)
                        .a(new j_2() {

                            @Override public void a(boolean playWhenReady) {

                            }

                            @Override public void a(@Nullable ExoPlaybackException error) {

                            }

                            @Override public void a(long bufferedPosition) {

                            }

                            @Override
                            public void b() {
                                // This callback returns the screen to idle: it shows the pause
                                // image, sets the progress to zero and the text to zero of
                                // totalSeconds, then releases the player.
                                viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
                                progressBar.setProgress(0);
                                playSeconds = 0;
                                timerText.setText(String.format(getString(R.string.txt_audio_progress),
                                        e_2.c(playSeconds), e_2.c(totalSeconds)));
                                releasePlayer();
                            }

                            @Override
                            public void a() {

                            }


                        })
                        .a()
                        .g();
                // Zeroed after building, so the first tick shows second 1.
                playSeconds = 0;
            } else {
                player.a(true);
            }
            // The timer is started for both a new player and an existing one.
            startTimer();
        } catch (Exception ex) {
            // Any failure while building or starting the player is only printed, and the play
            // control shows the pause image again.
            ex.printStackTrace();
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
        }
    }

    /** 释放播放 */
    public void releasePlayer() {
        // Errors from f() are ignored, and player becomes null only when f() returns normally; the
        // timer is stopped either way.
        if (player != null) {
            try {
                player.f();
                player = null;
            } catch (Exception ex) {
            }
        }
        stopTimer();
    }

    /**
     * 播放状态
     *
     * @return 是否正在播放
     */
    private boolean isPlaybackActive() {
        try {
            // Playback counts as active only with a player, k() true and no take in progress; any
            // exception counts as inactive.
            return player != null && player.k() && !recording;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 定时器 - 启动
     */
    private void startTimer() {
        // Cancelling first prevents two timers from ticking at once. The first tick comes after
        // one second.
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override public void run() {
                scheduleTimerTick();
            }
        }, 1000L, 1000L);
    }

    /**
     * 定时器 - 销毁
     */
    private void stopTimer() {
        if (timer != null) {
            // purge removes the cancelled task from the timer's queue; the null lets startTimer
            // start again from a clean state.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * 定时器 - 周期性任务
     */
    private void scheduleTimerTick() {
        // TimerTask runs on the Timer's own thread, so the update is posted to the UI thread
        // before any view is touched.
        runOnUiThread(this::updateRecordingProgress);
    }

    /** 更新录音进度 */
    private void updateRecordingProgress() {
        // Each tick advances at most one counter: recordSeconds while recording, or playSeconds
        // while playback is active; with neither, the tick changes nothing.
        if (recording) {
            recordSeconds++;
            timerText.setText(String.format(
                    getString(R.string.txt_audio_progress),
                    e_2.c(recordSeconds),
                    maxTimeText
                                           ));
            // The submit button appears once 30 seconds are recorded, using the literal 30, the
            // same value as minRecordSeconds.
            if (recordSeconds >= 30 && viewHolderBuilder.getView(R.id.tv_next).getVisibility() != View.VISIBLE) {
                viewHolderBuilder.setVisible(R.id.tv_next, true);
            }

            progressBar.setProgress(recordSeconds);

            // At the 300-second limit the tick calls toggleRecording, which ends the take through
            // switchRecordingState.
            if (recordSeconds >= maxRecordSeconds) {
                toggleRecording(null);
            }
        } else if (isPlaybackActive()) {
            playSeconds++;
            // Ticks past totalSeconds are still counted but no longer move the bar or the text, so
            // a 45-second take stays shown at 45 of 45.
            if (playSeconds <= totalSeconds) {
                progressBar.setProgress(playSeconds);
                timerText.setText(String.format(
                        getString(R.string.txt_audio_progress),
                        e_2.c(playSeconds),
                        e_2.c(totalSeconds)
                                               ));
            }
        }
    }


    /**
     * 切换播放
     *
     * @param view
     */
    public void togglePlaying(View view) {
        // Recording is paused first, so recordSeconds is kept for startPlayback; the switch is
        // passed to e_2.a with 100, as in toggleRecording.
        stopRecording();
        e_2.a(100, this::switchPlaybackState);
    }

    /** 切换播放状态 */
    private void switchPlaybackState() {
        // While playing, the pause image is shown and a(false) is sent to the player; otherwise
        // the play image is shown and startPlayback builds the player or calls it again.
        if (isPlaybackActive()) {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
            player.a(false);
        } else {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_play);
            startPlayback();
        }
    }

}
