package media;

import app.player.PlayRequest;

/**
 * What PlayService offers beyond the player itself: state listeners and the current item.
 */
public interface PlayerListenerRegistry {

    void addPlayerStateListener(PlayerStateListener playerStateListener);

    void removePlayerStateListener(PlayerStateListener playerStateListener);

    PlayRequest getPlayerInfo();

    void setPlayerInfo(PlayRequest playerInfo);

    int getCurrentPosition();

    int getDuration();

    void stop();
}
