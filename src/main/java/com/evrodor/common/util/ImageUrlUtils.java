/*
 * String helpers for image URLs. They test for a .gif ending, read a WIDTHxHEIGHT size encoded
 * after the first underscore, check whether a URL belongs to a fixed set of hosts, and append
 * resize parameters to URLs of those hosts. The parseSizeOrDefault methods build on
 * parseImageSize: each keeps one parsed side and forces the other.
 */
package com.evrodor.common.util;

public class ImageUrlUtils {

    public static boolean isGifUrl(String url) {
        // The length check keeps the substring start at zero or above. The match ignores case, so
        // "a.GIF" is true, but any query after the extension makes it false.
        return url != null && url.length() > 3
                && ".gif".equalsIgnoreCase(url.substring(url.length() - ".gif".length()));
    }

    public static AspectSize parseImageSize(String url) {
        AspectSize aspectSize = null;
        if (url != null) {
            int underscoreIndex = url.indexOf("_");
            // Only an underscore after the first character counts.
            if (underscoreIndex > 0) {
                int dotIndex = url.lastIndexOf(".");
                String sizeText = null;
                // The size text runs from the first underscore to the last dot, or to the end when
                // no dot follows it. Example: "photo_640x480.jpg" gives "640x480", so width 640
                // and height 480. "a_b_640x480.jpg" gives "b_640x480", which fails to parse.
                if (dotIndex > 0 && underscoreIndex < dotIndex) {
                    sizeText = url.substring(underscoreIndex + 1, dotIndex);
                } else if (underscoreIndex + 1 < url.length()) {
                    sizeText = url.substring(underscoreIndex + 1);
                }
                if (sizeText != null && sizeText.contains("x")) {
                    // Only the first two parts are used, so "640x480x2" still yields 640 by 480.
                    String[] sizes = sizeText.split("x");
                    if (sizes.length > 1) {
                        int w = -1;
                        int h = -1;
                        try {
                            w = Integer.parseInt(sizes[0]);
                            h = Integer.parseInt(sizes[1]);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // A parse failure leaves -1 in place, and zero or negative sizes are
                        // rejected too, so the result stays null.
                        if (w > 0 && h > 0) {
                            aspectSize = new AspectSize(w, h);
                        }
                    }
                }
            }
        }
        return aspectSize;
    }

    public static boolean isQiniuUrl(String url) {
        if (url == null) {
            return false;
        } else {
            // True when any of a fixed list of host fragments appears anywhere in the URL, or when
            // the URL both starts with the given prefix and ends with the given domain. A null URL
            // is false.
            return url.contains("qiniudn.com") || url.contains("qiniucdn.com") || url.contains("clouddn.com")
                    || url.contains(".vaccine-media.example") || url.contains("7img3.vaccine-app.example") || url.contains("7img6.vaccine-app.example")
                    || url.contains("7mm.vaccine-app.example") || (url.startsWith("7img") && url.endsWith("vaccine-app.example"));
        }
    }

    public static String getThumbnailUrl(String url, int width, int height) {
        if (!ImageUrlUtils.isQiniuUrl(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // A URL that already carries a vframe operation gets one more dimension: the width when it
        // is the smaller request, otherwise the height. Example: width 200 and height 300 append
        // "/w/200".
        if (sb.indexOf("?vframe/") != -1) {
            if (sb.charAt(sb.length() - 1) != '/') {
                sb.append("/");
            }
            if (width < height) {
                sb.append("w/");
                sb.append(width);
            } else {
                sb.append("h/");
                sb.append(height);
            }
        } else {
            // Joins with & when the URL already has a query, else starts one with ?. Example:
            // "…a.png" with 100 and 80 becomes "…a.png?imageView2/1/w/100/h/80/format/webp".
            if (url.contains("?")) {
                sb.append("&imageView2/1");
            } else {
                sb.append("?imageView2/1");
            }
            sb.append("/w/");
            sb.append(width);
            sb.append("/h/");
            sb.append(height);
            // GIF URLs skip the webp conversion; the test looks at the whole URL, query included.
            if (!ImageUrlUtils.isGifUrl(url)) {
                sb.append("/format/webp");
            }

        }

        return sb.toString();
    }

    /**
     * Builds the same URL shape as getThumbnailUrl, but with imageView2 mode 2 instead of 1.
     */
    public static String getCropUrl(String url, int width, int height) {
        if (!ImageUrlUtils.isQiniuUrl(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        if (sb.indexOf("?vframe/") != -1) {
            if (sb.charAt(sb.length() - 1) != '/') {
                sb.append("/");
            }
            if (width < height) {
                sb.append("w/");
                sb.append(width);
            } else {
                sb.append("h/");
                sb.append(height);
            }
        } else {
            if (url.contains("?")) {
                sb.append("&imageView2/2");
            } else {
                sb.append("?imageView2/2");
            }
            sb.append("/w/");
            sb.append(width);
            sb.append("/h/");
            sb.append(height);
            if (!ImageUrlUtils.isGifUrl(url)) {
                sb.append("/format/webp");
            }

        }

        return sb.toString();
    }

    /**
     * minWidth is used only as the fallback width when no size is parsed. A parsed width is kept
     * as is, and the height is always replaced.
     */
    public static AspectSize parseSizeOrDefaultHeight(String url, int minWidth, int height) {
        AspectSize aspectSize = parseImageSize(url);
        if (aspectSize == null) {
            aspectSize = new AspectSize(minWidth, height);
        } else {
            aspectSize.setHeight(height);
        }
        return aspectSize;
    }

    /**
     * Mirrors parseSizeOrDefaultHeight: a parsed height is kept, the width is always replaced, and
     * minHeight is only the fallback height.
     */
    public static AspectSize parseSizeOrDefaultWidth(String url, int width, int minHeight) {
        AspectSize aspectSize = parseImageSize(url);
        if (aspectSize == null) {
            aspectSize = new AspectSize(width, minHeight);
        } else {
            aspectSize.setWidth(width);
        }
        return aspectSize;
    }
}
