// Stand-in for GSYVideoPlayer's exo2 module: only named as the cache manager.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
