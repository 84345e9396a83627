package app.reminder

import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes

/**
 * initialSelectedCount only seeds the base count. Equality and toString use it, not the live
 * selectedCount.
 */
data class AutoNotifyBottomData(
    override val reminderStatus: ReminderStatus,
    override val remindersTypes: RemindersTypes,
    val iconRes: Int,
    var sendDate: String,
    val initialSelectedCount: Int
): ReminderViewData(reminderStatus, remindersTypes, initialSelectedCount) {
    override fun toString(): String =
        "SendNotifyAutoBottomViewData(reminderStatus=" + reminderStatus + ", remindersTypes=" + remindersTypes +
            ", iconRes=" + iconRes + ", sendDate=" + sendDate + ", selectedCount=" + initialSelectedCount + ")"
}
