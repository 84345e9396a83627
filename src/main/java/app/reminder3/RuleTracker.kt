/*
 * Reports the remind_setrule_s exposure through a Context. The event is tagged with the
 * VaccinationTypes code of the given reminder type, or -1 when the type is not listed.
 */
package app.reminder3

import android.content.Context
import analytics2.reportExposureEvent
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes

/**
 * 接种规则的配置情况
 */
object RuleTracker {
    @JvmStatic
    fun trackRuleSet(
        context: Context,
        type: RemindersTypes
    ) {
        context.reportExposureEvent("remind_setrule_s") {
            type(VaccinationTypes.toCodeFromType(type))
        }
    }
}
