// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): where the sound is recorded from.
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    private final int source;

    AudioSource(int source) {
        this.source = source;
    }

    /** The platform's MediaRecorder.AudioSource value. */
    public int getSource() {
        return source;
    }
}
