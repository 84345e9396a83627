/*
 * Base view data for the reminder bars: status, type and a mutable selection count, plus
 * documents, which stay null until assigned.
 */
package app.reminder

import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult

open class ReminderViewData(
    open val reminderStatus: ReminderStatus,
    open val remindersTypes: RemindersTypes,
    var selectedCount: Int,
) {
    var documents: List<ToBeNotifiedResult.Document>? = null
    /**
     * Neither method bounds the count; the holders treat zero or less as nothing selected.
     */
    fun incrementSelectedCount() {
        selectedCount++
    }

    fun decrementSelectedCount() {
        selectedCount--
    }
}
