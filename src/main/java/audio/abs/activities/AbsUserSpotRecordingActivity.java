/*
 * Lets the user record a voice narration for a tour spot, play it back, and upload it together
 * with a cover image and the spot details. initView reads the intent extras and builds the
 * progress bar, volume popup, permission request and visualizer, and initListener wires the back
 * and submit buttons. Recording and playback share one repeating one-second timer, whose ticks run
 * updateProgress on the UI thread. That method advances either recordedSeconds or playedSeconds,
 * depending on isRecording and isPlaying. toggleRecording and togglePlaying first end the other
 * mode and then pass switchRecordingState or switchPlayingState to e_2.a, while subclasses supply
 * onRecordingStarted and onRecordingReset to update their own views.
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

import audio.model.SpotTourist;

import cafe.adriel.androidaudiorecorder.e_2;
import cafe.adriel.androidaudiorecorder.f_2;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import chuangyuan.ycj.videolibrary.listener.j_2;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.jallera.meldarix.R;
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

/**
 * 录制音频
 */

public abstract class AbsUserSpotRecordingActivity extends BaseActivity implements Recorder.ChunkListener {
    public TourPointBean.DataBean.NoUploadListBean noUploadSpot;
    public VideoPlayerView videoPlayerView;
    public ImageView bgMusicImage;
    /**
     * True while audio is being captured; updateProgress and isPlaying both check it, so a timer
     * tick never counts as playback while this is set.
     */
    public boolean isRecording = false;
    public GLAudioVisualizationView visualizationView;
    /**
     * Created on demand by startRecording and set back to null by stopRecorder, so a non-null
     * value means a recording that is running or paused; startPlaying relies on this to decide
     * whether to copy recordedSeconds into totalDuration.
     */
    public RecorderController recorder;
    public f_2 recordingSession;
    /**
     * Built by startPlaying and cleared by stopPlaying; isPlaying treats null as not playing.
     */
    chuangyuan.ycj.videolibrary.video.a_2 player;
    public Popup volumeDialog;

    /**
     * Set only in checkPermissionAndSetPath; the recorder writes to this path and the player reads
     * from it, so playback always replays the file of the latest session.
     */
    public String recordedFilePath;
    /**
     * Display form of maxRecordSeconds (300 seconds shown as 5:00); the two values are separate
     * and must be changed together.
     */
    public String maxTimeText = "5:00";
    /**
     * Shown in timerText when startRecording creates a new recorder, before the first tick
     * replaces it.
     */
    public String progressText = "00:00/5:00";

    /**
     * Upper bound of a recording in seconds: it is the progress bar maximum, and updateProgress
     * ends the recording once recordedSeconds reaches it.
     */
    public int maxRecordSeconds = 300;
    public int minRecordSeconds = 30;
    public int bubbleSize = 18;
    /**
     * Read by initView when it builds the visualizer, so a subclass must set it before initView
     * runs for it to take effect.
     */
    public int waveColor;

    public SeekBar progressBar;
    public TextView timerText;
    public AnimationDrawable bgAnimation;

    /**
     * Counts timer ticks while recording; stopRecorder and restartRecording reset it to 0, so
     * callers copy it into totalDuration before calling either.
     */
    public int recordedSeconds;
    /**
     * At most one timer is live, because startTimer cancels any earlier one before scheduling a
     * new one.
     */
    public Timer progressTimer;

    /**
     * Length in seconds of the recording to play back; the playback display stops advancing once
     * playedSeconds passes it.
     */
    public int totalDuration;
    public int playedSeconds;

    public TourSpotBean.DataBean spotDetails;
    public String spotContent;
    public String coverImagePath;

    public String price;

    /**
     * Set in initView to microphone, stereo and 8000 Hz, then passed to e_2.a when startRecording
     * builds the recorder.
     */
    public AudioSource audioSource;
    public AudioChannel audioChannel;
    public AudioSampleRate sampleRate;
    public Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spots_upload_recording;
    }

    @Override
    public void initView() {

        bgMusicImage = (ImageView) viewHolderBuilder.getView(R.id.iv_bg_music);

        // uploadSpot reads spotDetails and coverImagePath, so this screen relies on being started
        // with these extras.
        extras = getIntent().getExtras();
        if (extras != null) {
            coverImagePath = extras.getString(SpotIntentKeys.SPOT_COVER_IMAGE_PATH);
            spotContent = extras.getString(SpotIntentKeys.SPOT_CONTENT);
            price = extras.getString("price");
            // The literal key "details" equals SpotIntentKeys.DETAILS; whenever extras are
            // present, spotDetails must be too, because the next lines read its name.
            spotDetails = (TourSpotBean.DataBean) extras.getSerializable("details");
            viewHolderBuilder.setText(R.id.tv_spot_content, spotContent);
            viewHolderBuilder.setText(R.id.tv_spot_name, spotDetails.getLclName());
        }

        viewHolderBuilder.setVisible(R.id.tv_title, true);
        viewHolderBuilder.setText(R.id.tv_title, getRecordingTitle());
        progressBar = (SeekBar) viewHolderBuilder.getView(R.id.seekBar);
        // The seek bar only displays progress and the timer moves it, so touch input is switched
        // off; during playback startPlaying changes its maximum to totalDuration.
        progressBar.setClickable(false);
        progressBar.setEnabled(false);
        progressBar.setSelected(false);
        progressBar.setFocusable(false);
        progressBar.setMax(maxRecordSeconds);

        // 调节音量的对话框
        volumeDialog =
                Popup.create().setContentView(this, R.layout.audio_volumn_adjust)
                        .setFocusAndOutsideEnable(true)
                        .apply();

        // The volume slider runs from 0 to 100 and passes every new value to controller.d; 50 is
        // sent once as the starting value.
        final cafe.adriel.androidaudiorecorder.b_2 controller = new cafe.adriel.androidaudiorecorder.b_2(this);
        SeekBar volumnBar =
                (SeekBar) volumeDialog.getContentView().findViewById(R.id.seekBar);
        volumnBar.setMax(100);
        controller.d(50);
        volumnBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //音量调节
                controller.d(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });


        timerText = (TextView) viewHolderBuilder.getView(R.id.timer);
        viewHolderBuilder.setText(R.id.tv_next, R.string.txt_audio_submit);

        // 权限申请
        rxPermissions
                .c(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::checkPermissionAndSetPath, this::onPermissionError);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Passes the output path, two flags, and the 300-second and 30-second limits through the
        // a_2 builder chain.
        cafe.adriel.androidaudiorecorder.a_2
                .a(this)

                .a(recordedFilePath)
                .a(false)
                .b(true)
                .c(maxRecordSeconds)
                .d(minRecordSeconds);

        audioSource = AudioSource.MIC;
        audioChannel = AudioChannel.STEREO;
        sampleRate = AudioSampleRate.HZ_8000;

        videoPlayerView = new VideoPlayerView(this);
        // waveColor is read here for the colors, so its final value must be in place before this
        // line runs.
        visualizationView = new GLAudioVisualizationView.b_2(this)
                .b(1)
                .a(6)
                .d(R.dimen.aar_wave_height)
                .e(R.dimen.aar_footer_height)
                .f(20)
                .c(R.dimen.aar_bubble_size)
                .a(true)
                .g(e_2.b(waveColor))
                .a(new int[]{waveColor})
                .b();

    }

    /**
     * On a denied request, the screen closes only when rxPermissions.a returns false for both
     * permissions; if either returns true, the path is still set. The file name is fixed at the
     * root of external storage, so every session uses the same file.
     */
    private void checkPermissionAndSetPath(Boolean granted) {
        if (granted) {
            recordedFilePath =
                    Environment.getExternalStorageDirectory().getPath() + "/recorded_audio.wav";
        } else {
            boolean readFlag = rxPermissions.a(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean writeFlag = rxPermissions.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (!readFlag && !writeFlag) {
                com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_record_for_permission));
                finish();
            } else {
                recordedFilePath =
                        Environment.getExternalStorageDirectory().getPath() + "/recorded_audio.wav";
            }
        }
    }

    /**
     * Any error in the permission stream is handled like a full denial: a toast, then finish.
     */
    private void onPermissionError(Throwable throwable) {
        com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_record_for_permission));
        finish();
    }

    /**
     * Subclasses may override this to change the toolbar title that initView shows.
     */
    public String getRecordingTitle() {
        return getString(R.string.audio_recording);
    }

    @Override
    public void initListener() {

        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onNavigationClick);
        viewHolderBuilder.setOnClickListener(R.id.tv_next, this::uploadSpot);

    }

    /**
     * Stops the recorder (which also pauses background music) and the player, then closes without
     * setting a result; only a successful upload sets RESULT_OK.
     */
    private void onNavigationClick(View view) {
        PlayService gPlayService = GlobVars.newInstance().gPlayService;

        stopRecorder();
        stopPlaying();
        finish();
    }

    private void uploadSpot(View view) {

        // A running recording is ended through switchRecordingState, so recorder.stop runs before
        // the file is read below; this method does not check the recording's length.
        if (isRecording) {
            switchRecordingState();
        }

        // Dismissed in both upload callbacks below.
        dialog.show(getString(R.string.txt_dialog_uploading), false);

        TourismBodyBuilder builder =
                TourismBodyBuilder
                        .newBuilder()

                        .setType("I")
                        .create();

        // Spot and destination codes come from spotDetails, and price and text come from the
        // intent; the toString output is logged as JSON and also sent as a form field.
        SpotTourist spotTourist = new SpotTourist();
        spotTourist.spotCode = spotDetails.getSpotCode();
        spotTourist.cityCode = spotDetails.getDestCode();
        spotTourist.price = price;
        spotTourist.intro = spotContent;


        StdOut.println(FormatUtil.formatJson(spotTourist.toString()));


        File audioFile = new File(recordedFilePath);

        File coverFile = new File(coverImagePath);

        // Three parts: the WAV file and the cover image, both sent as octet streams under their
        // own file names, plus spotTourist as a text field.
        List<MultipartBody.Part> parts = new ArrayList<>(3);
        parts.add(
                MultipartBody.Part.createFormData("audioFile", audioFile.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), audioFile)));

        parts.add(
                MultipartBody.Part.createFormData("coverFile", coverFile.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), coverFile)));

        parts.add(
                MultipartBody.Part.createFormData("spotTourist", spotTourist.toString()));

        cronPresenter.uploadSpotAudioFile(builder, parts, new APPView.AUDIO_UPLOAD() {
            @Override
            public void audioUpload(HttpResultData data) {
                // Code "00" is success: toast, dismiss the dialog, set the play service's current
                // music id to -1, set RESULT_OK, post a TOURIST_SPOT_REFRESH event, then finish.
                // Any other code goes through errorUpload.
                if ("00".equals(data.getCode())) {
                    try {
                        LogUtils.e(TAG, "上传结果：" + data.toString());
                        com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_audio_submit_success));
                        dialog.dismiss();
                        if (GlobVars.newInstance().gPlayService != null) {
                            GlobVars.newInstance().gPlayService.setCurrentMusicId(-1);
                        }
                        setResult(RESULT_OK);
                        EventBus.getDefault().post("", "TOURIST_SPOT_REFRESH");
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    errorUpload(getString(R.string.txt_audio_submit_fail));
                }
            }

            @Override
            public void errorUpload(String s) {

                LogUtils.e(TAG, "上传失败：" + s);
                com.vondear.rxtools.view.RxToast.a(getString(R.string.txt_audio_submit_fail));
                dialog.dismiss();
            }
        });
    }

    /**
     * Called from startRecording after the recorder exists and before it resumes.
     */
    public abstract void onRecordingStarted();

    /**
     * Called last in restartRecording, after both counters and isRecording have been reset.
     */
    public abstract void onRecordingReset();

    /**
     * Ends whichever mode is active: a recording is stopped and its recorder released, playback is
     * stopped, or, when idle, a new f_2 is attached to the visualizer. In every branch both
     * counters drop to 0 and isRecording is cleared before the subclass hook runs.
     */
    public void restartRecording(View v) {
        if (isRecording) {
            stopRecorder();
        } else if (isPlaying()) {
            stopPlaying();
        } else {
            recordingSession = new f_2();
            visualizationView.a(recordingSession);
            visualizationView.a();

            if (recordingSession != null) {
                recordingSession.a();
            }
            if (recordingSession != null) {
                recordingSession.a();
            }
        }

        recordedSeconds = 0;
        playedSeconds = 0;
        isRecording = false;
        onRecordingReset();
    }

    /**
     * A fresh f_2 is attached to the visualizer on every call. The recorder is created only when
     * none exists, so resuming after pauseRecording continues with the same recorder until
     * stopRecorder clears it.
     */
    public void startRecording() {
        isRecording = true;

        recordingSession = new f_2();
        visualizationView.a(recordingSession);
        progressBar.setMax(maxRecordSeconds);

        if (recorder == null) {
            timerText.setText(progressText);

            recorder = RecorderFactory.createWavRecorder(
                    new Recorder.DirectRecorder(
                            e_2.a(audioSource, audioChannel, sampleRate),
                            this
                    ),
                    new File(recordedFilePath));

        }

        onRecordingStarted();

        recorder.resume();

        // startTimer replaces any running timer, so the one-second cadence restarts from each
        // resume.
        startTimer();
    }

    /**
     * Keeps the recorder and recordedSeconds so startRecording can continue; only the timer stops.
     */
    public void pauseRecording() {
        isRecording = false;

        if (recorder != null) {
            recorder.pause();
        }

        stopTimer();
    }

    /**
     * Also pauses background music, zeroes recordedSeconds and releases the recorder, so the next
     * startRecording builds a new one on the same path. Callers that need the length read
     * recordedSeconds before this runs, as switchRecordingState and startPlaying do.
     */
    private void stopRecorder() {
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.pause();
        }
        visualizationView.a();
        if (recordingSession != null) {
            recordingSession.a();
        }

        recordedSeconds = 0;

        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }

        stopTimer();
    }

    /**
     * totalDuration takes recordedSeconds only while a recorder still exists, as after
     * togglePlaying paused it; after switchRecordingState it was already stored. A player is built
     * from recordedFilePath when none exists; otherwise the existing one gets a(true).
     */
    private void startPlaying() {
        try {
            if (recorder != null) {
                totalDuration = recordedSeconds;
            }
            stopRecorder();


            if (player == null) {
                progressBar.setProgress(0);
                progressBar.setMax(totalDuration);

                player =
                        new chuangyuan.ycj.videolibrary.video.e_2.a_2(
                                2, videoPlayerView
                        ).b(recordedFilePath)
                                .a(new j_2() {
                                    @Override
                                    public void a(boolean isVisible) {

                                    }

                                    @Override
                                    public void a(long bufferedDuration) {

                                    }

                                    @Override
                                    public void a() {

                                    }

                                    // Resets the play icon, progress and time label to the start,
                                    // then releases the player through stopPlaying, so the next
                                    // press builds a new player.
                                    @Override
                                    public void b() {
                                        viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
                                        progressBar.setProgress(0);
                                        playedSeconds = 0;
                                        timerText.setText(String.format(getString(R.string.txt_audio_progress), e_2.c(playedSeconds), e_2.c(totalDuration)));
                                        stopPlaying();
                                    }

                                    @Override
                                    public void a(@Nullable ExoPlaybackException e) {

                                    }
                                })
                                .a().g();

                playedSeconds = 0;
            } else {
                player.a(true);
            }
            startTimer();
        } catch (Exception e) {
            // On any error the play icon reverts to the pause image.
            e.printStackTrace();
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
        }
    }

    /**
     * Errors while releasing are ignored; player becomes null only when f() returns normally.
     */
    public void stopPlaying() {
        if (player != null) {
            try {
                player.f();
                player = null;
            } catch (Exception ignored) {
            }
        }

        stopTimer();
    }

    /**
     * Returns false whenever recording is on or the player throws, so updateProgress counts
     * playback only in a clean playing state.
     */
    private boolean isPlaying() {
        try {
            return player != null && player.k() && !isRecording;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The first tick comes after one second and then every second on the Timer's own thread;
     * onTimerTick moves the work to the UI thread because updateProgress changes views.
     */
    private void startTimer() {
        stopTimer();

        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                onTimerTick();
            }
        }, 1000, 1000);
    }

    /**
     * Does nothing when no timer exists, so each stop path calls it without checking.
     */
    private void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
    }

    private void onTimerTick() {
        runOnUiThread(this::updateProgress);
    }

    /**
     * Worked run: while recording, tick 30 shows the submit button and tick 300 (maxRecordSeconds)
     * calls toggleRecording, which ends the recording. During playback, playedSeconds keeps
     * rising, but the bar and label stop once it passes totalDuration.
     */
    private void updateProgress() {
        if (isRecording) {
            recordedSeconds++;

            timerText.setText(String.format(getString(R.string.txt_audio_progress), e_2.c(recordedSeconds), maxTimeText));

            // 30 seconds is the length at which submitting is offered; the visibility check keeps
            // this from being set again on every later tick.
            if (recordedSeconds >= 30 && viewHolderBuilder.getView(R.id.tv_next).getVisibility() != View.VISIBLE) {
                viewHolderBuilder.setVisible(R.id.tv_next, true);
            }


            progressBar.setProgress(recordedSeconds);

            if (recordedSeconds >= maxRecordSeconds) {
                toggleRecording(null);
            }
        } else if (isPlaying()) {
            playedSeconds++;

            if (playedSeconds <= totalDuration) {
                progressBar.setProgress(playedSeconds);

                timerText.setText(String.format(getString(R.string.txt_audio_progress), e_2.c(playedSeconds), e_2.c(totalDuration)));
            }

        }
    }

    /**
     * 开始/停止录音
     */
    public void toggleRecording(View v) {
        stopPlaying();

        e_2.a(100, this::switchRecordingState);

    }

    /**
     * When stopping, totalDuration keeps the length before restartRecording zeroes
     * recordedSeconds, and the labels and background music are reset. When starting, totalDuration
     * is cleared, and if the play service's current resource id is positive, that music plays with
     * an animated icon during recording.
     */
    private void switchRecordingState() {
        if (isRecording) {
            viewHolderBuilder.setText(R.id.tv_bg_status, getString(R.string.txt_add_bg_music));
            viewHolderBuilder.setText(R.id.tv_record, getString(R.string.txt_record));
            totalDuration = recordedSeconds;

            if (GlobVars.newInstance().gPlayService != null) {
                GlobVars.newInstance().gPlayService.resetPlayback();
            }

            bgMusicImage.setImageResource(R.mipmap.audio_bg_select);

            restartRecording(null);
        } else {
            viewHolderBuilder.setText(R.id.tv_bg_status, getString(R.string.txt_volumn_adjust_));
            totalDuration = 0;
            viewHolderBuilder.setText(R.id.tv_record, getString(R.string.txt_recording));

            if (GlobVars.newInstance().gPlayService != null) {
                int currentId = GlobVars.newInstance().gPlayService.getCurrentResourceId();

                if (currentId > 0) {
                    GlobVars.newInstance().gPlayService.playResource(currentId);
                    bgMusicImage.setImageResource(R.drawable.audio_anim);
                    bgAnimation = (AnimationDrawable) bgMusicImage.getDrawable();
                    bgAnimation.start();
                }
            }

            startRecording();
        }
    }

    /**
     * Recording is only paused, so the recorder survives; startPlaying then copies recordedSeconds
     * into totalDuration and stops it before playback.
     */
    public void togglePlaying(View v) {
        pauseRecording();

        e_2.a(100, this::switchPlayingState);
    }

    /**
     * When playing, the player gets a(false) but stays allocated; if isPlaying then reports false,
     * the next press reaches startPlaying's a(true) branch instead of building a new player.
     */
    private void switchPlayingState() {
        if (isPlaying()) {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
            player.a(false);
        } else {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_play);
            startPlaying();
        }
    }

}
