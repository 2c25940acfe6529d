// Stand-in for the chuangyuan video library (chuangyuan.ycj.videolibrary): told how playback goes.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface j_2 {

    void a();

    /** Playback reached the end. */
    void b();

    void a(boolean playWhenReady);

    void a(long bufferedPosition);

    /** Playback failed. */
    void a(ExoPlaybackException error);
}
