/*
 * Singleton status with code 0, which is its index in ReminderStatus.all.
 */
package app.reminder

object NormalStatus : ReminderStatus(0, "正常名单")
