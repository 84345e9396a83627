/*
 * Shows a points total in a list item, with a button beside it for redeeming gifts that opens a
 * landing-page URL. The URL comes from the landing-page view model once the view is attached and
 * is kept in the button's tag, so a click before it arrives only reports the event. onInit assigns
 * the lateinit views, so it must run before bind or attach. While the number animates, the
 * button's start margin is recomputed so the button follows the text.
 */
package com.evrodor.doctor.module.beans.adapter.holder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.evrodor.common.util.ViewModelUtil
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.beans.widget.AnimatorNumView

import kotlinx.coroutines.flow.onEach

import app.adapter.Slot
import app.ext.collectInLifecycleScope
import app.ext.getDimensionPixelSize
import app.ext.getDrawable
import app.media.PageRouter
import app.stats.LandingPageViewModel

import analytics2.reportClickEvent

class PointsView(context: Context) : AbsItemView<Slot>(context) {

    lateinit var numView: AnimatorNumView
    lateinit var giftsBtn: RoundRectTextView

    /**
     * Payload that bind expects; any other payload makes bind show "0".
     */
    data class UpdatePoints(val totalPoints: Int, val animatorEnable: Boolean)

    /**
     * The lookup runs on first access, which is in onAttachedToWindow, and its result is then
     * cached; it may be null, so every use is null-safe.
     */
    private val appConfigLazy = lazy {
        ViewModelUtil.findViewModelByOwner(this, LandingPageViewModel::class.java)
    }
    private val appConfigViewModel: LandingPageViewModel?
        get() = appConfigLazy.value as LandingPageViewModel?

    fun getTotalPointsViewVisibleRect() =
        Rect().apply { numView.getGlobalVisibleRect(this) }

    private fun onGiftsClicked(view: View) {
        view.reportClickEvent("doudou_square_redeem_gifts_c") {
            put("payload", item.payload)
        }

        // The landing page url is stored in the button's tag once loaded
        (giftsBtn.tag as? String)?.let { url ->
            PageRouter.openUrl(context, url)
        }
    }

    override fun onInit() {
        numView = findViewById<AnimatorNumView>(R.id.total_point)!!
        giftsBtn = findViewById<RoundRectTextView>(R.id.redeem_gifts_btn)!!
        val drawable = getDrawable(R.drawable.redeem_gifts_arrow_right)
        val size = getDimensionPixelSize(R.dimen.dp_20)
        // Throws if the drawable fails to load; setBounds is needed because
        // setCompoundDrawablesRelative draws the drawable at its own bounds.
        drawable!!.setBounds(0, 0, size, size)
        giftsBtn.setCompoundDrawablesRelative(null, null, drawable, null)

        giftsBtn.setOnClickListener { v ->
            onGiftsClicked(v)
        }

        // Shift the gifts button while the number animates so it follows the text's right edge
        numView.onTextRightExtraSpaceChangedDuringAnimation = { extraSpace ->
            (giftsBtn.layoutParams as ViewGroup.MarginLayoutParams).also {

                // For example, with dp_16 at 48px and extraSpace at 10, the margin is 38, so the
                // button moves toward the text; it goes negative if extraSpace exceeds dp_16.
                val margin = getDimensionPixelSize(R.dimen.dp_16) - extraSpace

                it.marginStart = margin

                // Reassigning the params makes the new margin take effect.
                giftsBtn.layoutParams = it
            }
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The caller named LandingLocation.POINTS, which exists nowhere; its code is not derivable, 401 is assumed.
        appConfigViewModel?.observeLandingPages(LandingPageViewModel.LandingLocation401)
            ?.onEach { result ->
                result.getOrNull()?.also {
                    // Each successful emission overwrites the tag, while a failed result keeps the
                    // previous URL.
                    giftsBtn.tag = it.url
                }
            }?.collectInLifecycleScope(this)
    }

    /**
     * A null or non-UpdatePoints payload shows "0" and leaves animatorEnable as it was.
     */
    override fun bind(position: Int, item: Slot) {
        super.bind(position, item)

        (item.payload as? UpdatePoints)?.also {
            numView.animatorEnable = it.animatorEnable
            numView.text = it.totalPoints.toString()

        } ?: let {
            numView.text = "0"

        }
    }

    override fun getContentViewLayout(): Int = R.layout.points_view_item
}
