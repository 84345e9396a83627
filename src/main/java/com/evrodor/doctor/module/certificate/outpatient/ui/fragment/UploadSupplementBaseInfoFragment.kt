/*
 * Supplementary base-info upload screen built on the shared clinic base-info view. The first list
 * item is swapped for a plain-text clinic name, and the submit button is enabled only once the
 * data, apart from the business code, is complete. Submitting sends the supplementary agreement.
 * On success it notifies the ActivityHost and shows a toast.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.fragment

import android.view.View
import com.evrodor.doctor.R
import app.binding.FragmentSupplementBaseInfoBinding
import com.evrodor.doctor.kotlin.ext.ViewBindingFragment
import com.evrodor.doctor.module.base.service.certificate.param.AgreementSource
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.ActivityHost
import app.ext.toastError
import app.ext.toastShort
import app.certification.item.CertificationBaseInfoItem
import app.certification.item.PlainTextItem
import app.session.UserSession
import tracking.ClickTracker
import tracking.TrackClick

/**
 * 补充信息上传
 */
class UploadSupplementBaseInfoFragment: ViewBindingFragment<FragmentSupplementBaseInfoBinding>(
    R.layout.fragment_supplement_base_info,
    FragmentSupplementBaseInfoBinding::bind
) {

    override fun onInflateView(contentView: View) {
        super.onInflateView(contentView)

        binding.clinicBaseInfoView.apply {
            titleVisible = true
            echoBaseInfo = false
            agreementSource = AgreementSource.SUPPLEMENTARY_AGREEMENT

            // The first item is replaced, so the list needs at least one entry. The new item shows
            // the current hospital's name from UserSession, which may be null, and ignores edits.
            itemListTransformer = { sourceItems: MutableList<CertificationBaseInfoItem<Any>> ->
                sourceItems[0] = CertificationBaseInfoItem(
                    name = "门诊名称",
                    valueProvider = { UserSession.getInstance().user.currentHospital?.hospitalName },
                    onValueChanged = { _, _ -> },
                    itemType = PlainTextItem
                )

                sourceItems
            }
            setDataCompletedCallback({ completed ->
                if (completed) {
                    binding.submitBtn.show()
                } else {
                    binding.submitBtn.fillIn()
                }
            }, { it.checkDataCompletedExcludeBizCode })
        }

        binding.submitBtn.setOnClickListener { v -> onNextClick(this, v) }
    }

    fun submitBaseInfo() {
        binding.clinicBaseInfoView.submitAgreement(true) {
            if (it.isSuccess) {
                // If no ActivityHost is found, the callback is skipped, but the success toast
                // still shows. That toast asks the user to sign the emailed agreement and upload a
                // photo of it.
                findHost(ActivityHost::class.java)?.onSubmitSuccess()

                "提交成功，协议已发放到您的邮箱，签署后请进行拍照上传".toastShort()
            }

            toastError(it)
        }
    }

    companion object  {

        @TrackClick
        @JvmStatic
        fun onNextClick(fragment: UploadSupplementBaseInfoFragment, v: View) {
            ClickTracker.trackViewOnClick(v)

            // Uses the same check as the button state, so on incomplete data a click only records
            // the tracking event.
            if (fragment.binding.clinicBaseInfoView.certificationBaseInfo.checkDataCompletedExcludeBizCode) {
                fragment.submitBaseInfo()
            }
        }
    }
}
