/*
 * Shows one TaskEntity as a row with an icon, title, rule-level tag, action label and completed
 * count. bind fills the views and decides whether the row reacts to clicks. A click either opens a
 * message dialog or routes to the jump link through PageRouter, and then reports the click.
 * onExpose reports exposure only after an item has been bound.
 */
package com.evrodor.doctor.module.user.widget

import tracking.ClickTracker
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.core.view.isInvisible
import app.ext.getDimensionPixelSize as dimensionPixelSize
import app.ext.isEmptyOrBlank
import app.ext.lazy
import app.media.PageRouter
import com.hjq.shape.view.ShapeTextView
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import task.TaskBuriedReport

class TaskItemView(context: Context) : AbsItemView<TaskEntity>(context) {
    /**
     * Each view is looked up on first access, and the !! throws if item_task lacks that id.
     */
    private val mIvTaskIcon by lazy { findViewById<RemoteImageView>(R.id.iv_task_icon)!! }
    private val mTvTaskButton by lazy { findViewById<RoundRectTextView>(R.id.tv_task_button)!! }
    private val mTvTaskTitle by lazy { findViewById<TextView>(R.id.tv_task_title)!! }
    private val mTvTaskCount by lazy { findViewById<TextView>(R.id.tv_task_count)!! }
    private val mTvTaskTag by lazy { findViewById<ShapeTextView>(R.id.tv_task_tag)!! }

    override fun getContentViewLayout(): Int {
        return R.layout.item_task
    }

    override fun onExpose() {
        super.onExpose()
        // Nothing is reported until an item is bound.
        val entity = item ?: return
        TaskBuriedReport.reportSingleRightsExposure(this, entity)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int, entity: TaskEntity?) {
        super.bind(position, entity)
        // With a null entity this method changes no views and keeps the previous click listener.
        if (entity != null) {
            mIvTaskIcon.loadUrlWithCorner(entity.coverImg, dimensionPixelSize(R.dimen.dp_24))
            mTvTaskTitle.text = entity.taskName
            mTvTaskTag.text = entity.getRuleLevelDesc()
            mTvTaskButton.text = entity.jumpText
            mTvTaskCount.text = "已完成 ${entity.count}次"

            val hasJumpLink = !entity.jumpLink.isEmptyOrBlank()
            // Dialog text counts only when jumpLinkType is 8 and the text is non-blank, and it
            // wins over the link. For example, type 8 with both dialogText and jumpLink set shows
            // the dialog and never opens the URL.
            val showDialogText = entity.jumpLinkType == 8 && !entity.dialogText.isEmptyOrBlank()
            val showJump = hasJumpLink || showDialogText
            // The button becomes invisible rather than gone, so it keeps its layout space.
            mTvTaskButton.isInvisible = !showJump
            if (showJump) {
                // The listener goes on the whole row, not just the button.
                setOnClickListener {
                    ClickTracker.trackViewOnClick(it)
                    if (showDialogText) {
                        showTaskDialog(entity)
                    } else if (hasJumpLink) {
                        PageRouter.openUrl(context, entity.jumpLink)
                    }
                    TaskBuriedReport.reportSingleRightsClick(entity)
                }
            } else {
                // Rows are rebound in place, so clearing the listener stops a row that held a
                // clickable task from firing for its old entity.
                setOnClickListener(null)
            }
        }
    }

    /**
     * The dialog uses taskName as title and dialogText as message, with height capped at dp_600
     * and a single i_got_it button.
     */
    private fun showTaskDialog(entity: TaskEntity) {
        val dialog = MessageDialog.MessageBuilder(context)
            .setMessage(entity.dialogText)
            .setMaxHeight(dimensionPixelSize(R.dimen.dp_600))
            .setTitle(entity.taskName)
            .setButtonFlags(1)
            .setOkLabelRes(R.string.i_got_it)
            .build()
        dialog.show()
    }
}
