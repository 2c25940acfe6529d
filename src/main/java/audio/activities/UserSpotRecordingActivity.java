/*
 * Runs the spot recording screen on top of AbsUserSpotRecordingActivity. The record button
 * requests microphone and storage permission and toggles recording when the request reports TRUE.
 * The play button toggles playback. The music button shows the volume popup while recording;
 * otherwise it stops playback and opens the background music picker. onPause calls pauseRecording,
 * onResume restarts recording when isRecording is set, and the visualization view follows each
 * lifecycle step. Each chunk's volume goes to recordingSession, and the try-listen label appears
 * only after at least 30 recorded seconds.
 */
package audio.activities;

import android.Manifest;
import android.view.View;

import audio.abs.activities.AbsUserSpotRecordingActivity;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.GlobVars;
import com.vondear.rxtools.RxActivityTool;

import recorder.AudioChunk;

public class UserSpotRecordingActivity extends AbsUserSpotRecordingActivity {


    public String tag = BaseActivity.class.getSimpleName();

    @Override
    public void initData() {
        viewHolderBuilder.setOnClickListener(R.id.iv_bg_music, view -> onBgMusicClicked(view));
        viewHolderBuilder.setOnClickListener(R.id.iv_record, view -> onNavigationClick(view));
        viewHolderBuilder.setOnClickListener(R.id.iv_play, view -> uploadSpot(view));
    }

    private void onBgMusicClicked(View view) {
        // Outside recording, playback is stopped and the play icon reset before the picker opens
        // with bubbleSize passed along.
        if (isRecording) {
            volumeDialog.showAtAnchorView(viewHolderBuilder.getView(R.id.iv_bg_music), 1, 0);
        } else {
            viewHolderBuilder.setImageResource(R.id.iv_play, R.mipmap.audio_pause);
            stopPlaying();
            RxActivityTool.skipActivityForResult(UserSpotRecordingActivity.this, UserRecordBgMusicActivity.class, bubbleSize);
        }
    }

    private void onNavigationClick(View view) {
        rxPermissions.c(Manifest.permission.RECORD_AUDIO
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> onRecordPermissionResult(view, result), UserSpotRecordingActivity::onPermissionError);
    }

    private void onRecordPermissionResult(View view, Boolean result) {
        // A null or false result returns early without toggling.
        if (!Boolean.TRUE.equals(result)) {
            return;
        }
        toggleRecording(view);
    }

    /**
     * Errors from the permission request are dropped silently.
     */
    private static void onPermissionError(Throwable throwable) {

    }

    private void uploadSpot(View view) {
        togglePlaying(view);
    }


    @Override
    public void onResume() {
        if (isRecording) {
            startRecording();
        }
        // Exceptions from the visualization view are swallowed so super.onResume still runs.
        try {
            visualizationView.onResume();
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        pauseRecording();
        try {
            visualizationView.onPause();
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        restartRecording(null);
        try {
            visualizationView.a();
        } catch (Exception ignored) {
        }

        super.onDestroy();
    }

    @Override
    public void onChunk(AudioChunk chunk) {
        float power;
        // Chunks arriving while not recording report level 0 to the session.
        if (isRecording) {
            power = (float) chunk.calcVolume();
        } else {
            power = 0f;
        }
        recordingSession.a(power);
    }

    @Override
    public void onRecordingReset() {
        viewHolderBuilder.setText(R.id.timer, progressText);
        viewHolderBuilder.setImageResource(R.id.iv_record, R.mipmap.audio_record);
        viewHolderBuilder.setVisible(R.id.iv_play, true);
        // Example: 29 recorded seconds hides the try-listen label and 30 shows it; the play button
        // is shown either way.
        if (recordedSeconds >= 30) {
            viewHolderBuilder.setVisible(R.id.tv_listen_try, true);
        } else {
            viewHolderBuilder.setVisible(R.id.tv_listen_try, false);
        }
    }

    @Override
    public void onRecordingStarted() {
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
        // Resets the global play service's current track id to -1, if that service exists, before
        // closing.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.setCurrentMusicId(-1);
        }
        finish();
        super.onBackPressed();
    }
}
