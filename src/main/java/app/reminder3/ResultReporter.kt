/*
 * Sends the click event and the exposure event for the reminder result's check entry. Both carry
 * ReminderTracker.statusCode under sourceId, so NormalStatus becomes 10 and QuestionableStatus
 * becomes 20.
 */
package app.reminder3

import android.content.Context
import analytics2.reportExposureEvent
import analytics.event.EventPacket
import app.reminder.ReminderStatus

object ResultReporter {

    @JvmStatic
    fun reportStatus(
        status: ReminderStatus
    ) {
        EventPacket.obtainPlain("remindresult_tocheck_c")
            .put("sourceId", ReminderTracker.statusCode(status))
            .send()
    }

    @JvmStatic
    fun reportStatusExposure(
        context: Context,
        status: ReminderStatus
    ) {
        context.reportExposureEvent("remindresult_tocheck_s") {
            put("sourceId", ReminderTracker.statusCode(status))
        }
    }

}
