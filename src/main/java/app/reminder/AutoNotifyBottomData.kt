package app.reminder

import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes

/**
 * selectedCount2 only seeds the base count. Equality and toString use it, not the live
 * selectedCount.
 */
data class AutoNotifyBottomData(
    override val reminderStatus: ReminderStatus,
    override val remindersTypes: RemindersTypes,
    val iconRes: Int,
    var sendDate: String,
    val selectedCount2: Int
): ReminderViewData(reminderStatus, remindersTypes, selectedCount2) {
    override fun toString(): String =
        "SendNotifyAutoBottomViewData(reminderStatus=" + reminderStatus + ", remindersTypes=" + remindersTypes +
            ", iconRes=" + iconRes + ", sendDate=" + sendDate + ", selectedCount=" + selectedCount2 + ")"
}
