/*
 * Turns HTML strings into styled Spanned text, picking the Html.fromHtml variant by API level, and
 * strips markup down to plain text.
 */
package com.evrodor.common.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本强制转Html-Html标签
 *
 */
public class HtmlUtils {

    public static Spanned fromHtml(String htmlString) {
        // From API 24, compact mode with these separator flags puts a single line break, not a
        // blank line, after paragraphs, divs, headings, lists, list items and blockquotes. Older
        // devices use the legacy call, which takes no options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    public static String stripHtmlTags(String data) {
        // Any exception from the regex, such as one raised for a null data, is swallowed and the
        // empty string is returned.
        String newData = "";
        try {
            // Removes everything from '<' to the next '>', so plain text like "a < b > c" also
            // loses " b ". Entities such as &amp; are left undecoded.
            String regEx = "<[^>]+>";
            Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
            Matcher matcher = p.matcher(data);
            newData = matcher.replaceAll("");
        } catch (Exception e) {
        }
        return newData;
    }
}
