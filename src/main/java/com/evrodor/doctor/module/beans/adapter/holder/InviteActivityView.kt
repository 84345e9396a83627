package com.evrodor.doctor.module.beans.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import analytics2.reportClickEvent
import analytics2.reportExposureEvent
import app.adapter.Slot
import app.ext.fastLazy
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
        findViewById<RemoteImageView>(R.id.iv_activity)
    }
    private val tvName by fastLazy {
        findViewById<AppCompatTextView>(R.id.tv_activity_name)
    }
    private val tvDesc by fastLazy {
        findViewById<AppCompatTextView>(R.id.tv_activity_desc)
    }

    private val itemHeader by fastLazy {
        findViewById<ShapeRelativeLayout>(R.id.item_header)
    }

    private val itemBottom by fastLazy {
        findViewById<ShapeView>(R.id.item_bottom)
    }

    override fun getContentViewLayout(): Int = R.layout.item_layout_invite_activity

    override fun onExpose() {
        super.onExpose()
        item?.run {
            if (data is InviteActivity) {
                val inviteActivity = data as InviteActivity
                reportExposureEvent(this@InviteActivityView, "doudou_square_active_s") {
                    setContentId(inviteActivity.id)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setOnClickListener {
            // Reads the activity from the tag set in bind, because this listener is attached once
            // in initView and outlives rebinds.
            if (tag is InviteActivity) {
                val inviteActivity = tag as InviteActivity
                PageRouter.openUrl(context, inviteActivity.detailUrl)
                this@InviteActivityView.reportClickEvent("doudou_square_active_c") {
                    setContentId(inviteActivity.id)
                }
            }
        }
    }

    override fun bind(position: Int, item: Slot?) {
        super.bind(position, item)
        item?.run {
            // Only a slot with index 256 holding an InviteActivity is bound; any other slot keeps
            // the previous content and tag.
            if (data is InviteActivity && index == 256) {
                val inviteActivity = data as InviteActivity
                val size = adapter.getItemList().size
                ivActivity.loadUrl(inviteActivity.activityImg, R.drawable.ic_default)
                tvName.text = inviteActivity.activityTitle
                // An empty or blank title hides its view.
                tvName.isGone = isEmptyOrBlank(inviteActivity.activityTitle)
                tvDesc.text = inviteActivity.activitySummary
                tvDesc.isGone = isEmptyOrBlank(inviteActivity.activitySummary)

                // Header only on row 0 and footer only on the last row of the adapter's full list;
                // a one-item list shows both.
                itemHeader.isGone = position != 0
                itemBottom.isGone = position != size - 1
                // Until this runs, clicks do nothing, since the listener requires an
                // InviteActivity tag.
                tag = inviteActivity
            }
        }
    }
}
