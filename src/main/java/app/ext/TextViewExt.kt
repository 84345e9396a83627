/*
 * TextView helpers for typeface, text size and gradient text, plus a countdown that reschedules
 * itself. startCountDown stores its current tick Runnable under TAG_KEY, and each tick checks that
 * it is still the stored one before drawing and posting again. A later cancelCountDown or
 * countdown therefore stops an older chain.
 */
package app.ext

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.text2.TypefaceLoader
import com.evrodor.common.util.DateUtil
import java.util.Locale

// Key in the view's tag values (setTagValue) under which the running countdown task is stored
const val TAG_KEY = 100

fun TextView.setBoldTypeface() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

fun TextView.setGradientColors(@ColorRes vararg colors: Int) {
    // Needs at least two colors and uses only the first two; the gradient runs horizontally across
    // the text size times the character count, and CLAMP keeps the end colors beyond that width.
    val shader = LinearGradient(
        0f, 0f, paint.textSize * text.length,
        0f, getColor(colors[0]), getColor(colors[1]),
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    invalidate()
}

fun TextView.setNormalTypeface() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
}

fun TextView.cancelCountDown() {
    setTagValue(TAG_KEY, null)
}


fun TextView.setDinTypeface() {
    typeface = TypefaceLoader.load(context, "asset:fonts/DIN_Regular.ttf", 0)
}

fun TextView.setTextSizeRes(@DimenRes id: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(id).toFloat())
}

fun TextView.setTextSizePx(size: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

fun TextView.setTextSizeInt(size: Int) {
    setTextSizePx(size.toFloat())
}

fun TextView.startCountDown(endTime: String, suffix: String? = null, @ColorRes color: Int? = null, onFinish: (() -> Unit)? = null) {
    val time = DateUtil.parseDate(endTime, "yyyy-MM-dd HH:mm:ss").time
    if (System.currentTimeMillis() >= time) {
        onFinish?.invoke()
    } else {
        // Filled in once the Runnable is built, because the lambda cannot refer to itself; the
        // identity check below compares against it.
        var current: Runnable? = null
        val runnable = Runnable {
            // Stops once the stored task has been cleared or replaced
            val self = getTagValue(TAG_KEY) as? Runnable ?: return@Runnable
            if (self !== current) return@Runnable
            // Whole seconds left, truncated: 90061 gives 1 day, 1 hour, 1 minute and 1 second,
            // shown after the day prefix as 01:01:01; under one second left gives 0.
            val span = (time - System.currentTimeMillis()) / 1000
            var hour = 0
            var minute = 0
            var second = 0
            var day = 0
            if (span > 0) {
                day = (span / 86400).toInt()
                hour = (span % 86400 / 3600).toInt()
                minute = (span % 86400 % 3600 / 60).toInt()
                second = (span % 86400 % 3600 % 60).toInt()
            }
            val builder = StringBuilder()
            if (day > 0) {
                builder.append("${day}天 ")
            }
            builder.append(String.format(Locale.CHINESE, "%02d:%02d:%02d", hour, minute, second))
            val sp = SpannableStringBuilder().apply {
                append(builder)
                if (suffix != null) {
                    if (color != null) {
                        val colorSpan = ForegroundColorSpan(getColor(color))
                        // The length is taken before the suffix is appended, so the color span
                        // covers only the suffix.
                        val length = length
                        append(suffix)
                        setSpan(colorSpan, length, length + suffix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(suffix)
                    }
                }
            }
            this.text = SpannedString(sp)
            // While time remains, the task posts itself again each second; at zero it shows
            // 00:00:00, runs onFinish once and stops posting.
            if (span > 0) {
                postDelayed(self, 1000)
            } else {
                onFinish?.invoke()
            }
        }
        current = runnable
        setTagValue(TAG_KEY, runnable)
        runnable.run()
    }
}
