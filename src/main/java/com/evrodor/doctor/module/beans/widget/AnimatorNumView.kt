/*
 * Counts a TextView from the number it currently shows to a new digit-only value, displaying each
 * frame with locale grouping. setText is the entry point: it cancels any animator kept in a view
 * tag, then animates through animateTo or sets the formatted text at once. Text that fails the
 * blank check or isn't all digits shows "0". For a WRAP_CONTENT view, the width is pinned for the
 * length of the animation, the extra space is reported through the callback, and the width goes
 * back to WRAP_CONTENT on end or cancel.
 */
package com.evrodor.doctor.module.beans.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.icu.text.NumberFormat
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.getTagOrDefault
import app.ext.isNotBlankOrNull
import app.ext.setTagValue
import kotlin.math.abs
import kotlin.math.roundToInt

class AnimatorNumView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    companion object {
        /**
         * animateTo picks a duration by distance: a change of up to 10 takes 750 ms, up to 20
         * takes 1200 ms, and anything larger takes 1500 ms (for example, 5 to 30).
         */
        const val DEFAULT_DURATION = 1500L
        /**
         * Tag key under which the running ValueAnimator is stored, so that setText and
         * onDetachedFromWindow can find and cancel it.
         */
        const val ANIMATOR_TAG_KEY = 10086
    }

    /**
     * Receives the pinned width minus the target text's natural width in pixels during a
     * wrap-content animation, and 0 whenever no extra space is reserved.
     */
    var onTextRightExtraSpaceChangedDuringAnimation: ((Int) -> Unit)? = null


    private var widestDigit = 0
    var animatorEnable = false


    init {
        var maxWidth = 0f
        // Finds the digit whose glyph is widest in the current paint; because of the strict
        // comparison, a tie keeps the lower digit.
        for (i in 0..9) {
            val measureText = paint.measureText(i.toString())
            if (maxWidth < measureText) {
                maxWidth = measureText
                widestDigit = i
            }
        }
        maxLines = 1
        animatorEnable = true
    }

    /**
     * Parses the grouped text currently shown, so "1,234" gives 1234 and empty text gives 0.
     */
    private fun getExistNum(): Int {
        val string = text.toString()
        return if (!TextUtils.isEmpty(string)) {
            parseNumber(string)
        } else {
            0
        }
    }


    // Reserves room for the widest digit at every position so the view does not jump while animating
    private fun updateWidth(sequence: CharSequence) {
        val params = layoutParams
        val formatNumber = formatNumber(sequence.toString())
        val paddingSize = totalPaddingStart + totalPaddingEnd
        val oWidth = paint.measureText(formatNumber, 0, formatNumber.length).roundToInt() + paddingSize
        // Swaps every digit for the widest one while keeping the separators: with 8 as the widest
        // digit, "1,234" becomes "8,888", which no intermediate value of equal length can exceed.
        val newStr = formatNumber.replace("\\d".toRegex(), widestDigit.toString())
        val newWidth = paint.measureText(newStr, 0, newStr.length).roundToInt() + paddingSize
        params.width = newWidth
        onTextRightExtraSpaceChangedDuringAnimation?.invoke(newWidth - oWidth)
        layoutParams = params
    }


    /**
     * Adds locale grouping, for example "1234" to "1,234"; input that toInt rejects is returned
     * unchanged.
     */
    internal fun formatNumber(number: String): String {
        return try {
            val num = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NumberFormat.getNumberInstance().format(number.toInt())
            } else {
                java.text.NumberFormat.getNumberInstance().format(number.toInt())
            }
            num
        } catch (ex: Exception) {
            number
        }
    }

    /**
     * Reverses formatNumber, falling back to a plain toInt and then to 0.
     */
    internal fun parseNumber(number: String): Int {
        return try {
            val num = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NumberFormat.getNumberInstance().parse(number).toInt()
            } else {
                java.text.NumberFormat.getNumberInstance().parse(number)!!.toInt()
            }
            num
        } catch (ex: Exception) {
            try {
                number.toInt()
            } catch (ex: Exception) {
                0
            }
        }
    }

    private fun setFormattedText(sequence: CharSequence, type: BufferType?) {
        super.setText(formatNumber(sequence.toString()), type)
    }

    internal fun animateTo(sequence: CharSequence, type: BufferType?) {
        val exist = getExistNum()
        val number = sequence.toString().toInt()
        if (exist != number) {
            val animator = ValueAnimator()
            animator.setIntValues(exist, number)
            val diff = abs((number - exist).toDouble()).toInt()
            val duration = when {
                diff <= 10 -> DEFAULT_DURATION / 2
                diff <= 20 -> DEFAULT_DURATION * 4 / 5
                else -> DEFAULT_DURATION
            }
            animator.duration = duration
            animator.interpolator = AccelerateDecelerateInterpolator()
            val params = layoutParams
            // Read once at the start, so that only views sized by wrap content get their width
            // pinned and later restored.
            val wrapContent = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (wrapContent) {
                        val para = layoutParams
                        para.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = para
                        onTextRightExtraSpaceChangedDuringAnimation?.invoke(0)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    // Jumps to the target on cancel. Because setText cancels before calling
                    // animateTo, the next animation starts from the old target rather than from a
                    // mid-frame value.
                    setFormattedText(sequence, type)
                    if (wrapContent) {
                        val para = layoutParams
                        para.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = para
                        onTextRightExtraSpaceChangedDuringAnimation?.invoke(0)
                    }
                }

                override fun onAnimationStart(animator: Animator) {
                    if (wrapContent) {
                        updateWidth(sequence)
                    }
                }
            })
            animator.addUpdateListener {
                val value = animator.animatedValue as Int
                // Frames go through super.setText, so they don't re-enter the overridden setText.
                setFormattedText(value.toString(), type)
            }
            animator.start()
            // Kept in a tag so that a later setText or detach can cancel it.
            setTagValue(ANIMATOR_TAG_KEY, animator)
        } else {
            setFormattedText(sequence, type)
        }
    }

    override fun setText(sequence: CharSequence?, type: BufferType?) {
        if (sequence.isNotBlankOrNull() && TextUtils.isDigitsOnly(sequence!!)) {
            val animator = getTagOrDefault<Any>(ANIMATOR_TAG_KEY) as? ValueAnimator
            animator?.cancel()
            // init turns animation on, so it is enabled by default after construction.
            if (animatorEnable) {
                animateTo(sequence, type)
            } else {
                setFormattedText(sequence, type)
                onTextRightExtraSpaceChangedDuringAnimation?.invoke(0)
            }
        } else {
            setFormattedText("0", type)
            onTextRightExtraSpaceChangedDuringAnimation?.invoke(0)
        }
    }

    /**
     * Cancelling on detach also runs onAnimationCancel, which leaves the final value displayed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (getTagOrDefault<Any>(ANIMATOR_TAG_KEY) as? ValueAnimator)?.cancel()
    }


}
