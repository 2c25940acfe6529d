// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): the sound levels of a recording, as a visualisation reads them.
package cafe.adriel.androidaudiorecorder;

public class f_2 {

    private float level;
    private boolean released;

    /** Takes the latest sound level. */
    public void a(float power) {
        if (!released) {
            level = power;
        }
    }

    /** Stops taking levels. */
    public void a() {
        released = true;
        level = 0f;
    }
}
