/*
 * Page status for a user whose current hospital is not yet joined. Its button opens the outpatient
 * home and then removes the guidance path.
 */
package app.guidance

import app.ext.getString3
import app.router.OutpatientCertificateRouter
import app.session.UserSession
import com.evrodor.doctor.R

object HospitalUnjoinedStatus : PageStatus("门诊未加入") {

    override fun createContent(): PageStatusContent {
        // If there is no current hospital, the message is formatted with an empty hospital name.
        return PageStatusContent(
            R.drawable.icon_hospital_unjoin,
            getString3(R.string.hospital_unjoin).format(UserSession.instance.user.currentHospital?.hospitalName ?: ""),
            getString3(R.string.apply_join_hospital)
        ) { activity, handler ->
            OutpatientCertificateRouter.openOutpatientHome(activity)
            // Removal is skipped when no handler is passed.
            handler?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }
    }
}
