// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): player events for the page.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events for pages, fewer than the library's interface declares.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
