/*
 * Drives a collapsing title header from the scroll position of a ParallaxScrollView it listens to.
 * Each onScrolled call turns scrollY into one rate and feeds that same rate to both the
 * header-height and the title animations, so they move in step. bindTexts runs once during
 * construction to fill the title and description.
 */
package com.evrodor.doctor.module.main.module.child.widget

import android.content.Context
import android.util.AttributeSet
import animation.ViewAnimator
import com.evrodor.common.widget.ParallaxScrollView
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import app.binding.LayoutAnimateParallaxTitleBinding
import app.ext.inflateBinding
import app.ext.viewBinding
import app.ext.dimensionPixel
import app.ext.getString3

class ParallaxAnimateTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TrackerView(context, attrs), ParallaxScrollView.OnScrollListener {

    private val viewBinding by viewBinding { it.inflateBinding<LayoutAnimateParallaxTitleBinding>() }

    init {
        bindTexts()
    }

    override fun onScrolled(scrollView: ParallaxScrollView?, scrollY: Int, maxScrollY: Int, oldX: Int) {
        // The rate is 1 at the top (scrollY 0) and falls to 0 at maxScrollY; for example, scrollY
        // 150 of 300 gives 0.5. Because this is float division, a zero maxScrollY gives a
        // non-finite rate instead of throwing.
        val rate = 1 - scrollY.toFloat() / maxScrollY.toFloat()
        animateHeaderUserView(rate)
        animateTitleView(rate)
    }

    fun animateHeaderUserView(rate: Float) {
        val startHeight = R.dimen.dp_128.dimensionPixel
        val endHeight = R.dimen.child_top_bar_height.dimensionPixel
        ViewAnimator.animateLayout(viewBinding.headerUserView, startHeight, endHeight, rate)
    }

    fun animateTitleView(rate: Float) {
        val topOffset = resources.getDimensionPixelSize(R.dimen.dp_8)
        val titleHeight = resources.getDimensionPixelSize(R.dimen.dp_24)
        ViewAnimator.animateOffset(viewBinding.headerTitleView, topOffset, titleHeight, rate)
        // Putting the pivot at the left edge and vertical centre keeps the title anchored on the
        // left while it scales.
        viewBinding.tvTitle.pivotX = 0f
        viewBinding.tvTitle.pivotY = viewBinding.tvTitle.height / 2f
        // Scale runs linearly from 0.95 at rate 1 down to 0.8 at rate 0; at rate 0.5 it is 0.875.
        viewBinding.tvTitle.scaleX = (0.8f + 0.15f * rate)
        viewBinding.tvTitle.scaleY = (0.8f + 0.15f * rate)
        // The first value is negated, so the description's offset spans from minus dp_2 to plus
        // dp_8 across the rate range.
        val unscrolledDescMargin = -1 * resources.getDimensionPixelSize(R.dimen.dp_2)
        val scrolledDescMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
        ViewAnimator.animateOffset(viewBinding.tvDesc, unscrolledDescMargin, scrolledDescMargin, rate)
    }

    fun bindTexts() {
        viewBinding.tvTitle.text = getString3(R.string.module_adult)
        viewBinding.tvDesc.text = getString3(R.string.module_adult_desc)
    }

}
