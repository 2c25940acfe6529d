/*
 * Turns headset click counts into actions on the PlayService held in GlobVars. A single shared
 * listener is handed out through getInstance().getOnHeadSetListener() to the code that counts
 * presses. Each action looks the service up when it runs and does nothing when the service is
 * null.
 */
package com.jallera.meldarix.utils;

import com.jallera.meldarix.service.PlayService;

/**
 * Headset button actions on the audio player: one click plays or pauses, two clicks play the
 * next point, three clicks the previous one.
 */
public class HeadSetUtil {

    public interface OnHeadSetListener {
        void onClick();

        void onDoubleClick();

        void onThreeClick();
    }

    private static final HeadSetUtil INSTANCE = new HeadSetUtil();

    private final OnHeadSetListener onHeadSetListener = new OnHeadSetListener() {
        @Override
        public void onClick() {
            PlayService service = GlobVars.newInstance().gPlayService;
            if (service == null) {
                return;
            }
            // Any state other than STATE_PLAYING resumes, so both a paused player and a stopped
            // player start playing.
            if (service.getPlayState() == PlayService.STATE_PLAYING) {
                service.pause();
            } else {
                service.play();
            }
        }

        @Override
        public void onDoubleClick() {
            skip(1);
        }

        @Override
        public void onThreeClick() {
            skip(-1);
        }

        private void skip(int step) {
            PlayService service = GlobVars.newInstance().gPlayService;
            if (service != null) {
                // The index is not bounded here. Going back from index 0 passes -1, and going
                // forward from the last point passes the list size; PlayService.play(int) decides
                // what either one means.
                service.play(service.getCurrentIndex() + step);
            }
        }
    };

    public static HeadSetUtil getInstance() {
        return INSTANCE;
    }

    public OnHeadSetListener getOnHeadSetListener() {
        return onHeadSetListener;
    }
}
