// Stand-in for the chuangyuan video library (chuangyuan.ycj.videolibrary): builds a player for a media file.
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.listener.j_2;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class e_2 {

    public static class a_2 {

        private final int type;
        private final VideoPlayerView view;
        private String path;
        private j_2 listener;

        public a_2(int type, VideoPlayerView view) {
            this.type = type;
            this.view = view;
        }

        /** Sets the media file to play. */
        public a_2 b(String path) {
            this.path = path;
            return this;
        }

        public a_2 a(j_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Creates the player. */
        public chuangyuan.ycj.videolibrary.video.a_2 a() {
            return new chuangyuan.ycj.videolibrary.video.a_2(view, path, listener);
        }
    }
}
