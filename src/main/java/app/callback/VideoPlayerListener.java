/*
 * Playback event contract covering preparation, buffering percent, seeking, completion, size
 * changes, errors and info codes. onVideoResume is overloaded, with and without a pause flag.
 */
package app.callback;

public interface VideoPlayerListener {


    void onPrepared();

    void onVideoResume(boolean isPause);

    void onVideoPause();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onCompletion();

    void onAutoCompletion();

    void onBackFullscreen();

    void onVideoSizeChanged();

    void onVideoResume();

    void onError(int what, int extra);

    void onInfo(int what, int extra);
}
