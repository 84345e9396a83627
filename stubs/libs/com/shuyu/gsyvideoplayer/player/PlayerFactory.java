// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): records the chosen player manager; the stand-in always plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
