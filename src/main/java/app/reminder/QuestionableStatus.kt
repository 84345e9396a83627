/*
 * Singleton status with code 1: its index in ReminderStatus.all, and the opposite of NormalStatus.
 */
package app.reminder

object QuestionableStatus : ReminderStatus(1, "疑问名单")
