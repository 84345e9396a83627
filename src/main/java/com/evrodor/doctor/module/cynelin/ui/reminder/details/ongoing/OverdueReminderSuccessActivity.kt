/*
 * Confirms a sent batch of reminders, using only the intent extras that start fills in. The status
 * picks which of the two counts is shown, and its opposite's label names the link back to the
 * list. The other links open the ignore list and the reminder records.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.SendOverdueReminderSuccessBinding
import app.ext.releaseBinding
import app.ext.viewInflator
import app.reminder.NormalStatus
import app.reminder.ReminderStatus
import app.router.CynelinRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity

/**
 * 提醒发送成功页：发送了多少条提醒，另一份名单里还剩多少人，以及去忽略名单、提醒记录的入口。
 */
class OverdueReminderSuccessActivity : FullUpActionBarActivity() {

    /**
     * The binding is built by the viewInflator delegate from this layout and the generated bind
     * function.
     */
    private val viewBinding by viewInflator(
        R.layout.activity_send_overdue_reminder_success,
        SendOverdueReminderSuccessBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        title = "发送成功"
        // A missing or mistyped status falls back to NormalStatus; every count extra falls back to
        // 0.
        val status = intent.getSerializableExtra(EXTRA_STATUS) as? ReminderStatus ?: NormalStatus
        // The list screen moves to the other page after this one opens, so the count shown is
        // the one still waiting there.
        val leftCount = intent.getIntExtra(
            if (status == NormalStatus) EXTRA_QUESTIONABLE_COUNT else EXTRA_NORMAL_COUNT, 0
        )
        viewBinding.reminderTipsTv.text = "已发送${intent.getIntExtra(EXTRA_REMINDER_COUNT, 0)}条提醒"
        // Example: with status NormalStatus, normalCount 5 and questionableCount 3, the link reads
        // 查看, then the opposite status's label, then （3人）.
        viewBinding.gotoDetailsTv.text = "查看${status.opposite.label}（${leftCount}人）"
        // Finishing goes back to the previous screen instead of opening a new details page.
        viewBinding.gotoDetailsTv.setOnClickListener { finish() }
        viewBinding.gotoIgnoreTv.text = "忽略名单（${intent.getIntExtra(EXTRA_IGNORE_COUNT, 0)}人）"
        viewBinding.gotoIgnoreTv.setOnClickListener { CynelinRouter.openRemindIgnoreList(this) }
        viewBinding.gotoRecordsTv.text = "提醒记录"
        viewBinding.gotoRecordsTv.setOnClickListener { CynelinRouter.openNextPlanOverdueExport(this) }
    }

    companion object {
        private const val EXTRA_IGNORE_COUNT = "ignoreCount"
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_NORMAL_COUNT = "normalCount"
        private const val EXTRA_QUESTIONABLE_COUNT = "questionableCount"
        private const val EXTRA_REMINDER_COUNT = "reminderCount"

        /**
         * The status goes in through putExtra and is read back in onCreate with
         * getSerializableExtra.
         */
        fun start(
            context: Context,
            ignoreCount: Int,
            status: ReminderStatus,
            normalCount: Int,
            questionableCount: Int,
            reminderCount: Int
        ) {
            context.startActivity(
                Intent(context, OverdueReminderSuccessActivity::class.java)
                    .putExtra(EXTRA_IGNORE_COUNT, ignoreCount)
                    .putExtra(EXTRA_STATUS, status)
                    .putExtra(EXTRA_NORMAL_COUNT, normalCount)
                    .putExtra(EXTRA_QUESTIONABLE_COUNT, questionableCount)
                    .putExtra(EXTRA_REMINDER_COUNT, reminderCount)
            )
        }
    }
}
