/*
 * Supplies the guidance floating overlay through one lazily created shared instance. It inflates
 * its layout once and returns that same root on later calls. It also reports the area of the
 * parent the overlay may occupy, and toggles a help popup whose secondary action opens the given
 * code's help URL.
 */
package com.evrodor.doctor.module.advertisement.floating

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LayoutFloatGuidanceBinding
import app.ext.findBaseActivity
import app.media.PageRouter
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import guidance.popup.AnimatedPopupWindow
import guide.overlay.OverlayFactory
import guide.overlay.OverlayKind

class GuidanceFloatView : OverlayFactory {
    private lateinit var binding: LayoutFloatGuidanceBinding
    private var helpPopup: AnimatedPopupWindow? = null

    override fun measureBounds(parent: ViewGroup): Rect {
        val r = Rect()
        val parentContext = parent.context
        val activity = parentContext.findBaseActivity() ?: return r
        // Starts from the parent's visible rect. The top is pushed down by the nav bar height plus
        // a fixed offset, and the bottom is raised by the activity's nav bar offset. Without a
        // base activity, the empty rect is returned.
        parent.getLocalVisibleRect(r)
        r.top += ResUtils.getNavBarHeight() + ResUtils.getDimenPixelSize(R.dimen.dp_214)
        r.bottom -= ResUtils.getNavBarOffset(activity)
        return r
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): View {
        if (::binding.isInitialized.not()) {
            // attachToParent only matters on the first inflation; every later call returns the
            // cached root and does not add it.
            binding = LayoutFloatGuidanceBinding.inflate(inflater).also { if (attachToParent) parent.addView(it.root) }
        }
        return binding.root
    }

    fun bindFunctionPathCode(functionPathCode: FunctionPathCode) {
    }

    override fun getOverlayKind() = OverlayKind.GUIDANCE

    fun showHelpPopup(
        anchor: View,
        context: Context,
        code: FunctionPathCode,
    ) {
        // The popup is reused only while it is showing, so a second call on the same popup finds
        // it showing and dismisses it; otherwise a new popup is created and stored.
        val popup = helpPopup?.takeIf { it.isShowing } ?: AnimatedPopupWindow(context).also { helpPopup = it }
        // The click action is set before the toggle, so the popup always opens the help URL of the
        // code passed in this call.
        popup.onSecondaryClick = {
            PageRouter.openUrl(context, code.helpUrl)
        }
        if (popup.isShowing) {
            popup.dismiss()
            helpPopup = null
        } else {
            popup.showAtAnchor(anchor, 4, 0)
        }
    }

    companion object {
        val instance: GuidanceFloatView by lazy { GuidanceFloatView() }
    }
}
