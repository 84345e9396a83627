/*
 * Shows the administrator's outpatient certificate status in an inflated AdmissionItemWidget and
 * sends taps to the certificate upload screen. The view model comes from a ViewModelStore created
 * for each view, so it is not shared with the hosting screen. On attach, the view finds its tree's
 * lifecycle owner, subscribes to the certificate data and registers itself for lifecycle
 * callbacks, so each resume triggers a refresh; detaching undoes both. Successful, non-null
 * results pass through dataObserver into setOutpatientCertState, which picks one of five visual
 * states. If there is no lifecycle owner at attach time, nothing is subscribed and the widget
 * keeps its inflated appearance.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeLifecycleOwner
import certificate.CertificateViewModel
import app.text2.ColorAlphaUtil.withAlpha
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import app.ext.getColor
import app.ext.getString3 as getString
import app.router.OutpatientCertificateRouter
import app.session.UserSession

/**
 * Shows the outpatient qualification certificate state for the administrator.
 */
class OutpatientAdminCertItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Kept from attach so that detach unregisters from the same lifecycle; it stays null when the
     * view tree had no owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    // VM
    private val viewModel =
        ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())[CertificateViewModel::class.java]

    private var certInfo: HospitalCertInfoEntity? = null

    /**
     * Failed or empty results are ignored, so the widget keeps the state it last showed; the
     * isSuccessDataNotNull check is what makes the !! below hold.
     */
    private val dataObserver = Observer<DMutableLiveData.Data<HospitalCertInfoEntity>> { data ->
        if (data.isSuccessDataNotNull) {
            setOutpatientCertState(data.data!!)
        }
    }

    /**
     * Exposed as a plain Java field, so callers reach the row widget directly.
     */
    @JvmField
    val admissionWidget: AdmissionItemWidget


    init {
        orientation = VERTICAL
        // Inflating with this view as root puts the layout's children under it, so requireViewById
        // below finds aiw_outpatient or throws if the layout lacks it.
        inflate(context, R.layout.outpatient_admin_cert_item_layout, this)

        admissionWidget = requireViewById<AdmissionItemWidget>(R.id.aiw_outpatient)

    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume of the owner. It also runs once right after addObserver in
        // onAttachedToWindow if the owner is already resumed, because an added lifecycle observer
        // receives the events up to the current state.
        viewModel.refreshCertInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        this.lifecycleOwner = lifecycleOwner
        if (lifecycleOwner != null) {
            // When certData is null no updates arrive and the view stays in its inflated state.
            viewModel.certData?.observe(lifecycleOwner, dataObserver)
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Mirrors the registrations in onAttachedToWindow, so a detached view stops getting data
        // and resume callbacks.
        viewModel.certData?.removeObserver(dataObserver)
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    /**
     * Shared by every clickable state; the tapped view plays no part in opening the upload screen.
     */
    private val clickListener = OnClickListener { view -> openCertificate(context, view) }

    private fun openCertificate(context: Context, view: View) {
        OutpatientCertificateRouter.openOutpatientUpload(context)
    }

    /**
     * Branches are checked in the order pass, verifying, fail, agreement not uploaded, then a
     * default that also covers null. For example, an entry with isPass true shows as certified
     * whatever its other flags are.
     */
    private fun setOutpatientCertState(certInfo: HospitalCertInfoEntity?) {
        this.certInfo = certInfo
        if (certInfo != null && certInfo.isPass) {
            admissionWidget.setButtonText(R.string.text_label_has_cert)
            admissionWidget.setCertTagText(R.string.text_label_has_cert)
            admissionWidget.setCertTagTextColor(getColor(R.color.yellow_a47616))
            admissionWidget.setCertTagBgColor(getColor(R.color.yellow_ffebc1))
            admissionWidget.setCertTagVisible(View.VISIBLE)
            // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
            // between states.
            admissionWidget.setButtonVisible(View.INVISIBLE)
            admissionWidget.setDescText(getString(R.string.outpatient_qualification_certification_tip))
            // The certified and under-review states clear the listener, so tapping the row does
            // nothing.
            admissionWidget.setOnClickListener(null)
        } else if (certInfo != null && certInfo.isVerifying) {
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.under_review)
            admissionWidget.setDescText(getString(R.string.outpatient_qualification_certification_tip))
            // The theme gradient at 28% opacity marks the button as inactive while the review is
            // pending.
            admissionWidget.setButtonGradient(
                withAlpha(getColor(R.color.theme_color), 0.28f),
                withAlpha(getColor(R.color.theme_secondary_color), 0.28f)
            )
            admissionWidget.setOnClickListener(null)
        } else if (certInfo != null && certInfo.isFail) {
            // Whether the certificate was uploaded by the current user
            val isSelfUpload = certInfo.userId == UserSession.getInstance().user.userId
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setDescText(getString(R.string.outpatient_qualification_certification_tip))
            // The uploader gets a resubmit button in warning colours, and any other admin sees the
            // default action in theme colours; both open the upload screen.
            if (isSelfUpload) {
                admissionWidget.setButtonText(R.string.resubmit)
                admissionWidget.setButtonGradient(
                    getColor(R.color.red_ff8c1a),
                    getColor(R.color.yellow_ffa01a)
                )
            } else {
                admissionWidget.setButtonText(R.string.go_done)
                admissionWidget.setButtonGradient(
                    getColor(R.color.theme_color),
                    getColor(R.color.theme_secondary_color)
                )
            }
            admissionWidget.setOnClickListener(clickListener)
        } else if (certInfo != null && certInfo.isAgreementNotUploaded) {
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.go_upload)
            // Only this state replaces the description with the agreement-upload prompt.
            admissionWidget.setDescText(getString(R.string.certificate_upload_agreement_prompt))
            admissionWidget.setButtonGradient(
                getColor(R.color.theme_color),
                getColor(R.color.theme_secondary_color)
            )
            admissionWidget.setOnClickListener(clickListener)
        } else {
            // Reached for null info and for any entry that none of the flags above match.
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.go_done)
            admissionWidget.setDescText(getString(R.string.outpatient_qualification_certification_tip))
            admissionWidget.setButtonGradient(
                getColor(R.color.theme_color),
                getColor(R.color.theme_secondary_color)
            )
            admissionWidget.setOnClickListener(clickListener)
        }
    }

}
