package app.reminder

/**
 * 发送提醒计划的参数
 */
data class SendReminderScheduleParams(
        val reminderStatus: ReminderStatus,        //提醒阶段
        val recommendTime: String?,     //提醒日期
        val reminderCount: Int,         //提醒次数
        val ignoreCount: Int            //忽略次数
)
