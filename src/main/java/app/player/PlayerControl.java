/*
 * Declares the contract a playback engine fulfils: lifecycle steps from prepare through destroy
 * and end, transport control including seeking and speed, state queries, muting, loading media
 * described by a PlayRequest, and registration of a MediaPlayerListener. PlayerFactory hands out
 * implementations of it.
 */
package app.player;

import media.MediaPlayerListener;

public interface PlayerControl {
    /**
     * 准备播放
     */
    void prepare();

    /**
     * 播放
     */
    void start();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 重置播放
     */
    void reset();

    /**
     * 恢复播放
     */
    void resume();

    /**
     * 判断是否正在播放
     */
    boolean isPlaying();

    /**
     * 是否正在加载
     */
    boolean isLoading();

    void setNeedMute(boolean needMute);

    /**
     * 数据源
     *
     * @param url
     */
    void setDataSource(PlayRequest url);

    boolean isReady();

    boolean isCompleted();

    float getCurrentSpeed();

    void setSpeedPlaying(float speed);

    void seekToPlayTime(long time);

    void pause(boolean cancelNotification);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 结束播放
     */
    void end();

    /**
     * 播放
     */
    boolean playItem(PlayRequest info);

    void setMediaPlayerListener(MediaPlayerListener listener);
}
