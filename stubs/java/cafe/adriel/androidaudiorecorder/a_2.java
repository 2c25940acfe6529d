// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): the recorder screen's settings; no recorder screen runs here, so nothing is recorded.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;

public class a_2 {

    private final Activity activity;
    private String filePath;
    private boolean autoStart;
    private boolean keepDisplayOn;
    private int maxSeconds;
    private int minSeconds;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    /** Sets the file the recording goes to. */
    public a_2 a(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Sets whether recording starts at once. */
    public a_2 a(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    /** Sets whether the screen stays on while recording. */
    public a_2 b(boolean keepDisplayOn) {
        this.keepDisplayOn = keepDisplayOn;
        return this;
    }

    /** Sets the longest recording, in seconds. */
    public a_2 c(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        return this;
    }

    /** Sets the shortest recording, in seconds. */
    public a_2 d(int minSeconds) {
        this.minSeconds = minSeconds;
        return this;
    }
}
