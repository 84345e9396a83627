/*
 * A list item bound to EquityItem that shows a fixed footer layout. Tapping it records the click
 * and then opens the chat home screen.
 */
package com.evrodor.doctor.module.user.ui.adapter

import android.content.Context
import android.view.View
import app.router.ChatRouter
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import equity.EquityItem
import tracking.ClickTracker
import tracking.TrackClick

class TaskBottomView(context: Context) : AbsItemView<EquityItem>(context) {

    override fun onInit() {
        super.onInit()
        // The listener is set on the whole item, so a tap anywhere on the footer counts.
        setOnClickListener {
            onBottomClick(it)
        }
    }

    @TrackClick
    private fun onBottomClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        ChatRouter.openHome(context)
    }

    override fun getContentViewLayout(): Int {
        return R.layout.item_grow_equity_bottom_more
    }
}
