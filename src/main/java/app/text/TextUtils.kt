/*
 * Extension wrappers that forward digit-only checks and trimmed-length counts to the platform
 * TextUtils.
 */
package app.text

import android.text.TextUtils

/**
 * TextUtils相关扩展
 */
inline fun CharSequence.isDigitsOnly(): Boolean {
    return TextUtils.isDigitsOnly(this)
}

inline fun CharSequence.getTrimmedLength(): Int {
    return TextUtils.getTrimmedLength(this)
}
