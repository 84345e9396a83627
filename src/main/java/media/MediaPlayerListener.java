package media;

/**
 * Callbacks of one media player (YMAudioPlayer) to its owner (PlayService).
 */
public interface MediaPlayerListener {

    void onPrepared();

    void onMediaPause();

    void onMediaResume();

    void onMediaSeekResume(boolean success);

    void onProgressChanged(int percent, int current, int currentPosition, int duration);

    void onBufferingUpdate(int percent);

    void onInfo(int what, int extra);

    void onError(int what, int extra);

    void onAutoCompletion();

    void onCompletion();
}
