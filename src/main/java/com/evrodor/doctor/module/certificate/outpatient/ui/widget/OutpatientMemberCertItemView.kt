/*
 * Shows whether the current member has joined the outpatient clinic and drives the apply flow
 * through a view model created in its own ViewModelStore. On attach, three observers subscribe to
 * the view model's join, admin and verify data on the tree's lifecycle owner, and the view
 * registers for lifecycle callbacks; detaching removes all of these. Tapping the row calls
 * startApply. Admin data arriving opens a confirmation dialog whose OK button calls submitApply. A
 * successful join or verify result redraws the row from UserSession flags, while a failure shows a
 * toast.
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
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import app.ext.getColor
import app.session.UserSession
import app.util3.ToastUtils.showShortToast

/**
 * Shows the member's state of joining the outpatient clinic.
 */
class OutpatientMemberCertItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Remembered so that detach unregisters from the lifecycle used at attach; it is null if the
     * tree had no owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    // VM
    private val viewModel =
        ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())[CertificateViewModel::class.java]

    /**
     * On success the row is rebuilt from the session user, not from the response, which carries no
     * data.
     */
    private val joinObserver = Observer<DMutableLiveData.Data<Void>> { data ->
        if (data.isSuccess) {
            refreshCertState()
        } else {
            showShortToast(data.errorMsg)
        }
    }

    /**
     * A failed admin lookup still opens the dialog, just with an empty name in its message.
     */
    private val adminObserver = Observer<DMutableLiveData.Data<GetAdmin>> { data ->
        if (data.isSuccessDataNotNull) {
            val realName: String = data.data!!.realName
            showApplyDialog(realName)
        } else {
            showApplyDialog("")
        }
    }

    /**
     * Handled the same way as join results.
     */
    private val verifyObserver = Observer<DMutableLiveData.Data<Void>> { data ->
        if (data.isSuccess) {
            refreshCertState()
        } else {
            showShortToast(data.errorMsg)
        }
    }

    @JvmField
    val admissionWidget: AdmissionItemWidget

    init {
        orientation = VERTICAL
        // Inflation puts the layout's children under this view, and requireViewById throws if
        // aiw_apply_join is missing.
        inflate(context, R.layout.outpatient_member_cert_item_layout, this)

        admissionWidget = requireViewById<AdmissionItemWidget>(R.id.aiw_apply_join)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on each resume, and once at attach if the owner is already resumed, because an
        // added lifecycle observer receives the events up to the current state.
        viewModel.refresh()
    }

    private fun onApplyClick(view: View) {
        // This only starts the request; the dialog appears later, through adminObserver.
        viewModel.startApply()
    }

    private val applyClickListener = OnClickListener { view -> onApplyClick(view) }

    /**
     * Public; in this file it is called by the join and verify observers. Branch order matters: a
     * user whose own certificate has not passed gets the disabled apply button even if a join flag
     * is set.
     */
    fun refreshCertState() {
        if (!UserSession.getInstance().user.isCertPassed) {
            // Applying is only possible once the user's own certificate has passed
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.go_apply)
            // A flat gray colour instead of a gradient, together with the null listener, shows
            // that applying is unavailable.
            admissionWidget.setButtonColor(getColor(R.color.gray_dee1ea))
            admissionWidget.setOnClickListener(null)
        } else if (UserSession.getInstance().user.isHospitalJoinPass) {
            admissionWidget.setCertTagText(R.string.text_label_has_join)
            admissionWidget.setCertTagTextColor(getColor(R.color.green_07b178))
            admissionWidget.setCertTagBgColor(getColor(R.color.green_e5ffee))
            admissionWidget.setCertTagVisible(View.VISIBLE)
            // INVISIBLE keeps the button's space, so the row layout stays the same across states.
            admissionWidget.setButtonVisible(View.INVISIBLE)
            admissionWidget.setOnClickListener(null)
        } else if (UserSession.getInstance().user.isHospitalJoinVerifying) {
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.under_review)
            // The theme gradient at 28% opacity marks the review as pending, and the listener is
            // cleared.
            admissionWidget.setButtonGradient(
                withAlpha(getColor(R.color.theme_color), 0.28f),
                withAlpha(getColor(R.color.theme_secondary_color), 0.28f)
            )
            admissionWidget.setOnClickListener(null)
        } else if (UserSession.getInstance().user.isHospitalJoinFail) {
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.resubmit)
            admissionWidget.setButtonGradient(
                getColor(R.color.red_ff8c1a),
                getColor(R.color.yellow_ffa01a)
            )
            // A failed join can be applied for again through the same listener as a first
            // application.
            admissionWidget.setOnClickListener(applyClickListener)
        } else {
            // Default for users whose certificate has passed and who have no join state flagged.
            admissionWidget.setCertTagVisible(View.INVISIBLE)
            admissionWidget.setButtonVisible(View.VISIBLE)
            admissionWidget.setButtonText(R.string.go_apply)
            admissionWidget.setButtonGradient(
                getColor(R.color.theme_color),
                getColor(R.color.theme_secondary_color)
            )
            admissionWidget.setOnClickListener(applyClickListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        this.lifecycleOwner = lifecycleOwner
        if (lifecycleOwner != null) {
            // The ?. calls skip any source the view model leaves null; each observer then runs
            // only while the owner is at least started.
            viewModel.joinData?.observe(lifecycleOwner, joinObserver)
            viewModel.adminData?.observe(lifecycleOwner, adminObserver)
            viewModel.verifyData?.observe(lifecycleOwner, verifyObserver)
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same three observers and the lifecycle registration added on attach.
        viewModel.joinData?.removeObserver(joinObserver)
        viewModel.adminData?.removeObserver(adminObserver)
        viewModel.verifyData?.removeObserver(verifyObserver)
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    fun showApplyDialog(name: String) {
        // The name is inserted into a fixed message; an empty name leaves its slot empty.
        val content = "\u60a8\u5c06\u5411\u95e8\u8bca\u8d85\u7ea7\u7ba1\u7406\u5458\u201c$name\u201d\n\u63d0\u4ea4\u52a0\u5165\u95e8\u8bca\u7533\u8bf7"
        // The builder sets the message, the button labels and styles, and lets the back key close
        // the dialog.
        val dialog =
            MessageDialog.MessageBuilder(context).setMessage(content).setTextAppearance(R.style.SimpleTextDialog_Apply_Message)
                .setCancelLabelRes(R.string.cancel).setCancelButtonStyle(R.style.SimpleTextDialog_Apply_ButtonGay)
                .setOkLabelRes(R.string.submit_apply).setOkButtonStyle(R.style.SimpleTextDialog_Apply_ButtonTheme)
                .setAllowCloseByKeyCodeBack(true).setListener(object : SimpleAlertDialog.DialogListener() {
                    override fun onOkClick(): Boolean {
                        // Submits the application, then returns the base listener's result.
                        viewModel.submitApply()
                        return super.onOkClick()
                    }
                }).build()
        dialog.show()
    }

}
