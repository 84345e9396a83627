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
class AccessDialog() : DialogFragment() {

    /**
     * The type is kept in the arguments, so the dialog that the fragment manager makes again after a
     * rotation shows the same step.
     */
    constructor(context: Context, accessType: AccessType) : this() {
        arguments = Bundle().apply { putInt(ARG_ACCESS_TYPE, ACCESS_TYPES.indexOf(accessType)) }
    }

    private val accessType: AccessType
        get() = ACCESS_TYPES[requireArguments().getInt(ARG_ACCESS_TYPE)]

    private val message: String
        get() = getString(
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

    private companion object {
        const val ARG_ACCESS_TYPE = "accessType"
        val ACCESS_TYPES = listOf(CertAccess, HospitalJoinAccess, BindZjsAccess)
    }
}
