/*
 * Escapes HTML special characters in a string through the platform TextUtils helper.
 */
package app.text

import android.text.TextUtils

inline fun String.htmlEncode(): String {
    return TextUtils.htmlEncode(this)
}
