/*
 * Keeps the four microphone parameters of one recording, builds the AudioRecord from them on
 * demand with the minimum buffer size, and carries a recording flag that other threads can read.
 */
package recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Microphone settings of one recording and the AudioRecord made from them.
 */
public class AudioRecordConfig {

    private final int audioSource;
    private final int audioFormat;
    private final int channelConfig;
    private final int sampleRate;
    /**
     * Built on the first getAudioRecord call and reused afterwards; the constructor never creates
     * it.
     */
    private AudioRecord audioRecord;
    /**
     * Volatile, so a change made on one thread is seen by a loop that reads it on another.
     */
    private volatile boolean recording;

    public AudioRecordConfig(int audioSource, int audioFormat, int channelConfig, int sampleRate) {
        this.audioSource = audioSource;
        this.audioFormat = audioFormat;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
    }

    /** Made on first use. */
    public AudioRecord getAudioRecord() {
        if (audioRecord == null) {
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, getBufferSize());
        }
        return audioRecord;
    }

    public int getBufferSize() {
        // Asks the platform on every call for the smallest buffer for this rate, channel layout
        // and encoding; the same value sizes the AudioRecord.
        return AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public byte getBitsPerSample() {
        // Only 8-bit PCM yields 8; every other encoding is reported as 16 bits.
        return (byte) (audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16);
    }
}
