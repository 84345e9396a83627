/*
 * View data for the overdue send bar, with remindersTypes fixed to OverdueVaccination. Equality
 * covers only reminderStatus and initialSelectedCount, not documents or the live count.
 */
package app.reminder

import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination

data class OverdueNotifyBottomData(
    override val reminderStatus: ReminderStatus,
    val initialSelectedCount: Int
): ReminderViewData(reminderStatus, OverdueVaccination, initialSelectedCount) {

    override fun toString(): String =
        "SendOverdueNotifyBottomViewData(reminderStatus=" + reminderStatus + ", selectedCount=" + initialSelectedCount + ")"
}
