package com.evrodor.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.evrodor.doctor.R

/**
 * Shows the parts of a text written between '#' marks in the theme colour, without the marks.
 */
object TextHighlightUtil {

    @JvmStatic
    fun highlight(text: String?): CharSequence {
        val builder = SpannableStringBuilder()
        (text ?: "").split('#').forEachIndexed { index, part ->
            val start = builder.length
            builder.append(part)
            if (index % 2 == 1) {
                builder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.theme_color)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
