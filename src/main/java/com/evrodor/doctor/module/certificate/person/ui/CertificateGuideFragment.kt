/*
 * Shows the certificate guide layout through view binding and gives its title view an
 * edge-gradient background once the content view exists.
 */
package com.evrodor.doctor.module.certificate.person.ui

import android.view.View
import com.evrodor.doctor.R
import app.binding.CertificateGuideBinding as FragmentDoctorCertificateGuideBinding
import com.evrodor.doctor.kotlin.ext.ViewBindingFragment
import app.certificate.ui.GradientEdgeDrawable

internal class CertificateGuideFragment : ViewBindingFragment<FragmentDoctorCertificateGuideBinding>(R.layout.fragment_doctor_certificate_guide, FragmentDoctorCertificateGuideBinding::bind) {

    override fun onContentViewCreated(view: View?) {
        viewBinding.certTitle.background = GradientEdgeDrawable()
    }

    override fun onResume() {
        super.onResume()
        // Sets the host title again on every resume, so returning to this fragment brings back the
        // certificate title.
        requireActivity().setTitle(R.string.doctor_certificate_title)
    }
}
