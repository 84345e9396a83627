// Stand-in for GSYVideoPlayer's exo2 module: only named as the player manager; playback goes through android.media.MediaPlayer.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
