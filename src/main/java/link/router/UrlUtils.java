/*
 * Static helpers for URL strings and Uri objects: they rewrite query strings, test schemes, and
 * read numbers, booleans and query parameters with fallbacks in place of exceptions. The number
 * and boolean parsers return -1 or false on null or unparsable input. parseUri turns a parse
 * failure, such as a null string, into Uri.EMPTY, so the scheme checks return false on bad input.
 */
package link.router;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlUtils {
    /**
     * 替换url中的查询参数
     *
     * @param url   源url
     * @param key   查询参数名称
     * @param value 查询参数值
     * @return 设置后的url
     */
    public static String replaceQueryParam(String url, String key, String value) {
        // This is a forced merge of a single entry: every existing value of key is dropped and
        // value is appended at the end. For example, replacing page with 2 in "a?page=1&q=x" gives
        // "a?q=x&page=2".
        HashMap<String, String> param = new HashMap<>();
        param.put(key, value);
        return mergeQueryParams(url, param, true);
    }

    /**
     * 在url后合并查询参数
     *
     * @param url        源url
     * @param params     需要增加的查询参数
     * @param forceUpdate 是否需要在原查询参数中设置值
     * @return 最终url
     */
    public static String mergeQueryParams(String url, Map<String, String> params, boolean forceUpdate) {
        if (url != null && params != null && !params.isEmpty()) {
            Uri uri = Uri.parse(url);
            // The query is rebuilt from nothing, so kept parameters keep all their repeated values
            // and new ones go after them. Merging {x:3} into "a?x=1" gives "a?x=1&x=3" when
            // forceUpdate is false and "a?x=3" when it is true.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            Set<String> pNames = uri.getQueryParameterNames();
            // 添加原有的参数
            for (String pn : pNames) {
                if (!forceUpdate || !params.containsKey(pn)) {
                    List<String> pValues = uri.getQueryParameters(pn);
                    for (String pv : pValues) {
                        builder.appendQueryParameter(pn, pv);
                    }
                }
            }
            // 设置新的参数
            Set<Map.Entry<String, String>> eSet = params.entrySet();
            for (Map.Entry<String, String> entry : eSet) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build().toString();
        }
        return url;
    }

    public static boolean isHttpUrl(String url) {
        Uri uri = parseUri(url);
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        String schema = uri.getScheme();
        return "https".equalsIgnoreCase(schema) || "http".equalsIgnoreCase(schema);
    }

    public static boolean isYeeDoctorUrl(String url) {
        Uri uri = parseUri(url);
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        return "yeedoctor".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean toBoolean(String value) {
        try {
            // Only "true" in any letter case gives true; anything else, null included, gives
            // false.
            return value != null ? Boolean.parseBoolean(value) : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getLastPathLong(Uri uri) {
        // For "/doc/42" this returns 42. A URI with no path segments has a null last segment and
        // so gives -1.
        return toLong(uri.getLastPathSegment());
    }


    public static int toInt(String value) {
        try {
            // -1 stands for both null and non-numeric input; for example, "12a" gives -1.
            return value != null ? Integer.parseInt(value) : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static long toLong(String value) {
        try {
            return value != null ? Long.parseLong(value) : -1L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * 从Uri中获取指定的查询参数
     *
     * @param uri       获取的Uri
     * @param paramName 参数名称
     * @return 查询参数
     */
    public static String getQueryParam(Uri uri, String paramName) {
        return getQueryParamOrDefault(uri, paramName, null);
    }

    public static String getQueryParamOrDefault(Uri uri, String paramName, String defaultParam) {
        // A name present with an empty value, as in "?a=", gives "" rather than the default; only
        // an absent name falls back. getQueryParameterNames throws on opaque URIs such as "tel:1",
        // so uri must be hierarchical.
        return uri.getQueryParameterNames().contains(paramName) ? uri.getQueryParameter(paramName) : defaultParam;
    }

    public static Uri parseUri(String url) {
        try {
            return Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            return Uri.EMPTY;
        }
    }

}
