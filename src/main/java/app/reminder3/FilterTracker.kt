/*
 * Sends the vaccine-filter click event remindlist_filter_c. The reminder type is turned into its
 * numeric code, and the caller's sourceId is attached.
 */
package app.reminder3

import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import analytics.event.EventPacket

/**
 * 疫苗筛选
 */
object FilterTracker {

    /**
     * These type codes hold the same values as the matching VaccinationTypes constants. For
     * example, catch-up is 50 in both.
     */
    const val TYPE_BEFORE_VACCINATION = 10

    const val TYPE_CARE_AFTER = 20

    const val TYPE_INVALID_VACCINATION = 30

    const val TYPE_OVERDUE_VACCINATION = 40

    const val TYPE_CATCH_UP = 50

    @JvmStatic
    fun trackFilter(
        sourceId: Int,
        type: RemindersTypes
    ) {
        // The code comes from VaccinationTypes.toCodeFromType, so a reminder type it does not list
        // is sent as -1.
        EventPacket.obtainPlain("remindlist_filter_c")
            .type(VaccinationTypes.toCodeFromType(type))
            .put("sourceId", sourceId)
            .send()
    }

}
