package com.evrodor.doctor.module.certificate.person.ui

import android.view.View
import com.evrodor.doctor.R
import com.evrodor.doctor.databinding.FragmentDoctorCertificateGuideBinding
import com.evrodor.doctor.kotlin.ext.ViewBindingFragment
import app.certificate.ui.GradientEdgeDrawable

internal class CertificateGuideFragment : ViewBindingFragment<FragmentDoctorCertificateGuideBinding>(R.layout.fragment_doctor_certificate_guide, FragmentDoctorCertificateGuideBinding::bind) {

    override fun onViewCreated3(view: View?) {
        // Set here because the binding is only available once the view exists.
        viewBinding.certTitle.background = GradientEdgeDrawable()
    }

    override fun onResume() {
        // Reapplied on every resume so the title returns when coming back to this fragment.
        super.onResume()
        setTitle(R.string.doctor_certificate_title)
    }
}
