/*
 * Shows the clinic agreement step: it loads the agreement audit record for `agreementSource`, then
 * either shows the submitted agreement read-only or lets the user upload agreement images.
 * `initView` starts `queryAgreementAuditInfo`. Each successful result is stored in
 * `hasSubmitAgreement` and `agreementAuditInfo`, and `refreshUi` then redraws four areas, each of
 * which branches on that shared flag. In edit mode, changes to the grid enable or disable submit,
 * and a successful upload queries the record again. In the rejected state, the re-edit button
 * clears the flag locally and redraws the page as editable.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import args.argument
import com.evrodor.common.util.SpanUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.databinding.FragmentUploadClinicCertificationsStep3Binding
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.certificate.model.AgreementAuditInfo
import com.evrodor.doctor.module.base.service.certificate.model.AuditStatus
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.BaseUploadClinicCertificationsFragment
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView
import dialog.AgreementDialog
import dialog.CertificateSampleDialog
import app.ext.bindLoading
import app.ext.findActivity
import app.ext.resColor
import app.ext.resDimen
import app.ext.resString
import app.ext.toastFailure
import image.CertificateImage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import media.MediaItem
import toast.ToastUtil
import tracking.ClickTracker
import tracking.TrackClick

/**
 * 线下接种点资质-协议
 *
 */
class UploadClinicCertificationsStep3Fragment :
    BaseUploadClinicCertificationsFragment<FragmentUploadClinicCertificationsStep3Binding>(R.layout.fragment_upload_clinic_certifications_step3, FragmentUploadClinicCertificationsStep3Binding::bind),
    CertificateImgGridView.OnImageChangeListener {

    /**
     * 协议的来源
     */
    private val agreementSource: Int by argument()

    /**
     * Copied from the server on each successful query. `modify` clears it locally, without a
     * server call, so that `refreshUi` switches the page back to edit mode.
     */
    private var hasSubmitAgreement = false

    /**
     * Holds the last successful query result and stays null until the first one arrives, so every
     * read goes through `?.`.
     */
    private var agreementAuditInfo: AgreementAuditInfo? = null

    /**
     * Called from the grid's add-image tile; the base class picker delivers its result to
     * `onImagesSelected` or `onImagePathsSelected`.
     */
    override fun onAddImageClick(type: Int) {
        openImagePicker(type)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Tapping the customer service view goes through `onNextClick`, which moves to the next
        // step.
        viewBinding.customerService.setOnClickListener {
            this.onNextClick(it)
        }
        queryAgreementAuditInfo()
    }

    /**
     * 查询协议资质数据
     */
    private fun queryAgreementAuditInfo() {
        // `onStart` puts the empty view into loading before the upstream runs.
        // `launchIn(lifecycleScope)` ties collection to the fragment's lifecycle.
        viewModel.queryAgreementAudit(agreementSource).onStart {
            viewBinding.emptyView.setLoadingStatus()
        }.onEach { result ->
            result.getOrNull()?.let {
                viewBinding.emptyView.setSuccessStatus()
                hasSubmitAgreement = it.hasSubmitAgreement
                agreementAuditInfo = it
                refreshUi()
            }
            result.exceptionOrNull()?.let {

                // A `ResponseThrowable` carries a server message to show; any other exception gets
                // a fixed generic message.
                if (it is ResponseThrowable) {
                    viewBinding.emptyView.setErrorStatus(it.errorMsg)
                } else {
                    viewBinding.emptyView.setErrorStatus("系统异常,请稍候重试")
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun refreshUi() {
        // The order matters: `updateUploadArea` refills the grid from `imgUrls` before
        // `updateSubmitBtn`, whose edit branch enables submit based on the grid's current images.
        updateAgreementInfo()
        updateTipReview()
        updateUploadArea()
        updateSubmitBtn()
    }

    /**
     * 配置审核提示
     */
    private fun updateTipReview() {
        if (hasSubmitAgreement) {
            viewBinding.tipReview.root.visibility = View.VISIBLE
            // Only PENDING_REVIEW and REJECTED set the tip's children. Any other status shows the
            // tip root with its children as they were last left.
            if (agreementAuditInfo?.auditStatus == AuditStatus.PENDING_REVIEW) {
                // 原审核提示
                viewBinding.tipReview.viewFailureTip.visibility = View.GONE
                viewBinding.tipReview.tvOutpatientCertPostTip.visibility = View.VISIBLE
                // 收到协议
                SpanUtils.with(viewBinding.tipReview.tvOutpatientCertPostTip)
                    .append(resString(R.string.clinic_qualification_received))
                    .append(resString(R.string.review_result_notification)).appendLine()
                    .append(resString(R.string.review_notification_reminder)).create()
            }

            if (agreementAuditInfo?.auditStatus == AuditStatus.REJECTED) {
                viewBinding.tipReview.viewFailureTip.visibility = View.VISIBLE
                viewBinding.tipReview.tvOutpatientCertPostTip.visibility = View.GONE
                // The rejection text is one resource string, then the reason wrapped in quotes,
                // then a second resource string.
                SpanUtils.with(viewBinding.tipReview.tvReason)
                    .append(resString(R.string.because))
                    .append("“${agreementAuditInfo?.reason}”").setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    .append(resString(R.string.clinic_qualification_rejected)).create()

                // A null or empty remark hides the suggestion group; otherwise the remark follows
                // a tip icon and the suggestion label.
                if (agreementAuditInfo?.remark.isNullOrEmpty().not()) {
                    viewBinding.tipReview.failureTipGroup.visibility = View.VISIBLE
                    SpanUtils.with(viewBinding.tipReview.tvSuggestion)
                        .appendImage(R.drawable.icon_yellow_tip, 2)
                        .appendSpace(resDimen(R.dimen.dp_8))
                        .append("${resString(R.string.suggestion)}${agreementAuditInfo?.remark}").create()
                } else {
                    viewBinding.tipReview.failureTipGroup.visibility = View.GONE
                }
            }
        } else {
            viewBinding.tipReview.root.visibility = View.GONE
        }
    }

    /**
     * 协议基础信息回显
     */
    private fun updateAgreementInfo() {
        if (hasSubmitAgreement) {
            viewBinding.agreementInfo.root.visibility = View.VISIBLE
            viewBinding.agreementInfo.email.setValue(agreementAuditInfo?.concatEmail)
            viewBinding.agreementInfo.legalRepresentative.setValue(agreementAuditInfo?.legalRepresentative)
            val contactHint = buildSpannedString {
                append("联系人")
                append("（业务代办人）")
                // "联系人" is three characters long, so index 3 starts the bracketed suffix, and only
                // that suffix is greyed, up to `length`.
                setSpan(ForegroundColorSpan(resColor(R.color.gray_C4C7D0)), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            viewBinding.agreementInfo.contact.setTitle(contactHint)
            viewBinding.agreementInfo.contact.setValue(agreementAuditInfo?.concat)
            viewBinding.agreementInfo.organizationAddress.setValue(agreementAuditInfo?.organizationAddress)
        } else {
            viewBinding.agreementInfo.root.visibility = View.GONE
        }
    }

    /**
     * 协议上传区域回显
     */
    private fun updateUploadArea() {
        // The grid is refilled from `imgUrls` on every refresh, or emptied when there is no record
        // yet. After `modify`, the server's images become the starting point for editing.
        viewBinding.agreementUpload.gridView.setImageUrlList(agreementAuditInfo?.imgUrls ?: listOf())

        if (hasSubmitAgreement) {
            viewBinding.agreementUpload.tvCheckExample.visibility = View.GONE
            viewBinding.agreementUpload.llUploadEmail.visibility = View.GONE
            viewBinding.agreementUpload.llUploadTip.visibility = View.GONE
            // Once submitted, the grid is read-only and the sample, email and upload hints are
            // hidden.
            viewBinding.agreementUpload.gridView.setEditable(false)
        } else {
            viewBinding.agreementUpload.gridView.setEditable(true)
            viewBinding.agreementUpload.tvCheckExample.visibility = View.VISIBLE
            viewBinding.agreementUpload.llUploadEmail.visibility = View.VISIBLE
            viewBinding.agreementUpload.llUploadTip.visibility = View.VISIBLE
            // Tapping the "入驻协议" link opens `AgreementDialog` for the same source. If no activity
            // is found, nothing happens.
            SpanUtils.with(viewBinding.agreementUpload.tvAgreement)
                .append("入驻协议").setForegroundColor(resColor(R.color.theme_text_color)).setClickSpan(ActionClickSpan(context) {
                    this.context?.findActivity()?.let {
                        AgreementDialog(it, agreementSource).show()
                    }
                })
                .append("已发送申请人的邮箱：\n ${agreementAuditInfo?.concatEmail}").create()
            // The grid's click listener and the sample link are wired only in edit mode.
            viewBinding.agreementUpload.gridView.setItemClickListener(this)
            viewBinding.agreementUpload.tvCheckExample.setOnClickListener {
                this.onSampleClick(it)
            }
        }
    }

    /**
     * Each change to the grid's image list re-checks whether submit should be enabled.
     */
    override fun onImageListChanged(imgPath: MutableList<CertificateImage>?) {
        updateSubmitState()
    }

    override fun onImagePathsSelected(imgPath: List<String>) {
        viewBinding.agreementUpload.gridView.addImagePaths(imgPath)
    }

    /**
     * The base class handles the selection first, then the chosen media items are appended to the
     * grid.
     */
    override fun onImagesSelected(type: Int, list: ArrayList<MediaItem>?) {
        super.onImagesSelected(type, list)
        viewBinding.agreementUpload.gridView.addImages(list)
    }

    /**
     * 配置提交按钮
     */
    private fun updateSubmitBtn() {
        // In submitted mode the resend link is hidden, and the bottom bar stays only for REJECTED,
        // where it offers re-editing.
        if (hasSubmitAgreement) {
            viewBinding.tvResendEmail.visibility = View.GONE
            if (agreementAuditInfo?.auditStatus == AuditStatus.REJECTED) {
                // In the rejected state the grid is read-only, so the re-edit button is always
                // enabled, whatever the grid holds.
                viewBinding.submit.enable()
                viewBinding.bottomSumbit.visibility = View.VISIBLE
                viewBinding.submit.setText(resString(R.string.re_editable))
                viewBinding.submit.setOnClickListener(modifyListener)
            } else {
                viewBinding.bottomSumbit.visibility = View.GONE
            }
        } else {
            // The button's enabled state is taken from the grid, which `updateUploadArea` has just
            // filled.
            updateSubmitState()
            viewBinding.bottomSumbit.visibility = View.VISIBLE
            viewBinding.tvResendEmail.visibility = View.VISIBLE
            viewBinding.submit.setOnClickListener(submitListener)
            viewBinding.submit.setText(resString(R.string.submit))
            // The resend link calls `submitStep` for this source with a loading indicator. It
            // shows a toast on success, and `toastFailure` is then called on every result.
            val sendSpan = ActionClickSpan(context) {
                viewModel.submitStep(agreementSource).bindLoading(this).onEach {
                    if (it.isSuccess) {
                        ToastUtil.show("入驻协议已成功发送")
                    }
                    it.toastFailure()
                }.launchIn(lifecycleScope)
            }
            SpanUtils.with(viewBinding.tvResendEmail).append("若没有收到协议邮件，点击这里").append("重新发送")
                .setForegroundColor(resColor(R.color.theme_color)).setClickSpan(sendSpan).create()
        }
    }

    /**
     * 点击提交协议
     */
    private val submitListener = View.OnClickListener {
        submit(it)
    }

    @TrackClick
    private fun submit(view: View) {
        ClickTracker.trackViewOnClick(view)
        // The paths are taken from the grid. An empty list stops with a toast before any request,
        // even though the button is normally disabled in that case.
        val images = viewBinding.agreementUpload.gridView.getImageList().map { it.path }.toMutableList()

        // 校验图片
        if (images.isEmpty()) {
            ToastUtil.show("请上传入驻协议图片")
            return
        }
        // After a successful upload, the record is queried again, so the server's state decides
        // whether the page switches to submitted mode.
        viewModel.uploadAgreementImageFiles(agreementSource, images).bindLoading(this).onEach {
            if (it.isSuccess) {
                ToastUtil.show("协议提交成功")
                queryAgreementAuditInfo()
            }
            it.toastFailure()
        }.launchIn(lifecycleScope)
    }

    /**
     * 点击修改协议
     */
    private val modifyListener = View.OnClickListener {
        modify(it)
    }

    @TrackClick
    private fun modify(view: View) {
        ClickTracker.trackViewOnClick(view)
        // Only local state changes here: `refreshUi` then shows the editable grid, the hints and
        // the submit listener, using the existing images.
        hasSubmitAgreement = false
        refreshUi()
    }

    /**
     * Submit is enabled only when the grid holds at least one image.
     */
    private fun updateSubmitState() {
        val images = viewBinding.agreementUpload.gridView.getImageList()
        if (images.isNotEmpty()) {
            viewBinding.submit.enable()
        } else {
            viewBinding.submit.disable()
        }
    }

    /**
     * 点击下一步
     */
    @TrackClick
    private fun onNextClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        goNextStep()
    }

    /****************************************************样例图片展示***********************************************/

    private fun showCertificateSampleDialog() {
        // A sample dialog is built only when the query succeeds with non-null info; failures go to
        // `toastFailure`.
        viewModel.querySampleInfo(1).bindLoading(this).onEach {
            if (it.isSuccess) {
                it.getOrNull()?.let { info ->
                    CertificateSampleDialog(context?.findActivity()).apply {
                        setSampleInfo(info)
                    }.show()
                }
            }
            it.toastFailure()
        }.launchIn(lifecycleScope)
    }

    /**
     * 点击示例
     */
    @TrackClick
    private fun onSampleClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        showCertificateSampleDialog()
    }

    /**
     * Tapping an image in the grid has no action on this page.
     */
    override fun onImageClick(urlStr: String?) {
    }

    /**
     * Clickable span used for both the agreement link and the resend link. Each tap is tracked
     * first, then the given action runs.
     */
    class ActionClickSpan(val context: Context?, val action: () -> Unit) :
        ClickableSpan() {
        @TrackClick
        override fun onClick(widget: View) {
            ClickTracker.trackViewOnClick(widget)
            action()
        }

        /**
         * Draws the link without an underline and in `theme_color`.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = resColor(R.color.theme_color)
        }
    }

    /**
     * Clearing the grid's images triggers no extra action here.
     */
    override fun onImagesCleared() {
    }
}
