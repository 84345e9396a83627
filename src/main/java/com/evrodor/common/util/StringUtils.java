package com.evrodor.common.util;

/**
 * String checks shared by the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean endsWithIgnoreCase(String str, String suffix) {
        if (str == null || suffix == null || str.length() < suffix.length()) {
            return false;
        }
        return str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * True for a path or url whose file name ends in ".gif" (any case), query ignored.
     */
    public static boolean isGifName(String path) {
        if (path == null) {
            return false;
        }
        int query = path.indexOf('?');
        return endsWithIgnoreCase(query >= 0 ? path.substring(0, query) : path, ".gif");
    }
}
