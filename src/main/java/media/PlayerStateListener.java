package media;

import app.player.PlayRequest;

/**
 * Player state as PlayService reports it to the pages that show the player.
 */
public interface PlayerStateListener {

    void onPlayerPrepared(PlayRequest playerInfo);

    void onPlayerPause();

    void onPlayerResume();

    void onPlayerProgress(PlayRequest playerInfo, int percent, int current, int currentPosition, int duration);

    void onPlayerComplete();

    void onPlayerError(String msg);

    void onPlayerReset();
}
