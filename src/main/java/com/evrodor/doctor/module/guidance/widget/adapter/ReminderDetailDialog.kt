/*
 * Builds a bottom sheet that lists the reminder modes for one reminder type, with a title, a close
 * button and a height-capped list. The constructor assembles the view tree once, and show wraps it
 * in a dialog and ties dismissal to the hosting activity's pause or destroy. show also starts a
 * request through the settings view model. The dialog is shown on each emitted result; a success
 * then fills the adapter and a failure is reported by a toast.
 */
package com.evrodor.doctor.module.guidance.widget.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.common.util.HtmlUtils
import com.evrodor.common.util.ViewModelUtil.getViewModel
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.ReminderModeDetail
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.widget.MaxHeightRecycleView
import app.binding.ReminderTypeItemLayoutBinding
import app.dialog6.BottomListDialog
import app.dialog6.DialogFactory
import com.evrodor.common.util.ResUtils
import app.ext.findBaseActivity
import app.ext.getDimensionPixelSize
import app.ext.layoutInflater
import app.ext.setTextColorRes
import app.ext.setTextSizeRes
import app.ext.showLoadingAt
import app.ext.toastError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.adapter.ItemListAdapter
import tracking.ClickTracker
import tracking.TrackClick
import app.cynelin.ObmetixSettingViewModel
import kotlin.math.roundToInt

class ReminderDetailDialog(
    val context: Context,
    val typeName: String,
    val type: Int,
) {

    /**
     * Throws a NullPointerException if no BaseActivity is found from the given context, so the
     * dialog can only be built inside one.
     */
    val activity: BaseActivity = context.findBaseActivity()!!
    private val titleView = TextView(context)
    private val closeView = ImageView(context)
    private val listView = MaxHeightRecycleView(context)
    private val container = RelativeLayout(context)
    private val adapter = ReminderModeAdapter()
    private val viewModel = getViewModel(activity, ObmetixSettingViewModel::class.java)

    init {
        titleView.text = "${typeName}提醒内容"
        titleView.setTextSizeRes(R.dimen.dp_32)
        titleView.setTextColorRes(R.color.theme_text_color)
        titleView.gravity = Gravity.CENTER
        // The 60dp side padding on the full-width title keeps centered text clear of the 48dp
        // close icon aligned to the end.
        val titlePadding = getDimensionPixelSize(R.dimen.dp_60)
        titleView.setPadding(titlePadding, 0, titlePadding, 0)
        titleView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = getDimensionPixelSize(R.dimen.dp_32)
        }

        closeView.setImageResource(R.drawable.icon_close_gray)
        val closeSize = getDimensionPixelSize(R.dimen.dp_48)
        closeView.layoutParams = RelativeLayout.LayoutParams(closeSize, closeSize).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            topMargin = getDimensionPixelSize(R.dimen.dp_24)
        }

        // Caps the list at 85% of the screen height, for example 1700px on a 2000px screen, so
        // long content scrolls inside the sheet.
        listView.setMaxHeight((ResUtils.getScreenHeight() * 0.85).roundToInt())
        listView.layoutManager = LinearLayoutManager(listView.context, LinearLayoutManager.VERTICAL, false)
        listView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Places the list below the title area, which starts 32dp from the top.
            topMargin = getDimensionPixelSize(R.dimen.dp_120)
        }
        listView.adapter = adapter

        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val containerPadding = getDimensionPixelSize(R.dimen.dp_30)
        container.setPadding(containerPadding, 0, containerPadding, 0)
        container.setBackgroundResource(R.drawable.shape_bg_white_top_corner30)

        container.addView(titleView)
        container.addView(closeView)
        container.addView(listView)
    }

    @TrackClick
    private fun onCloseClick(dialog: BottomListDialog, view: View) {
        ClickTracker.trackViewOnClick(view)
        dialog.dismiss()
    }

    fun show() {
        val dialog = DialogFactory.createWithView(context, container)
        closeView.setOnClickListener {
            onCloseClick(dialog, it)
        }
        // Dismisses the dialog when the activity pauses or is destroyed, and the observer removes
        // itself first so it does not fire again.
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY || event == Lifecycle.Event.ON_PAUSE) {
                    activity.lifecycle.removeObserver(this)
                    dialog.dismiss()
                }
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver)
        // Removes the observer on every dismissal, including a close-button tap, so it does not
        // outlive the dialog.
        dialog.setOnDismissListener {
            activity.lifecycle.removeObserver(lifecycleObserver)
        }
        // Collection runs in the activity's scope rather than the dialog's. A loading indicator is
        // shown on the activity while the request runs, and the dialog appears only when a result
        // arrives. This happens even for an error, which leaves this new adapter's list empty.
        viewModel.getReminderModes(type).showLoadingAt(activity).onEach {
            dialog.show()
            it.onSuccess { data -> adapter.replaceItems(data) }
            it.toastError()
        }.launchIn(activity.lifecycleScope)
    }

    class ReminderModeAdapter : ItemListAdapter<ReminderModeHolder, ReminderModeDetail>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderModeHolder {
            return ReminderModeHolder(ReminderTypeItemLayoutBinding.inflate(parent.layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: ReminderModeHolder, position: Int) {
            val item = getItem(position)
            holder.binding.titleTv.text = item.noticeTypeName
            // Item content is treated as HTML markup and converted before display.
            holder.binding.descTv.text = HtmlUtils.fromHtml(item.noticeContent)
        }
    }

    class ReminderModeHolder(val binding: ReminderTypeItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
