/*
 * A three-grid form for uploading clinic qualification images, resubmitting them after a
 * rejection, and getting them audited. On start it builds the grids for image types 1, 3 and 4 and
 * asks the view model for the current audit record and for one sample image per type. A rejected
 * record fills the grids and imageMap from the server and locks them until the user taps the
 * button to refill. Submitting gathers every grid's paths into imageMap, uploads them, maps the
 * uploaded paths back per type in the same map order, and posts the audit files.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.fragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.evrodor.common.util.ResUtils
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.FontSpan
import com.evrodor.doctor.R
import app.binding.FragmentUploadClinicCertificationsStep2Binding
import com.evrodor.doctor.module.base.service.certificate.model.AuditStatus
import com.evrodor.doctor.module.base.service.certificate.model.CertificationQualificationAuditInfo
import com.evrodor.doctor.module.base.service.certificate.model.QualificationAuditFile
import com.evrodor.doctor.module.base.service.certificate.param.QualificationAuditFileParam
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.BaseUploadClinicCertificationsFragment
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView
import app.ext.toastError
import app.ext.withLoading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.license.OptionalAmount
import photo.PhotoItem
import dm.ScreenUtil

// Image types: 1 = qualification certificate, 3 = promotional image, 4 = business licence
class UploadClinicCertificationsStep2Fragment() :
    BaseUploadClinicCertificationsFragment<FragmentUploadClinicCertificationsStep2Binding>(
        R.layout.fragment_upload_clinic_certifications_step2,
        FragmentUploadClinicCertificationsStep2Binding::bind
    ) {
    /**
     * Type of the grid whose picker was opened last; set by each grid's listener before pickImages
     * so refreshImageGrid knows where to add the picked paths. 0 matches no grid.
     */
    private var currentImageType: Int = 0
    /**
     * Holds REJECTED only while a rejected record is shown and not yet unlocked; this makes the
     * submit button act as a refill switch instead of submitting.
     */
    private var auditStatus: Int = AuditStatus.DEFAULT.value
    /**
     * Image paths keyed by image type. It is filled from the server on rejection, overwritten by
     * collectImagePaths, and rewritten with uploaded paths by toAuditFileParam.
     */
    private val imageMap = HashMap<Int, List<String>>()


    /**
     * The grids and their listeners are set up before the flows start, because the rejected-record
     * handler writes into the grids and locks them.
     */
    override fun initData() {
        initImageGrids()
        observeLiveData()
    }

    override fun onImagePathsSelected(imgPath: List<String>) {
        refreshImageGrid(imgPath)
    }

    /**
     * Routed by the explicit imageType, not by currentImageType. Only type 1 changes whether
     * submit is enabled, since it is the one required grid.
     */
    override fun onImageResult(imageType: Int, list: ArrayList<PhotoItem>?) {
        super.onImageResult(imageType, list)
        when (imageType) {
            1 -> {
                binding.itemQualificationCert.loadPhotos(list)
                updateSubmitEnabled()
            }
            3 -> binding.itemPromotional.loadPhotos(list)
            4 -> binding.itemLicenseCert.loadPhotos(list)
        }
    }

    /**
     * Every grid's onCountChanged records its type and then opens the picker for that type.
     * onImagesCleared only records the type. Only the type 1 grid re-checks submit enablement when
     * an image is clicked.
     */
    private fun initImageGrids() {
        binding.apply {
            itemQualificationCert.apply {
                setTitle("门诊资质证书")
                    .setDescription(
                        buildStyledTitle(
                            R.string.vaccination_function_required,
                            R.string.vaccination_qualification_documents
                        )
                    )
                    .setRequired(true)
                    .setEditable(true)
                    .setImageGridViewClickEvent(object :
                        CertificateImgGridView.OnImageChangeListener {
                        override fun onCountChanged(count: Int) {
                            currentImageType = 1
                            pickImages(count, 1)
                        }
                        override fun onImagesCleared() { currentImageType = 1 }
                        override fun onImageClick(path: String?) = updateSubmitEnabled()
                        override fun onListChanged(list: List<OptionalAmount>?) = Unit
                    })
            }
            itemPromotional.apply {
                setTitle("门诊宣传图")
                    .setDescription(
                        buildStyledTitle(
                            R.string.clinic_recognition_suggestion,
                            R.string.capture_panoramic_with_sign
                        )
                    )
                    .setRequired(false)
                    .setEditable(true)
                    .setImageGridViewClickEvent(object :
                        CertificateImgGridView.OnImageChangeListener {
                        override fun onCountChanged(count: Int) {
                            currentImageType = 3
                            pickImages(count, 3)
                        }
                        override fun onImagesCleared() { currentImageType = 3 }
                        override fun onImageClick(path: String?) = Unit
                        override fun onListChanged(list: List<OptionalAmount>?) = Unit
                    })
            }
            itemLicenseCert.apply {
                setTitle("营业执照/组织机构代码证")
                    .setRequired(false)
                    .setEditable(true)
                    .setImageGridViewClickEvent(object :
                        CertificateImgGridView.OnImageChangeListener {
                        override fun onCountChanged(count: Int) {
                            currentImageType = 4
                            pickImages(count, 4)
                        }
                        override fun onImagesCleared() { currentImageType = 4 }
                        override fun onImageClick(path: String?) = Unit
                        override fun onListChanged(list: List<OptionalAmount>?) = Unit
                    })
            }
            telContactGroup.setOnClickListener { onContactClick() }
            backBtn.setOnClickListener { onBackClick() }
            submitBtn.setOnClickListener { onSubmitOrResetClick() }
        }
    }

    /**
     * Bolds only the content part. For example, with a 3-character title and a 5-character
     * content, the span runs from 3 to 8. Returns an immutable copy.
     */
    private fun buildStyledTitle(@StringRes titleRes: Int, @StringRes contentRes: Int): SpannedString {
        val fontFamilySpan = FontSpan(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        val title = ResUtils.getString(titleRes)
        val content = ResUtils.getString(contentRes)
        val builder = SpannableStringBuilder()
        // append returns the builder, so its length here is the title length, which is where the
        // bold span starts.
        val start = builder.append(title).length
        builder.append(content)
        builder.setSpan(
            fontFamilySpan,
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannedString(builder)
    }

    /**
     * Starts four flows in lifecycleScope: the audit record and one sample image each for types 1,
     * 3 and 4.
     */
    private fun observeLiveData() {
        viewModel.queryQualificationAudit()
            .onEach {
                // A failed result or a null record skips everything here, including the enablement
                // check.
                it.getOrNull()?.let { info ->
                    if (info.auditStatus == AuditStatus.REJECTED.value) {
                        auditStatus = info.auditStatus
                        showRejectedTip(info)
                        updateSubmitButtonText()
                        // Clears any earlier entries first. Every file type the server returns is
                        // kept, not just 1, 3 and 4, so those extra types are uploaded and
                        // submitted again later.
                        imageMap.clear()
                        info.file.map { file ->
                            file.type to file.imgUrls.toMutableList()
                        }.let {
                            imageMap.apply {
                                putAll(it)
                            }
                        }
                        binding.run {
                            itemQualificationCert.setImageUrlList(imageMap[1])
                            itemPromotional.setImageUrlList(imageMap[3])
                            itemLicenseCert.setImageUrlList(imageMap[4])
                        }

                        // The rejected images are shown read-only until enterResubmitMode unlocks
                        // them.
                        setGridsEnabled(false)
                    }
                    updateSubmitEnabled()
                }
            }
            .onCompletion {
                // Runs when the flow ends for any reason, so the empty placeholder is hidden after
                // a failure too.
                binding.emptyView.visibility = View.GONE
            }
            .launchIn(lifecycleScope)


        // On failure the sample is set to null, which clears it instead of leaving an old one.
        viewModel.querySampleById(1).onEach { result ->
            result.onSuccess {
                binding.itemQualificationCert.setExampleClickImage(it)
            }

            result.onFailure {
                binding.itemQualificationCert.setExampleClickImage(null)
            }
        }.launchIn(lifecycleScope)

        viewModel.querySampleById(3).onEach { result ->
            result.onSuccess {
                binding.itemPromotional.setExampleClickImage(it)
            }

            result.onFailure {
                binding.itemPromotional.setExampleClickImage(null)
            }
        }.launchIn(lifecycleScope)

        viewModel.querySampleById(4).onEach { result ->
            result.onSuccess {
                binding.itemLicenseCert.setExampleClickImage(it)
            }

            result.onFailure {
                binding.itemLicenseCert.setExampleClickImage(null)
            }
        }.launchIn(lifecycleScope)
    }

    private fun onContactClick() {
        contactByPhone()
    }

    private fun onBackClick() {
        finishPage()
    }

    /**
     * In the rejected state, the first tap only unlocks editing and switches the button to submit.
     * A later tap submits.
     */
    private fun onSubmitOrResetClick() {
        if (auditStatus == AuditStatus.REJECTED.value) {
            enterResubmitMode()
            // The status is reset before updateSubmitButtonText, so that method applies the
            // non-rejected text and back-button visibility.
            auditStatus = AuditStatus.DEFAULT.value
            updateSubmitButtonText()
        } else {
            submitQualification()
        }
    }

    private fun enterResubmitMode() {
        hideFailureTip()
        setGridsEnabled(true)
        binding.backBtn.visibility = View.GONE
    }

    /**
     * If all grids are empty, nothing is sent and no message is shown.
     */
    private fun submitQualification() {
        val imagePathList = collectImagePaths()
        if (imagePathList.isNotEmpty()) {
            viewModel.uploadImageList(imagePathList)
                .withLoading(this)
                .onEach { result ->
                    result.onSuccess { uploadImagePathList ->
                        viewModel.submitAuditFiles(toAuditFileParam(uploadImagePathList))
                            .onEach { submitResult ->
                                submitResult.onSuccess { showSubmitSuccess() }
                                // Runs after onSuccess and only shows an error for a failed
                                // result.
                                submitResult.toastError()
                            }
                            .launchIn(lifecycleScope)
                    }
                    // Upload failures are toasted here. Audit submission only starts after a
                    // successful upload.
                    result.toastError()
                }
                .launchIn(lifecycleScope)
        }
    }

    // Replaces each type's local paths with the uploaded ones, consumed in map order
    private fun toAuditFileParam(list: List<String>): QualificationAuditFileParam {
        // One iterator over the uploaded paths is shared by all types. It works because
        // collectImagePaths flattened the same map in the same key order. For example, {1:[a,b],
        // 3:[c]} with uploads [u1,u2,u3] becomes {1:[u1,u2], 3:[u3]}. Missing uploads become empty
        // strings.
        val iterator = list.iterator()
        // Assigning to an existing key while looping over keys changes only values, not the map's
        // structure.
        imageMap.keys.forEach { type ->
            val size = imageMap[type]?.size ?: 0
            imageMap[type] = List(size) {
                if (iterator.hasNext()) iterator.next() else ""
            }
        }
        // Types with no images are dropped, so only non-empty types are sent to the server.
        return imageMap
            .filter {
                (it.value ?: emptyList()).isNotEmpty()
            }
            .map {
                QualificationAuditFile(it.key, it.value)
            }
            .let { QualificationAuditFileParam(it) }
    }

    /**
     * Reads the current list of each grid into imageMap, replacing any server-loaded list. A null
     * grid list becomes an empty entry. Other keys left from a rejected record stay in place.
     */
    private fun collectImagePaths(): List<String> {
        imageMap[1] =
            (binding.itemQualificationCert.getImageList() ?: emptyList()).toMutableList()
        imageMap[3] =
            (binding.itemPromotional.getImageList() ?: emptyList()).toMutableList()
        imageMap[4] =
            (binding.itemLicenseCert.getImageList() ?: emptyList()).toMutableList()
        // This flattening order is the order in which toAuditFileParam hands out uploaded paths.
        return imageMap.flatMap { it.value ?: emptyList() }
    }

    /**
     * The rejected state hides back and shows refill; any other state shows back and
     * submit-for-review.
     */
    private fun updateSubmitButtonText() {
        if (auditStatus == AuditStatus.REJECTED.value) {
            binding.backBtn.visibility = View.GONE
            binding.submitBtn.text = ResUtils.getString(R.string.refill)
        } else {
            binding.backBtn.visibility = View.VISIBLE
            binding.submitBtn.text = ResUtils.getString(R.string.submit_for_review)
        }
    }

    /**
     * Enablement depends only on the required type 1 grid; types 3 and 4 are optional.
     */
    private fun updateSubmitEnabled() {
        val enabled = !binding.itemQualificationCert.isImageListEmpty()
        binding.submitBtn.isEnabled = enabled
        if (enabled) {
            binding.submitBtn.setActiveStyle()
        } else {
            binding.submitBtn.setInactiveStyle()
        }
    }

    /**
     * Relies on currentImageType having been set by the listener that opened the picker. If it is
     * 0, the paths are dropped.
     */
    private fun refreshImageGrid(list: List<String>) {
        when (currentImageType) {
            1 -> {
                binding.itemQualificationCert.addImages(list)
                updateSubmitEnabled()
            }
            3 -> binding.itemPromotional.addImages(list)
            4 -> binding.itemLicenseCert.addImages(list)
        }
    }

    private fun setGridsEnabled(enabled: Boolean) {
        binding.itemQualificationCert.setEditable(enabled)
        binding.itemPromotional.setEditable(enabled)
        binding.itemLicenseCert.setEditable(enabled)
    }

    /**
     * Shows the container and the failure view, and writes the reason in quotes between two fixed
     * strings.
     */
    private fun showRejectedTip(info: CertificationQualificationAuditInfo) {
        binding.tipGroup.root.visibility = View.VISIBLE
        binding.tipGroup.viewFailureTip.visibility = View.VISIBLE
        SpanUtils.with(binding.tipGroup.reasonText)
            .append(ResUtils.getString(R.string.because))
            .append("“${info.reason}”")
            .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            .append(ResUtils.getString(R.string.clinic_qualification_rejected))
            .create()

        // The suggestion row, with an icon, appears only when the remark is not empty; otherwise
        // it is hidden so an earlier one can't stay visible.
        if (info.remark.isNotEmpty()) {
            binding.tipGroup.failureTipGroup.visibility = View.VISIBLE
            SpanUtils.with(binding.tipGroup.suggestionText)
                .appendImage(R.drawable.icon_yellow_tip, 2)
                .setMarginRight(ScreenUtil.getDimenPixelSize(R.dimen.dp_8))
                .append(ResUtils.getString(R.string.suggestion) + info.remark)
                .create()
        } else {
            binding.tipGroup.failureTipGroup.visibility = View.GONE
        }
    }

    /**
     * Hides the container and the failure view. The suggestion row's own visibility is left as it
     * is.
     */
    private fun hideFailureTip() {
        binding.tipGroup.root.visibility = View.GONE
        binding.tipGroup.viewFailureTip.visibility = View.GONE
    }

    /**
     * Called only after a successful submission, through showSubmitSuccess.
     */
    private fun showPendingTip() {
        binding.tipGroup.root.visibility = View.VISIBLE
        binding.tipGroup.tvOutpatientCertPostTip.visibility = View.VISIBLE
        SpanUtils.with(binding.tipGroup.tvOutpatientCertPostTip)
            .append(ResUtils.getString(R.string.clinic_qualification_received))
            .append(ResUtils.getString(R.string.review_result_notification))
            .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            .append(ResUtils.getString(R.string.review_notification_reminder))
            .create()
    }

    /**
     * Locks the grids and hides the bottom buttons, so the form cannot be edited or sent again
     * from this screen. It then scrolls to the top so the pending notice is visible.
     */
    private fun showSubmitSuccess() {
        setGridsEnabled(false)
        binding.bottomLayout.visibility = View.GONE
        showPendingTip()
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
