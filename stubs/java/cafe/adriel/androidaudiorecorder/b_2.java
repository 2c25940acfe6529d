// Stand-in for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder): sets the music volume through the platform's AudioManager.
package cafe.adriel.androidaudiorecorder;

import android.content.Context;
import android.media.AudioManager;

public class b_2 {

    private final AudioManager audioManager;

    public b_2(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Sets the music volume, 0 to 100 percent. */
    public void d(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, 0);
    }
}
