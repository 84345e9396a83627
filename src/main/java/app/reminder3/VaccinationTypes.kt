/*
 * Maps reminder templates to fixed analytics codes 10 to 50. The template can be given either as
 * its raw type id or as a RemindersTypes instance. The trackers in this package call
 * toCodeFromType to fill each event's type field. Two home-screen click events are sent from here
 * too.
 */
package app.reminder3

import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.CareAfterCynelin
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import analytics.event.EventPacket

/**
 * 不同接种模版的Code
 */
object VaccinationTypes {

    const val TYPE_BEFORE_VACCINATION = 10

    const val TYPE_CARE_AFTER = 20

    const val TYPE_INVALID_VACCINATION = 30

    const val TYPE_OVERDUE_VACCINATION = 40

    const val TYPE_CATCH_UP = 50

    /**
     * Compares id against each model's type value in turn, and the first match wins. For example,
     * an id equal to CareAfterCynelin.type gives 20. An id that matches none of them gives -1.
     */
    @JvmStatic
    fun toCodeFromId(
        id: Int
    ): Int {
        return when (id) {
            BeforeVaccination.type -> TYPE_BEFORE_VACCINATION
            OverdueVaccination.type -> TYPE_OVERDUE_VACCINATION
            InvalidVaccination.type -> TYPE_INVALID_VACCINATION
            CareAfterCynelin.type -> TYPE_CARE_AFTER
            CatchUpImmunization.type -> TYPE_CATCH_UP
            else -> {
                -1
            }
        }
    }

    @JvmStatic
    fun toCodeFromType(
        type: RemindersTypes
    ): Int {
        // The checks are done by runtime class in the order written, so an object that matched two
        // branches would get the earlier one. Any other RemindersTypes gives -1.
        return when (type) {
            is BeforeVaccination -> TYPE_BEFORE_VACCINATION
            is OverdueVaccination -> TYPE_OVERDUE_VACCINATION
            is InvalidVaccination -> TYPE_INVALID_VACCINATION
            is CareAfterCynelin -> TYPE_CARE_AFTER
            is CatchUpImmunization -> TYPE_CATCH_UP
            else -> {
                -1
            }
        }
    }

    /**
     * Both home events are sent at once with no fields beyond their name.
     */
    @JvmStatic
    fun trackHomeCare() {
        EventPacket.obtainPlain("home_vacc_care_c").send()
    }

    @JvmStatic
    fun trackHomeRemind() {
        EventPacket.obtainPlain("home_vacc_remind_c").send()
    }

}
