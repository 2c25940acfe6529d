// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the shared video manager (options and the current player).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    final List<VideoOptionModel> options = new ArrayList<>();
    StandardGSYVideoPlayer currentPlayer;

    public static d_2 a() {
        return GSYVideoManager.a();
    }

    /** Sets the options of the player. */
    public void a(List<VideoOptionModel> optionModels) {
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
