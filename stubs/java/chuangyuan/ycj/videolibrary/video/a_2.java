// Stand-in for the chuangyuan video library (chuangyuan.ycj.videolibrary): plays a media file through the platform's android.media.MediaPlayer.
package chuangyuan.ycj.videolibrary.video;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;

import chuangyuan.ycj.videolibrary.listener.j_2;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class a_2 {

    private final VideoPlayerView view;
    private final String path;
    private final j_2 listener;
    private MediaPlayer player;

    a_2(VideoPlayerView view, String path, j_2 listener) {
        this.view = view;
        this.path = path;
        this.listener = listener;
    }

    /** Opens the file and starts playing it. */
    public a_2 g() {
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> listener.b());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            listener.a(new ExoPlaybackException(e));
        }
        return this;
    }

    /** Plays (true) or pauses (false). */
    public void a(boolean play) {
        if (player == null) {
            return;
        }
        if (play) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        }
    }

    /** Releases the player. */
    public void f() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean k() {
        return player != null && player.isPlaying();
    }
}
