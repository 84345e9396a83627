/*
 * A bottom sheet that shows a clinic's base info as read-only, with a button to resend the
 * agreement and a button to edit it. Two containers act as the mode: modifyContainer is shown
 * while the info is read-only, and submitContainer is shown while it is editable. Resend calls
 * viewModel.submitStep(type) and collects its result in the dialog's lifecycleScope. The submit
 * button checks that the data is complete, then submit() sends it through the info view and
 * switches back to read-only on success.
 */
package app.certificate.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrodor.common.CommonActivity
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.certificate.param.AgreementSource
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.binding.DialogPreviewCertificationBaseInfoBinding
import app.ext.createLazy
import app.ext.findBaseActivity
import app.ext.getDimensionPixelSize
import app.ext.showBubbleAuto
import app.ext.toastError
import app.ext.toastShort
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import app.certificate.UploadClinicCertificationsViewModel

class PreviewCertificationBaseInfoDialog(
    context: Context,
    val type: Int
) : BottomSheetDialog(context, R.style.BottomSheetDialog_Transparent) {

    private lateinit var viewBinding: DialogPreviewCertificationBaseInfoBinding

    /**
     * The ViewModel gets its own new ViewModelStore, so it belongs to this dialog instance only
     * and is not shared with the hosting activity.
     */
    val viewModel by createLazy {
        ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(UploadClinicCertificationsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = DialogPreviewCertificationBaseInfoBinding.inflate(layoutInflater)
        // Setting the view-tree owner lets views inside the layout find this dialog's lifecycle,
        // the same one whose lifecycleScope collects the resend flow.
        viewBinding.root.setViewTreeLifecycleOwner(this)
        setContentView(viewBinding.root)

        super.onCreate(savedInstanceState)

        // The sheet cannot be hidden or dragged, so it can't be swiped away. Its height is capped
        // at 80% of the screen, for example 1600 px on a 2000 px screen.
        behavior.apply {
            isHideable = false
            isFitToContents = true
            maxHeight = (ResUtils.getScreenHeight() * 0.8f).roundToInt()
            halfExpandedRatio = 0.99f
            isDraggable = false
        }


        viewBinding.titleTipsIv.setOnClickListener {
            it.showBubbleAuto(context, "添加后自动生成协议", getDimensionPixelSize(R.dimen.dp_4))
        }

        viewBinding.clinicBaseInfoView.apply {
            setTitleVisible(false)

            setBindEmptyView(viewBinding.emptyView)
            setEchoBaseInfo(true)
            setItemEditable(false)
            agreementSource = AgreementSource.typeOf(type)
            // The first lambda enables or disables submitBtn whenever completeness changes. The
            // second reads each info object's checkDataCompleted flag.
            setDataCompletedCallbacks(
                { if (it) viewBinding.submitBtn.enable() else viewBinding.submitBtn.disable() },
                { it.checkDataCompleted }
            )

        }

        // The dialog opens in read-only mode.
        viewBinding.modifyContainer.visibility = View.VISIBLE
        viewBinding.submitContainer.visibility = View.GONE

        viewBinding.resendBtn.setOnClickListener {
            context.findBaseActivity<CommonActivity>()?.showLoading()
            // Loading is hidden on each emission before its result is handled. The result is then
            // passed on to toastError.
            viewModel.submitStep(type).onEach { result ->
                context.findBaseActivity<BaseActivity>()?.hideLoading()
                result.onSuccess {  //提交成功
                    "平台已重新发放协议到您的邮箱，请稍后注意查收".toastShort()
                }.toastError()
            }.launchIn(lifecycleScope)
        }
        viewBinding.modifyBtn.setOnClickListener {
            viewBinding.submitContainer.visibility = View.VISIBLE
            viewBinding.modifyContainer.visibility = View.GONE
            viewBinding.clinicBaseInfoView.setItemEditable(true)
        }
        viewBinding.submitBtn.setOnClickListener {
            viewBinding.clinicBaseInfoView.getCertificationBaseInfo().apply {
                // Completeness is checked again here, so incomplete data is never submitted.
                if (checkDataCompleted) {
                    submit()
                }
            }
        }

    }

    /**
     * Only on success does it return to read-only mode and lock the items again. The result is
     * then passed on to toastError.
     */
    fun submit() {
        viewBinding.clinicBaseInfoView.submitAgreement(true) {
            it.onSuccess {
                viewBinding.submitContainer.visibility = View.GONE
                viewBinding.modifyContainer.visibility = View.VISIBLE
                viewBinding.clinicBaseInfoView.setItemEditable(false)
                "平台已重新发放协议到您的邮箱，请稍后注意查收".toastShort()
            }.toastError()
        }

    }
}
