/*
 * A task card that lists TaskEntity items through TaskListViewNew and shows a module description
 * and an optional "more" button. It flashes its own alpha when a task's count changes. setCardData
 * hides the card for a null or empty list, compares the new list with the previous one by
 * position, then stores it and forwards it. Exposure state is passed on to the inner list, and the
 * flash is cancelled on detach.
 */
package com.evrodor.doctor.module.user.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import com.evrodor.doctor.module.base.widget.GradientTextView
import app.ext.getString3
import home2.HomeUIDynamicModule
import app.media.PageRouter
import task.TaskBuriedReport
import tracking.ClickTracker
import tracking.TrackClick

class TaskCardViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TrackerView(context, attrs) {

    private val animator: ValueAnimator
    private val descView: GradientTextView
    private val moreButton: RoundRectTextView
    private val taskList: TaskListViewNew
    private var tasks: List<TaskEntity>? = null

    init {
        inflate(context, R.layout.layout_task_card_view_new, this)
        descView = findViewById<GradientTextView>(R.id.tv_task_card_desc)!!
        moreButton = findViewById<RoundRectTextView>(R.id.tv_task_more)!!

        taskList = findViewById<TaskListViewNew>(R.id.task_list_layout)!!

        // Alpha goes from 0 to 1 over 400 ms, three runs in all, about 1200 ms. The end listener
        // restores alpha to 1, including after cancel, so the card never stays faded.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            repeatCount = 2 //播放3次
            repeatMode = ValueAnimator.RESTART //每次都从头开始播放
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    alpha = 1f
                }
            })
        }
    }

    override fun setExposed(exposed: Boolean) {
        super.setExposed(exposed)
        taskList.setExposed(exposed)
    }

    fun restartAnimation() {
        // Cancelling first resets alpha through the end listener, and start then replays all three
        // fades from the beginning.
        animator.cancel()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    fun setCardData(taskEntities: List<TaskEntity>?) {
        if (taskEntities == null || taskEntities.isEmpty()) {
            // The previous tasks are kept, so a later non-empty list is still compared against the
            // last list shown.
            visibility = GONE
            return
        }

        tasks?.let {
            // Items are matched by index only. For example, an old list [A count 1, B] and a new
            // list [A count 2, B] flash once at index 0. A reordered list or the first call never
            // flashes.
            for ((index, entity) in taskEntities.withIndex()) {
                if (index < it.size) {
                    val lastTask = it[index]
                    if (entity.id == lastTask.id && entity.count != lastTask.count) {
                        restartAnimation()
                        break
                    }
                }
            }
        }

        tasks = taskEntities

        visibility = VISIBLE

        taskList.setTaskData(tasks)
    }

    fun setModuleDate(module: HomeUIDynamicModule?) {

        module?.let {
            // With an empty btnName the button is hidden and descView keeps its old text. A null
            // module changes nothing.
            if (!TextUtils.isEmpty(it.btnName)) {
                moreButton.visibility = VISIBLE
                descView.text = it.introduce
                moreButton.setOnClickListener { view ->
                    onMoreClicked(module, view)
                }
                // Exposure is reported on every call that has a button name.
                TaskBuriedReport.reportViewMoreExposure(moreButton)
            } else {
                moreButton.visibility = GONE
            }
        }
    }

    @TrackClick
    private fun onMoreClicked(module: HomeUIDynamicModule, view: View) {
        ClickTracker.trackViewOnClick(view)
        // The button text switches to the check_more string before btnUrl is opened.
        moreButton.text = getString3(R.string.check_more)
        PageRouter.openUrl(context, module.btnUrl)
        TaskBuriedReport.reportViewMoreClick()
    }
}
