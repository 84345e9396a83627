package app.access

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.router.OutpatientCertificateRouter
import app.router.PersonCertificateRouter
import app.router.UserRouter
import com.evrodor.doctor.R

/**
 * Shown by checkNavPermission when the user lacks the step that accessType needs. The message names
 * that step and the positive button opens the page where it is done.
 */
class AccessDialog(context: Context, private val accessType: AccessType) : DialogFragment() {

    private val message: String = context.getString(
        when (accessType) {
            CertAccess -> R.string.home_user_cert_open_prompt
            HospitalJoinAccess -> R.string.home_hospital_join_open_prompt
            BindZjsAccess -> R.string.home_bind_zjs_prompt
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.go_done) { _, _ -> openAccessPage(requireContext()) }
            .create()
    }

    private fun openAccessPage(context: Context) {
        when (accessType) {
            CertAccess -> PersonCertificateRouter.openPersonHome(context)
            HospitalJoinAccess -> OutpatientCertificateRouter.openOutpatientHome(context)
            BindZjsAccess -> UserRouter.openBindExpertWithAuth(context, false)
        }
    }
}
