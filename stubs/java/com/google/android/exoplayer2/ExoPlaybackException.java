// Stand-in for ExoPlayer (com.google.android.exoplayer2): an error raised while playing.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
