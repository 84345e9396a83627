/*
 * First step of the clinic certification upload. The clinic base-info view reports whether its
 * data is complete, and that report toggles the next button. A click on the button rechecks
 * completeness and then submits the agreement through the view. A successful result calls
 * onSubmitSuccess, and toastError receives every result.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.fragment

import android.view.View
import com.evrodor.doctor.R
import com.evrodor.doctor.databinding.FragmentUploadClinicCertificationsStep1Binding
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.BaseUploadClinicCertificationsFragment
import app.ext.toastError
import tracking.ClickTracker
import tracking.TrackClick

class UploadClinicCertificationsStep1Fragment : BaseUploadClinicCertificationsFragment<FragmentUploadClinicCertificationsStep1Binding>(
    R.layout.fragment_upload_clinic_certifications_step1,
    FragmentUploadClinicCertificationsStep1Binding::bind
) {

    override fun initViews() {
        // The button starts in its fillIn state until the view reports complete data.
        getBinding().nextBtn.fillIn()
        getBinding().nextBtn.setOnClickListener { v -> onNextClick(this, v) }
        getBinding().clinicBaseInfoView.apply {
            titleVisible = true
            bindEmptyView = getBinding().emptyView
            echoBaseInfo = true
            // The second lambda tells the view which completeness flag to watch; this step uses
            // the full checkDataCompleted.
            setDataCompletedCallback({ completed ->
               if (completed) {
                   getBinding().nextBtn.show()
               } else {
                   getBinding().nextBtn.fillIn()
               }
            }, { it.checkDataCompleted })
        }
    }

    fun submitBaseInfo() {
        getBinding().clinicBaseInfoView.submitAgreement(false) {
            if (it.isSuccess) {
                onSubmitSuccess();
            }
            // Runs for success and failure alike; on success it comes after onSubmitSuccess.
            toastError(it)
        }
    }

    companion object {

        @TrackClick
        @JvmStatic
        fun onNextClick(fragment: UploadClinicCertificationsStep1Fragment, v: View) {
            ClickTracker.trackViewOnClick(v)
            // Completeness is rechecked at click time, so on incomplete data a click only records
            // the tracking event.
            if (fragment.getBinding().clinicBaseInfoView.certificationBaseInfo.checkDataCompleted) {
                fragment.submitBaseInfo();
            }
        }

    }
}
