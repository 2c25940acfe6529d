// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one video manager of the app (options and the current player).
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    final List<VideoOptionModel> options = new ArrayList<>();
    StandardGSYVideoPlayer currentPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Takes the current player out of full screen; true if it was in full screen. */
    public static boolean backFromWindowFull(Context context) {
        return instance().currentPlayer != null && instance().currentPlayer.quitFullscreen();
    }

    /** Sets the options of the player. */
    public void setOptionModelList(List<VideoOptionModel> optionModels) {
        options.clear();
        options.addAll(optionModels);
    }

    /** Releases the current player. */
    public void j() {
        if (currentPlayer != null) {
            currentPlayer.n();
        }
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }
}
