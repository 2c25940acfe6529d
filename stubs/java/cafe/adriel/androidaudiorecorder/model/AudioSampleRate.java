// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): the sample rate recorded at.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    HZ_8000(8000);

    private final int sampleRate;

    AudioSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
