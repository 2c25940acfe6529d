// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): small helpers of the recorder.
package cafe.adriel.androidaudiorecorder;

import android.graphics.Color;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;
import recorder.AudioRecordConfig;

public class e_2 {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Runs the runnable on the main thread after millis. */
    public static void a(int millis, Runnable runnable) {
        HANDLER.postDelayed(runnable, millis);
    }

    /** The colour made darker by a fifth. */
    public static int b(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** Seconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String c(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The microphone settings (16-bit PCM) for the recorder. */
    public static AudioRecordConfig a(AudioSource source, AudioChannel channel, AudioSampleRate sampleRate) {
        return new AudioRecordConfig(source.getSource(), AudioFormat.ENCODING_PCM_16BIT, channel.getChannel(), sampleRate.getSampleRate());
    }
}
