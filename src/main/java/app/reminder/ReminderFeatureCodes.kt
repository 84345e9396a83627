/*
 * Holds permission codes passed to PermissionResManager.hasPermission to gate the overdue send
 * bar.
 */
package app.reminder

object ReminderFeatureCodes {
    /**逾期提醒*/
    const val SEND_OVERDUE_FEATURE = "0110070104"
}
