package com.evrodor.common.util;

import java.util.Collections;

import link.router.UrlUtils;

/**
 * String checks shared by the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isEmptyTrimmed(String str) {
        return str == null || str.trim().isEmpty();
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

    /**
     * Drops the format and control characters (zero-width spaces, direction marks, BOM...) that
     * copied text can carry; null stays null.
     */
    public static String removeInvisibleChars(String str) {
        return str == null ? null : str.replaceAll("[\\p{Cf}\\p{Cc}]", "");
    }

    /**
     * Lower-case hex MD5 of the parts joined in order (UTF-8), used for cache keys and file names.
     */
    public static String md5(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part);
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(joined.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds key=value to the url's query; values already there stay. A null url stays null.
     */
    public static String appendQueryParam(String url, String key, String value) {
        return UrlUtils.mergeQueryParams(url, Collections.singletonMap(key, value), false);
    }
    /** True for text of exactly 11 characters, the length of a mobile number. */
    public static boolean isPhoneNumberLength(String str) {
        return str != null && str.length() == 11;
    }

    /** True for exactly 11 ASCII digits, e.g. "13812345678". */
    public static boolean isElevenDigits(String str) {
        return str != null && str.matches("[0-9]{11}");
    }

    /** True for text of at least 6 characters (an SMS code). */
    public static boolean isMinLength6(String str) {
        return str != null && str.length() >= 6;
    }

    /** The phone number with its middle hidden: "13812345678" gives "138****5678"; null gives "". */
    public static String getStratPhoneContentNew(String phone) {
        return app.ext.StringExtKt.maskMiddle(phone, 3, 4);
    }
}
