/*
 * Renders one task row: bind(position, data) unwraps a TaskEntity from the list item, and
 * bind(entity) calls the view setters in a fixed order. Icon, title tag, button text and tip text
 * are set first. When powerLimit is null, bind stops there, so progress, dates, button colour and
 * click handling keep whatever an earlier bind of this view set. Otherwise the activity type
 * chooses a progress or consecutive layout, the finished flag then restyles the button, date and
 * tip, and btnUrl decides the click behaviour. Every view field is lateinit and filled in onInit,
 * so no setter works before that.
 */
package com.evrodor.doctor.module.user.widget

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.task.model.TaskEntity
import com.evrodor.doctor.module.cynelin.ui.widget.GradientProgressView
import analytics.event.EventPacket
import app.media.PageRouter
import item.ListItem
import task.TaskUtil
import tracker.TaskTracker

/**
 * 任务中心item
 */
class TaskCenterItemView(context: Context) : AbsItemView<ListItem>(context) {

    lateinit var mIvTaskIcon: RemoteImageView

    lateinit var mTvTaskButton: RoundRectTextView

    lateinit var mTaskProgressBar: GradientProgressView

    lateinit var mTaskProgressText: TextView

    lateinit var mTvTaskTitle: TextView

    lateinit var mTvTaskTag: ShapeTextView

    lateinit var mTvTaskDate: TextView

    lateinit var mTaskDateGroupView: LinearLayoutCompat

    lateinit var mFinishedTextGroupView: LinearLayoutCompat

    lateinit var mTvTaskFinishedText: TextView

    lateinit var mTaskProgressGroupView: LinearLayoutCompat

    lateinit var mConsecutiveTextGroupView: LinearLayoutCompat

    lateinit var mTvTaskConsecutiveText: TextView

    lateinit var mLlEquityTipGroup: ShapeLinearLayout

    lateinit var mIvEquityTipIcon: ImageView

    lateinit var mTvEquityTip: TextView

    override fun onInit() {
        bindViews()
    }

    override fun getContentViewLayout(): Int {
        return R.layout.item_task_in_task_center
    }

    fun bindViews() {
        // Each lookup is forced with !!, so a layout lacking any of these ids fails here with a
        // NullPointerException instead of later inside bind.
        mIvTaskIcon = findViewById<RemoteImageView>(R.id.iv_task_icon)!!
        mTvTaskButton = findViewById<RoundRectTextView>(R.id.tv_task_button)!!
        mTaskProgressBar = findViewById<GradientProgressView>(R.id.task_progress_bar)!!
        mTaskProgressText = findViewById<TextView>(R.id.task_progress_text)!!
        mTvTaskTitle = findViewById<TextView>(R.id.tv_task_title)!!
        mTvTaskTag = findViewById<ShapeTextView>(R.id.tv_task_tag)!!
        mTvTaskDate = findViewById<TextView>(R.id.tv_task_date)!!
        mTaskDateGroupView = findViewById<LinearLayoutCompat>(R.id.task_date_group_view)!!
        mFinishedTextGroupView = findViewById<LinearLayoutCompat>(R.id.finished_text_group_view)!!
        mTvTaskFinishedText = findViewById<TextView>(R.id.tv_task_finished_text)!!
        mTvTaskConsecutiveText = findViewById<TextView>(R.id.tv_task_consecutive_text)!!
        mTaskProgressGroupView = findViewById<LinearLayoutCompat>(R.id.task_progress_group_view)!!
        mConsecutiveTextGroupView = findViewById<LinearLayoutCompat>(R.id.consecutive_text_group_view)!!
        mLlEquityTipGroup = findViewById<ShapeLinearLayout>(R.id.ll_get_equity_tip_group)!!
        mIvEquityTipIcon = findViewById<ImageView>(R.id.iv_equity_tip_icon)!!
        mTvEquityTip = findViewById<TextView>(R.id.tv_equity_tip)!!
    }

    override fun bind(position: Int, data: ListItem?) {
        super.bind(position, data)
        val entity = data?.data
        // Null data, or a payload that is not a TaskEntity, leaves every view as it was.
        if (entity is TaskEntity) {
            bind(entity)
        }
    }

    fun bind(entity: TaskEntity) {
        setTaskIcon(entity.imgUrl)
        setTitleAndTag(entity.ruleLevel, entity.title)
        setButtonText(entity.btnName)
        setEquityTip(entity.desc)
        // Returning here skips the click setup as well, so a reused view keeps its previous
        // listener.
        val powerLimit = entity.powerLimit ?: return
        // Type 5 never shows a finished count, because -1 is the hidden marker in setFinishedText;
        // completeStandard 1 shows a count bar, 2 shows streak text, and any other value shows the
        // group without refreshing its contents.
        if (entity.activityType == ACTIVITY_TYPE_PROGRESS) {
            setFinishedText(-1)
            if (!powerLimit.finished) {
                mTaskProgressGroupView.visibility = VISIBLE
                if (powerLimit.completeStandard == 1) {
                    // Passing -1 hides the streak row.
                    setConsecutiveDays(-1, -1)
                    setProgressInfo(
                        powerLimit.progress,
                        powerLimit.obtainedPower,
                        powerLimit.maxPower
                    )
                } else if (powerLimit.completeStandard == 2) {
                    // For streak tasks the shared progress text holds a rule message, not a count:
                    // 0 days gives the interrupted message with maxPower, and any other value
                    // gives the daily requirement.
                    setContinuousText(powerLimit.finishContinuousDay, powerLimit.maxPower)
                    setConsecutiveDays(
                        powerLimit.finishContinuousDay,
                        powerLimit.needContinuousDay
                    )
                    // Only the bar is hidden; the group stays visible so the message and the
                    // streak row still show.
                    hideProgressBar()
                }
            }
        } else if (entity.activityType == ACTIVITY_TYPE_CONSECUTIVE) {
            // Type 6 shows obtainedPower as the finished count, so an obtainedPower of -1 would
            // hide that row too.
            setFinishedText(powerLimit.obtainedPower)
            hideProgressGroup()
        }
        // This runs after the type-specific layout, so hideProgressGroup for a finished task
        // overrides the VISIBLE set above.
        if (powerLimit.finished) {
            styleFinishedButton()
            setFinishedDate(entity.finishTime)
            hideProgressGroup()
            // Both tip styles set the tip group VISIBLE, so the row shows even when setEquityTip
            // hid it for an empty desc.
            styleEquityTipInactive()
        } else {
            styleUnfinishedButton()
            setTaskDate(entity.startTime, entity.expiredTime)
            styleEquityTipActive()
        }
        // With a URL, an unfinished task opens it and tracks the click, while a finished one only
        // tracks; without a URL the listener is cleared, so no handler carries over from a reused
        // binding.
        if (!TextUtils.isEmpty(entity.btnUrl)) {
            if (!powerLimit.finished) {
                setOnClickListener {
                    PageRouter.openUrl(
                        context,
                        entity.btnUrl
                    )
                    trackClick(entity)
                }
            } else {
                setOnClickListener {
                    trackClick(entity)
                }
            }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * Sends the exposure event with the page context; the state value comes from powerLimit
     * through TaskUtil. TaskCenterListView calls this for every item it shows.
     */
    fun trackExpose(task: TaskEntity) {
        EventPacket.obtainWithContext("single_rights_task_s", context)
            .put("taskId", task.taskRuleId).put(
                "state",
                TaskUtil.getPowerLimitState(task.powerLimit)
            ).put("navId", TaskUtil.getSourceId()).send()
    }

    /**
     * Unlike the exposure event, this one is built without a context, and the click is then also
     * passed to TaskTracker.
     */
    fun trackClick(task: TaskEntity) {
        EventPacket.obtainPlain("single_rights_task_c")
            .put("taskId", task.taskRuleId).put(
                "state",
                TaskUtil.getPowerLimitState(task.powerLimit)
            ).put("navId", TaskUtil.getSourceId()).send()
        TaskTracker.getInstance().onTaskClick(task)
    }

    fun setButtonText(text: String?) {
        mTvTaskButton.text = text
    }

    fun setEquityTip(tip: String?) {
        // A null or empty tip hides the whole tip row.
        val empty = TextUtils.isEmpty(tip)
        if (!empty) {
            mLlEquityTipGroup.visibility = VISIBLE
            mTvEquityTip.text = tip
        } else {
            mLlEquityTipGroup.visibility = GONE
        }
    }

    fun styleEquityTipActive() {
        mLlEquityTipGroup.visibility = VISIBLE
        mTvEquityTip.setTextColor(ContextCompat.getColor(context, R.color.yellow_FF8210))
        // A null drawable keeps the previous icon.
        ContextCompat.getDrawable(context, R.drawable.icon_gift)?.let {
            mIvEquityTipIcon.setImageDrawable(it)
        }
        // The background fades from the light yellow to its transparent variant.
        mLlEquityTipGroup.shapeDrawableBuilder
            .setSolidGradientColors(
                ContextCompat.getColor(context, R.color.yellow_FFF5E6),
                ContextCompat.getColor(context, R.color.yellow_FFF5E6_alpha_0)
            )
            .intoBackground()
    }

    fun styleEquityTipInactive() {
        mLlEquityTipGroup.visibility = VISIBLE
        mTvEquityTip.setTextColor(ContextCompat.getColor(context, R.color.theme_text_descr_color))
        // A null drawable keeps the previous icon.
        ContextCompat.getDrawable(context, R.drawable.icon_gift_gray)?.let {
            mIvEquityTipIcon.setImageDrawable(it)
        }
        mLlEquityTipGroup.shapeDrawableBuilder
            .setSolidGradientColors(
                ContextCompat.getColor(context, R.color.gray_F3F4F6),
                ContextCompat.getColor(context, R.color.gray_F3F4F6_alpha_0)
            )
            .intoBackground()
    }

    /**
     * The progress value goes to the bar unchanged; the text shows obtained over max, so 3 and 10
     * give "3/10".
     */
    fun setProgressInfo(progress: Float, obtainedPower: Int, maxPower: Int) {
        mTaskProgressBar.visibility = VISIBLE
        mTaskProgressBar.progress = progress
        mTaskProgressText.text = String.format("%d/%d", obtainedPower, maxPower)
    }

    fun setFinishedDate(date: String?) {
        // A null or blank date leaves the previous date text in place.
        if (!date.isNullOrBlank()) {
            mTvTaskDate.text = String.format("%s已完成", date)
        }
    }

    fun setContinuousText(finishContinuousDay: Int, maxPower: Int) {
        if (finishContinuousDay == 0) {
            mTaskProgressText.text = String.format("未连续完成%d，任务中断", maxPower)
        } else {
            mTaskProgressText.text = String.format("每天需完成%d", maxPower)
        }
    }

    fun setTaskDate(startDate: String?, endDate: String?) {
        // Both ends must be non-blank; for example "A" and "B" give "A-B", and otherwise the old
        // text stays.
        if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
            mTvTaskDate.text = String.format("%s-%s", startDate, endDate)
        }
    }

    fun setFinishedText(obtainedPower: Int) {
        // Only -1 hides the row; any other value, including 0, is shown through %s.
        if (obtainedPower == -1) {
            mFinishedTextGroupView.visibility = GONE
        } else {
            mFinishedTextGroupView.visibility = VISIBLE
            mTvTaskFinishedText.text = String.format("已完成%s", obtainedPower)
        }
    }

    fun setConsecutiveDays(finishedDays: Int, needDays: Int) {
        // Only finishedDays is checked against -1; for example, 2 and 7 give "2/7".
        if (finishedDays == -1) {
            mConsecutiveTextGroupView.visibility = GONE
        } else {
            mConsecutiveTextGroupView.visibility = VISIBLE
            mTvTaskConsecutiveText.text = String.format("已连续完成%d/%d天", finishedDays, needDays)
        }

    }

    fun setTaskIcon(url: String?) {
        // The dimension is converted to pixels and truncated to an Int before it is used as the
        // corner radius.
        val corner = context.resources.getDimension(R.dimen.dp_18).toInt()
        mIvTaskIcon.loadUrlWithCorner(url, corner)
    }

    fun styleFinishedButton() {
        // A finished task gets a single flat colour, while an unfinished one gets a two-colour
        // gradient.
        mTvTaskButton.setRectColor(ContextCompat.getColor(context, R.color.yellow_FDDAA6))
    }

    fun styleUnfinishedButton() {
        mTvTaskButton.setGradientColors(
            ContextCompat.getColor(context, R.color.yellow_FFB018),
            ContextCompat.getColor(context, R.color.yellow_FE730E)
        )
    }

    fun hideProgressBar() {
        mTaskProgressBar.visibility = GONE
    }

    fun hideProgressGroup() {
        mTaskProgressGroupView.visibility = GONE
    }

    fun setTitleAndTag(ruleLevel: Int, title: String?) {
        mTvTaskTitle.text = title
        var tag = ""
        // Level 1 gives the group tag, 2 and 3 give the personal tag, and any other level leaves
        // the tag empty, which hides it.
        when (ruleLevel) {
            RULE_LEVEL_GROUP -> {
                tag = "集体"
            }
            RULE_LEVEL_PERSONAL, 3 -> {
                tag = "个人"
            }
        }
        if (!TextUtils.isEmpty(tag)) {
            mTvTaskTag.visibility = VISIBLE
            mTvTaskTag.text = tag
        } else {
            mTvTaskTag.visibility = GONE
        }
    }

    companion object {
        const val RULE_LEVEL_GROUP = 1

        const val RULE_LEVEL_PERSONAL = 2

        const val ACTIVITY_TYPE_PROGRESS = 5

        const val ACTIVITY_TYPE_CONSECUTIVE = 6
    }

}
