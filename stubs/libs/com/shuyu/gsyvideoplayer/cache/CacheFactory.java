// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): records the chosen cache manager; the stand-in caches nothing.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }

    public static Class<?> getCacheManager() {
        return cacheManager;
    }
}
