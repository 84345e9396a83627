/*
 * Item view that renders one invite activity from a list slot and reports its exposure and clicks
 * to analytics. Bind fills the image, title and summary, shows the header or bottom piece by the
 * row's place in the adapter, and stores the activity in the view's tag. The click listener set in
 * onInit reads that tag, so a click opens the detail page only after a matching bind. Exposure
 * reads the current slot's payload instead.
 */
package com.evrodor.doctor.module.beans.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import analytics2.reportClickEvent
import analytics2.reportExposureEvent
import app.adapter.Slot
import app.ext.unsafeLazy as fastLazy
import app.ext.isEmptyOrBlank
import app.media.PageRouter
import beans.list.PointsAdapter
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeView
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.bean.model.InviteActivity

@SuppressLint("ViewConstructor")
class InviteActivityView(context: Context, val adapter: PointsAdapter) :
    AbsItemView<Slot>(context) {
    private val ivActivity by fastLazy {
        findViewById<RemoteImageView>(R.id.iv_activity)!!
    }
    private val tvName by fastLazy {
        findViewById<AppCompatTextView>(R.id.tv_activity_name)!!
    }
    private val tvDesc by fastLazy {
        findViewById<AppCompatTextView>(R.id.tv_activity_desc)!!
    }

    private val itemHeader by fastLazy {
        findViewById<ShapeRelativeLayout>(R.id.item_header)!!
    }

    private val itemBottom by fastLazy {
        findViewById<ShapeView>(R.id.item_bottom)!!
    }

    override fun getContentViewLayout(): Int = R.layout.item_layout_invite_activity

    override fun onExpose() {
        super.onExpose()
        item?.run {
            if (payload is InviteActivity) {
                val inviteActivity = payload as InviteActivity
                this@InviteActivityView.reportExposureEvent("doudou_square_active_s") {
                    put("contentId", inviteActivity.id)
                }
            }
        }
    }

    override fun onInit() {
        super.onInit()
        // The listener is set once, at init, and acts on whichever activity the last matching bind
        // stored in tag; while the tag holds anything else, clicks do nothing.
        setOnClickListener {
            if (tag is InviteActivity) {
                val inviteActivity = tag as InviteActivity
                PageRouter.openUrl(context, inviteActivity.detailUrl)
                this@InviteActivityView.reportClickEvent("doudou_square_active_c") {
                    put("contentId", inviteActivity.id)
                }
            }
        }
    }

    override fun bind(position: Int, item: Slot?) {
        super.bind(position, item)
        item?.run {
            // Only slots with index 256 and an InviteActivity payload are drawn.
            if (payload is InviteActivity && index == 256) {
                val inviteActivity = payload as InviteActivity
                val size = adapter.items.size
                ivActivity.loadUrl(inviteActivity.activityImg, R.drawable.ic_default)
                tvName.text = inviteActivity.activityTitle
                // An empty or blank title or summary hides its text view.
                tvName.isGone = inviteActivity.activityTitle.isEmptyOrBlank()
                tvDesc.text = inviteActivity.activitySummary
                tvDesc.isGone = inviteActivity.activitySummary.isEmptyOrBlank()

                // The header shows only on the first row and the bottom only on the last, with
                // size read from adapter.items at bind time; with 3 items, position 0 gets the
                // header, 2 the bottom, 1 neither, and a lone item gets both.
                itemHeader.isGone = position != 0
                itemBottom.isGone = position != size - 1
                tag = inviteActivity
            }
        }
    }
}
