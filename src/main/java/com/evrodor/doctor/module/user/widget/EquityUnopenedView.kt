/*
 * Shows the unbound state. It has a title built from an HTML-formatted string resource and a bind
 * button that records the click and then invokes onBindZjs if it is set.
 */
package com.evrodor.doctor.module.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.parseAsHtml
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import app.binding.MineRightsUnOpenBinding
import app.ext.getString3
import tracking.ClickTracker
import tracking.TrackClick

class EquityUnopenedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TrackerView(context, attrs) {

    private val viewBinding = MineRightsUnOpenBinding.inflate(LayoutInflater.from(context), this, true)

    /** 操作回调：点击绑定 */
    var onBindZjs: (() -> Unit)? = null

    init {
        // parseAsHtml lets markup in the string resource render as styled text.
        viewBinding.tvTitle.text = getString3(R.string.growth_equity_bind_zjs_title).parseAsHtml()
        // This calls the private View overload. The same-named property is invoked there and is
        // skipped when null.
        viewBinding.tvBindZjs.setOnClickListener { onBindZjs(it) }
    }

    /** 点击：绑定 */
    @TrackClick
    private fun onBindZjs(view: View) {
        ClickTracker.trackViewOnClick(view)
        onBindZjs?.invoke()
    }
}
