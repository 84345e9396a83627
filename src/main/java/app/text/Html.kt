package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * html 和html转换相关扩展
 */
inline fun String.parseAsHtml(
    flags: Int = Html.FROM_HTML_MODE_LEGACY,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned {
    // HtmlCompat applies the flags only on API 24 and later and ignores them on older releases.
    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)
}

/**
 * The option has the same flag constraint as parseAsHtml; the result is an HTML string for the
 * spans.
 */
inline fun Spanned.toHtml(option: Int = Html.FROM_HTML_MODE_LEGACY) : String {
    return HtmlCompat.toHtml(this, option)
}
