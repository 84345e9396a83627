package com.evrodor.doctor.module.base.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R

/**
 * A text view whose text is painted with a left-to-right gradient from the theme colour to a light blue.
 */
open class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = if (w > 0) LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ResUtils.getColor(R.color.theme_color), ResUtils.getColor(R.color.blue_2FC1FF), Shader.TileMode.CLAMP
        ) else null
    }
}
