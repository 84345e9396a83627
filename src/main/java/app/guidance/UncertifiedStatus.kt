/*
 * Page status for a doctor without personal certification, shown with the unjoined-hospital icon.
 * Its button opens the outpatient home and removes the guidance path when a handler is given.
 */
package app.guidance

import app.ext.getString3
import app.router.OutpatientCertificateRouter
import com.evrodor.doctor.R

object UncertifiedStatus : PageStatus("个人未认证") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            R.drawable.icon_hospital_unjoin,
            getString3(R.string.doctor_un_cert),
            getString3(R.string.go_done)
        ) { activity, handler ->
            OutpatientCertificateRouter.openOutpatientHome(activity)
            handler?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }
    }
}
