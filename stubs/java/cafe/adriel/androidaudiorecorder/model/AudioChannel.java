// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): the channels recorded.
package cafe.adriel.androidaudiorecorder.model;

import android.media.AudioFormat;

public enum AudioChannel {
    STEREO(AudioFormat.CHANNEL_IN_STEREO);

    private final int channel;

    AudioChannel(int channel) {
        this.channel = channel;
    }

    /** The platform's AudioFormat channel mask. */
    public int getChannel() {
        return channel;
    }
}
