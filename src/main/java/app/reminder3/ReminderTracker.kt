/*
 * Records click and exposure events for reminder-list items, plus a click on the doubt reason.
 * Each event carries the VaccinationTypes code of the item's reminder type. It also maps a
 * ReminderStatus to a numeric status code, which ResultReporter reuses.
 */
package app.reminder3

import android.view.View
import analytics.event.EventPacket
import analytics2.reportClickEvent
import analytics2.reportExposureEvent
import app.reminder.ReminderStatus
import app.reminder.NormalStatus
import app.reminder.QuestionableStatus
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes

/**
 * 待接种活动点击统计
 */
object ReminderTracker {

    /**
     * These two codes are the only values statusCode returns. ResultReporter sends them under the
     * key sourceId.
     */
    const val STATUS_ACTIVE = 10

    const val STATUS_INACTIVE = 20

    /**
     * The when has no else branch, so it compiles only while it covers every ReminderStatus
     * subtype. A new subtype needs its own branch here.
     */
    @JvmStatic
    fun statusCode(status: ReminderStatus): Int {
        return when (status) {
            is NormalStatus -> STATUS_ACTIVE
            is QuestionableStatus -> STATUS_INACTIVE
        }
    }

    @JvmStatic
    fun trackDoubtReason(
        type: RemindersTypes
    ) {
        // Unlike the other methods here, this one takes no View or Context. It builds the plain
        // event and sends it straight away.
        EventPacket.obtainPlain("remindlist_doub_reason_c")
            .type(VaccinationTypes.toCodeFromType(type))
            .send()
    }

    /**
     * 待判活动点击
     */
    @JvmStatic
    fun clickDoubtItem(
        view: View,
        type: RemindersTypes
    ) {
        // The lambda only sets the type code; the View is passed to reportClickEvent. An unlisted
        // reminder type is reported as -1.
        view.reportClickEvent("remindlist_doubt_c") {
            type(VaccinationTypes.toCodeFromType(type))
        }
    }

    /**
     * 待接种活动点击
     */
    @JvmStatic
    fun clickNormalItem(
        view: View,
        type: RemindersTypes
    ) {
        view.reportClickEvent("remindlist_normal_c") {
            type(VaccinationTypes.toCodeFromType(type))
        }
    }

    /**
     * 待判活动可点击展示
     */
    @JvmStatic
    fun exposeDoubtItem(
        view: View,
        type: RemindersTypes
    ) {
        // The exposure events mirror the click events: the doubt item and the normal item each
        // have their own event name, with the same type code.
        view.reportExposureEvent("remindlist_doubt_s") {
            type(VaccinationTypes.toCodeFromType(type))
        }
    }

    /**
     * 待接种活动可点击展示
     */
    @JvmStatic
    fun exposeNormalItem(
        view: View,
        type: RemindersTypes
    ) {
        view.reportExposureEvent("remindlist_normal_s") {
            type(VaccinationTypes.toCodeFromType(type))
        }
    }

}
