/*
 * Typed span lookup that defaults to the whole text, plus conversion of any CharSequence to a
 * Spanned.
 */
package app.text

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T> Spanned.getSpans(start: Int = 0, end: Int = length): Array<out T> =
    getSpans(start, end, T::class.java)

inline fun CharSequence.toSpanned(): Spanned {
    return SpannedString.valueOf(this);
}
