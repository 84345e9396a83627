/*
 * Exposes the platform's layout direction for a Locale as an extension function; the API 17
 * requirement is declared on it.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.text

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
inline fun Locale.getLayoutDirection() :Int {
    return TextUtils.getLayoutDirectionFromLocale(this)
}
