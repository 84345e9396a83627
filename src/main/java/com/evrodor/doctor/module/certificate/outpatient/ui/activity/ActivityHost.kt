/*
 * Callbacks that an activity or fragment host exposes to the certification flow, plus a helper
 * that opens the service-call dialog from whichever host it is given.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.activity

import androidx.fragment.app.Fragment
import com.evrodor.common.widget.ServiceCallDialog
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.ext.findBaseActivity

interface ActivityHost {
    fun onBack()
    fun onSubmitSuccess()
    fun onFinish()

    object ActivityHostHelper {
        fun showServiceCall(fromHost: ActivityHost) {
            // A fragment host resolves through its activity. A detached fragment, or any other
            // kind of host, yields null, and then no dialog is shown.
            val baseActivity = when (fromHost) {
                is BaseActivity -> fromHost
                is Fragment -> fromHost.activity?.findBaseActivity()
                else -> null
            }
            baseActivity?.apply { ServiceCallDialog.showServiceCall(this) }
        }
    }
}
