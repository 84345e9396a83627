/*
 * Page status for a hospital that is not yet settled. Its button opens the outpatient home and
 * removes the guidance path through the handler.
 */
package app.guidance

import app.ext.getString3
import app.router.OutpatientCertificateRouter
import com.evrodor.doctor.R

object HospitalUnsettledStatus : PageStatus("门诊未入驻") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            R.drawable.icon_hospital_unsettle,
            getString3(R.string.hospital_unsettle),
            getString3(R.string.apply_settle_hospital)
        ) { activity, handler ->
            OutpatientCertificateRouter.openOutpatientHome(activity)
            // Nothing is removed when handler is null.
            handler?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }
    }
}
