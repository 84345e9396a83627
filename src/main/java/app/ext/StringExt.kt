/*
 * String helpers for URLs, formatting, blank checks, masking and toasts. Toasts get their context
 * and text through DoctorApp.getInstance3(), and the Int overloads treat the receiver as a string
 * resource id.
 */
package app.ext

import android.text.Editable
import android.widget.Toast
import com.evrodor.doctor.module.DoctorApp
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

fun String?.appendTimestamp(): String? {
    if (this.isEmptyOrBlank()) return this
    // Null, empty or blank input is returned unchanged. Otherwise "a?b=1" becomes
    // "a?b=1&_ts=<millis>" and "a" becomes "a?_ts=<millis>".
    val join = if ((this?.contains("?")).isTrue) "&" else "?"
    return this + join + "_ts=" + System.currentTimeMillis()
}

fun String?.formatWithArgs(vararg args: Any?): String {
    // Without args the text is returned as is and is not parsed as a format; null gives "".
    if (args.isNotEmpty() && this != null) {
        return String.format(this, *args)
    }
    return this ?: ""
}

@Suppress("BOUNDS_NOT_ALLOWED_IF_BOUNDED_BY_TYPE_PARAMETER")
@OptIn(ExperimentalContracts::class)
inline fun <C, R> C?.ifEmpty(defaultValue: () -> R): R? where C : CharSequence?, C : R {
    contract {
        callsInPlace(defaultValue, InvocationKind.AT_MOST_ONCE)
    }
    // Blank text counts as empty too, so "  " yields defaultValue().
    return if (this == null || this.trim().isEmpty()) defaultValue() else this
}



/**
 * "1.5", or a number beyond Int range, gives false.
 */
fun String?.isNumeric() = this?.toIntOrNull() != null

/**
 * Act as `String?.isNullOrBlank() == false` of Kotlin
 * */
fun CharSequence.isNotBlank(): Boolean = !this.isNullOrEmpty() && !this.isBlank()

/**
 * Act as `String?.isNullOrBlank() == false` of Kotlin
 * */
fun CharSequence?.isNotBlankOrNull() = !this.isNullOrEmpty() && !this.isBlank()

fun CharSequence?.isEmptyOrBlank(): Boolean = this.isNullOrEmpty() || this.isBlank()

/**
 * @param prefix 需要保留前几位明文
 * @param suffix 需要保留后几位明文
 */
fun CharSequence?.maskMiddle(prefix: Int, suffix: Int): String {
    if (this == null || this.isEmpty())
        return ""
    val lastPrefixIndex = prefix + suffix
    if (lastPrefixIndex > length) return ""
    if (prefix < 0 || suffix < 0) return ""
    val char2AsteriskCount = length - lastPrefixIndex
    return StringBuilder().run {
        repeat(char2AsteriskCount) { this.append("*") }
        this.toString()
    }.let {
        // With prefix 3 and suffix 4, "13812345678" becomes "138****5678". \w matches only
        // letters, digits and underscore, so other characters change where the pattern matches.
        val regex = "(\\w{$prefix})(\\w+)(\\w{$suffix})".toRegex()
        this.replace(regex, "$1$it$3")
    }
}

/**
 * Gives null for null or blank text and the text otherwise. On a non-null Editable, the member
 * toString takes precedence over this extension.
 */
fun Editable?.toString() = this.takeIf { it?.trim().isNullOrEmpty().not() }?.toString()

fun String?.nullIfBlank(): String? {
    return if (this?.trim().isNullOrEmpty()) null else this
}

fun String.toVideoFrameUrl(): String = this + "?vframe/jpg/offset/1"


/**
 * Follow Ignore Case sematics.
 */
internal fun String.replaceFirst(
    oldValue: String, newValue: String, ignoreCase: Boolean = false
): String {
    // Only the first match is replaced. An empty oldValue matches at index 0, so newValue is
    // prepended.
    val index = indexOf(oldValue, ignoreCase = ignoreCase)
    if (index < 0) return this
    return this.substring(0, index) + newValue + this.substring(index + oldValue.length)
}

fun String?.parseNumberOrString(): Any? = this?.toIntOrNull() ?: this

fun Int.toastShort(isActivityWindowLevel: Boolean = false) =
    DoctorApp.getInstance3().getString(this).toastShort(isActivityWindowLevel)

fun toastShortRes(resId: Int) = resId.toastShort()

fun String.toastShort(isActivityWindowLevel: Boolean = false) {
    // true shows a plain Toast on the app instance; false goes through GlobalToast.
    if (isActivityWindowLevel) {
        Toast.makeText(DoctorApp.getInstance3(), this, Toast.LENGTH_SHORT).show()
    } else {
        GlobalToast.showShortText(this)
    }
}

inline fun String?.toastShortOrDefault(
    isActivityWindowLevel: Boolean = false,
    defaultValue: () -> String
) = (this ?: defaultValue()).toastShort(isActivityWindowLevel)

fun Int.toastLong(isActivityWindowLevel: Boolean = false) =
    DoctorApp.getInstance3().getString(this).toastLong(isActivityWindowLevel)

fun String.toastLong(isActivityWindowLevel: Boolean = false) {
    if (isActivityWindowLevel) {
        Toast.makeText(DoctorApp.getInstance3(), this, Toast.LENGTH_LONG).show()
    } else {
        GlobalToast.showLongText(this)
    }
}

inline fun String?.toastLongOrDefault(
    isActivityWindowLevel: Boolean = false,
    defaultValue: () -> String
) = (this ?: defaultValue()).toastLong(isActivityWindowLevel)
