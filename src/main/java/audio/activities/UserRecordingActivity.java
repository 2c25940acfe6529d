/*
 * Drives the recording screen's buttons, lifecycle and level meter on top of
 * AbsUserRecordingActivity, whose recording flag and methods it uses. The record button first asks
 * for microphone and storage permission and toggles recording only when the request reports TRUE.
 * The play button toggles playback. The music button opens the volume popup while recording;
 * otherwise it stops playback and opens the background music picker. Lifecycle callbacks restart
 * or stop recording and pass resume, pause and teardown on to the visualizer, and each chunk's
 * volume, or 0 when not recording, goes to audioDataSource.
 */
package audio.activities;

import android.Manifest;
import android.view.View;

import audio.abs.activities.AbsUserRecordingActivity;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.GlobVars;
import com.vondear.rxtools.RxActivityTool;

import recorder.AudioChunk;

public class UserRecordingActivity extends AbsUserRecordingActivity {

    public String tag = BaseActivity.class.getSimpleName();

    @Override
    public void initData() {
        viewHolderBuilder.setOnClickListener(R.id.iv_bg_music, view -> onBgMusicClicked(view));
        viewHolderBuilder.setOnClickListener(R.id.iv_record, view -> onBackClicked(view));
        viewHolderBuilder.setOnClickListener(R.id.iv_play, view -> uploadRecording(view));
    }

    private void onBgMusicClicked(View view) {
        // While recording, only the anchored volume popup is shown, so the background music picker
        // is never opened mid-recording.
        if (recording) {
            volumeDialog.showAtAnchorView(viewHolderBuilder.getView(R.id.iv_bg_music), 1, 0);
        } else {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
            releasePlayer();
            RxActivityTool.skipActivityForResult(UserRecordingActivity.this, UserRecordBgMusicActivity.class, initialVolume);
        }
    }

    private void onBackClicked(View view) {
        rxPermissions.c(Manifest.permission.RECORD_AUDIO
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> onRecordPermissionResult(view, result), UserRecordingActivity::onPermissionError);

    }

    private void onRecordPermissionResult(View view, Boolean result) {
        // Boolean.TRUE.equals treats a null result like a denial, so nothing is toggled.
        if (Boolean.TRUE.equals(result)) {
            toggleRecording(view);
        }
    }

    /**
     * Permission errors are dropped, and the recording state stays as it was.
     */
    private static void onPermissionError(Throwable throwable) {

    }

    private void uploadRecording(View view) {
        togglePlaying(view);
    }

    @Override
    public void onResume() {
        // Restarts capture on return to the screen when the recording flag is still set.
        if (recording) {
            startRecording();
        }
        // Visualizer exceptions are ignored so that the call still reaches super.onResume.
        try {
            visualizer.onResume();
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        stopRecording();
        try {
            visualizer.onPause();
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        restartRecording(null);
        try {
            visualizer.a();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onChunk(AudioChunk chunk) {
        float power;
        // Outside recording the level is forced to 0, so the meter sits flat even if chunks keep
        // arriving.
        if (recording) {
            power = (float) chunk.calcVolume();
        } else {
            power = 0f;
        }
        audioDataSource.a(power);
    }

    @Override
    public void onRecordingReset() {
        viewHolderBuilder.setText(R.id.timer, timeProgressText);
        viewHolderBuilder.setImageResource(R.id.iv_record, R.mipmap.audio_record);
        viewHolderBuilder.setVisible(R.id.iv_play, true);
        viewHolderBuilder.setVisible(R.id.tv_listen_try, true);
    }

    @Override
    public void onRecordingStart() {
        viewHolderBuilder.setImageResource(R.id.iv_record, R.mipmap.audio_recording);
        progressBar.setMax(maxRecordSeconds);
        viewHolderBuilder.setVisible(R.id.iv_play, false);
        viewHolderBuilder.setVisible(R.id.tv_listen_try, false);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onBackPressed() {
        // Clears the global player's current track with -1 before closing, when a play service
        // exists.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.setCurrentMusicId(-1);
        }
        finish();
        super.onBackPressed();
    }
}
