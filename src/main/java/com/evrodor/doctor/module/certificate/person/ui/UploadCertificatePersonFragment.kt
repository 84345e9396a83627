/*
 * Runs the screen where a user proves their personal qualification by uploading photos for one
 * certificate category. The categories are built in LicenseType order and split across two lists:
 * entries 0 to 5 go to methodOneList and entries 6 to 7 go to methodTwoList. Earlier audit
 * records, if any, prefill the name, the gender and the photos of the previously used category.
 * The current row, the current list and selectedPhotos are shared by the list callbacks, the
 * picker result and the submit path. Submitting uploads the selected photo files, then sends their
 * URLs with the hospital, region, name, gender and type through SampleViewModel, and the host
 * activity closes on success.
 */
package com.evrodor.doctor.module.certificate.person.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.doctor.module.base.ui.BaseFragment
import com.evrodor.common.util.KeyboardUtils
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.ServiceCallDialog
import com.evrodor.doctor.R
import app.binding.UploadPersonalCertificateBinding as FragmentUploadPersonalCertificateBinding
import com.evrodor.doctor.module.base.photopicker.PhotoPickFragment
import com.evrodor.doctor.module.base.photopicker.PhotoPreviewActivity
import com.evrodor.doctor.module.base.service.certificate.model.CertificateCategoryUpload
import com.evrodor.doctor.module.base.service.certificate.model.CertificateRecords
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo
import certificate.ui.CertificateCategoryAdapter
import certificate.ui.SampleImageAdapter
import certificate.CertificateViewModel
import certificate.SampleViewModel
import app.core.AppConstants
import app.dialog6.DialogFactory
import app.license.LicenseType
import app.media.BaseUploader
import app.media.PageRouter
import app.media.UploadHelper
import photopicker.PhotoItem
import app.session.UserSession
import app.util3.ToastUtils
import app.ext.LazyFragmentViewBindingProperty
import viewbinding.getFragmentContentView

class UploadCertificatePersonFragment : PhotoPickFragment(), View.OnClickListener {

    /**
     * 获取资质认证记录接口
     */
    private lateinit var recordViewModel: CertificateViewModel

    /**
     * 医院
     */
    private var hospitalId: Long? = null

    /**
     * 区域
     */
    private var regionId: Long? = null

    /**
     * 证件类型
     */
    private var type = 0

    /**
     * 样例label
     */
    private var sampleType = 0

    private var certificateRecords: CertificateRecords? = null

    private var realName: String? = null

    private var gender: AppConstants.Gender2? = null

    /**
     * observeViewModels must run first, because it assigns the lateinit view models that the next
     * calls use. hospitalId and regionId are read only when submitting, so setting them last here
     * is enough.
     */
    override fun initView(contentView: View) {
        super.initView(contentView)
        observeViewModels()
        initViews()
        recordViewModel.loadCertificateRecords()
        loadCategories()

        val currentHospital = UserSession.instance.user.currentHospital
        if (currentHospital != null) {
            hospitalId = currentHospital.hospitalId
            regionId = currentHospital.regionId
        }
    }

    private fun showRecords(records: CertificateRecords?) {
        // A name from the audit record takes precedence; with no record or no audited name, the
        // session user's name is used.
        realName = records?.auditRealName ?: UserSession.instance.user.realName
        binding.nameEt.setText(realName)

        val genderValue = records?.auditGender ?: UserSession.instance.user.gender
        // If fromValue yields null, the gender label is cleared and submit later asks the user to
        // choose a gender.
        gender = AppConstants.Gender2.fromValue(genderValue)
        binding.genderTv.text = gender?.label

        records?.certImgInfo?.let { certImgInfo ->
            val certType = certImgInfo.certType
            val rawUrls = certImgInfo.imgUrls

            LicenseType.fromType(certType)?.let { license ->
                val category = CertificateCategoryUpload().apply {
                    isAddImg = true
                    check = true
                    name = license.label
                    type = license.type
                    // Inside apply, the bare type is the category's own field, so the qualified
                    // name is needed to copy the recorded certificate type into the fragment.
                    // submitSample later sends that type.
                    this@UploadCertificatePersonFragment.type = type
                    // Each stored URL becomes a PhotoItem whose path is the URL. A null URL list
                    // gives an empty list.
                    photoList = rawUrls?.map { PhotoItem().apply { path = it } }?.toMutableList()
                        ?: ArrayList()
                }
                applyCategoryUpload(category)
            }
        }

        updateSubmitButton()

        records?.reason?.takeIf { it.isNotEmpty() }?.let {
            binding.failedReasonTv.visibility = View.VISIBLE
            binding.failedReasonTv.text = it
        }
    }

    /**
     * Converts the matching category's global index into a list and row. For example, index 7
     * becomes list 1, row 1, and index 3 becomes list 0, row 3. The photos are added to
     * selectedPhotos even when no category type matches.
     */
    private fun applyCategoryUpload(upload: CertificateCategoryUpload) {
        val size = categories.size
        for (i in 0 until size) {
            val cc = categories[i]
            if (cc.type == upload.type) {
                // categories 0..5 belong to the first list, 6..7 to the second
                if (i in 0..5) {
                    selectedRow = i
                    selectedList = 0
                    firstAdapter.setPhotos(selectedRow, upload.photoList)
                } else if (i in 6..7) {
                    selectedRow = i - 6
                    selectedList = 1
                    secondAdapter.setPhotos(selectedRow, upload.photoList)
                }
                break
            }
        }
        selectedPhotos.addAll(upload.photoList)
        updateSubmitButton()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_personal_certificate
    }

    private fun categoriesFor(list: Int): List<CertificateCategoryUpload> {
        // Returns subList views over categories, so it expects at least eight entries; subList
        // throws otherwise.
        return if (list == 0) categories.subList(0, 6) else categories.subList(6, 8)
    }

    private var categories = ArrayList<CertificateCategoryUpload>()

    private lateinit var viewModel: SampleViewModel

    private val selectedPhotos = ArrayList<PhotoItem>()

    /**
     * -1 means no category row has been selected yet; it is used together with selectedList.
     */
    private var selectedRow = -1

    private var selectedList = -1

    private fun isFirstList(list: Int): Boolean {
        return list == 0
    }

    private val firstAdapter = CertificateCategoryAdapter(0)

    private val secondAdapter = CertificateCategoryAdapter(1)

    private fun initViews() {
        binding.nameEt.isFocusable = false
        binding.nameEt.setOnClickListener(this)
        binding.genderTv.setOnClickListener(this)


        binding.telContactGroup.setOnClickListener(this)
        binding.helpBtn.paint.isAntiAlias = true

        val name = UserSession.instance.user.stationText
        binding.professionNameTv.text = String.format("证明您在门诊从事“%s”工作", name)
        binding.submitBtn.setOnClickListener(this)

        binding.methodOneList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.methodTwoList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val listener = object : CertificateCategoryAdapter.OnItemActionListener {
            override fun onImageClick(imgPath: String) {
                removePhoto(imgPath)
            }

            override fun onImageDelete(position: Int) {
                onPhotoCountChanged(position)
            }

            // Tapping the row that is already selected does nothing. Switching rows moves the
            // check mark and empties selectedPhotos, so submit stays disabled until photos are
            // added for the new row.
            override fun onItemClick(i: Int, item: CertificateCategoryUpload, list: Int) {
                if (selectedRow != i || selectedList != list) {
                    type = item.type

                    if (selectedRow > -1) {
                        if (isFirstList(selectedList)) {
                            firstAdapter.unmarkChecked(selectedRow)
                        } else {
                            secondAdapter.unmarkChecked(selectedRow)
                        }
                    }
                    if (isFirstList(list)) {
                        firstAdapter.markChecked(i)
                    } else {
                        secondAdapter.markChecked(i)
                    }

                    selectedRow = i
                    selectedList = list

                    selectedPhotos.clear()

                    updateSubmitButton()
                }
            }

            // Unlike onStampClick, this leaves sampleType unchanged. The sample result opens as a
            // dialog unless its type equals a sampleType set earlier.
            override fun onItemUpload(item: CertificateCategoryUpload) {
                showLoading()
                viewModel.loadSample(item.type)
            }

            override fun onStampClick(item: CertificateCategoryUpload) {
                showLoading()
                // Recording sampleType makes the sample observer open the sample as a titled page
                // instead of a dialog.
                sampleType = item.type
                viewModel.loadSample(item.type)
            }
        }
        firstAdapter.listener = listener
        secondAdapter.listener = listener
        binding.methodOneList.adapter = firstAdapter
        binding.methodTwoList.adapter = secondAdapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The preview screen returns deleted paths under "list_deleted". Each of them is removed
        // from the selection and from the current row.
        if (requestCode == PhotoPreviewActivity.REQUEST_CODE_DELETE && resultCode == Activity.RESULT_OK && intent != null) {
            val deleted = intent.getStringArrayListExtra("list_deleted")
            if (deleted?.isNotEmpty() == true) {
                for (path in deleted) {
                    deletePhoto(path)
                }
            }
        }
    }

    override fun onPhotosPicked(from: Int, list: ArrayList<PhotoItem>?) {
        super.onPhotosPicked(from, list)
        addPickedPhotos(list)
    }

    /**
     * Picked photos reach an adapter only when a row is selected, but they are always counted in
     * selectedPhotos, which drives the submit button.
     */
    private fun addPickedPhotos(list: ArrayList<PhotoItem>?) {
        if (list != null && list.isNotEmpty()) {
            if (selectedRow > -1) {
                if (isFirstList(selectedList)) {
                    firstAdapter.addPhotos(selectedRow, list)
                } else {
                    secondAdapter.addPhotos(selectedRow, list)
                }
            }

            selectedPhotos.addAll(list)
            updateSubmitButton()
        }
    }

    private fun removePhoto(path: String) {
        // Every item with a matching path is removed, so duplicates of the same path all go.
        selectedPhotos.removeAll {
            it.path == path
        }
        updateSubmitButton()
        if (isFirstList(selectedList)) {
            firstAdapter.removeImage(selectedRow, path)
        } else {
            secondAdapter.removeImage(selectedRow, path)
        }
    }

    /**
     * Same as removePhoto, except that the adapter is told to remove the image and refresh its
     * row.
     */
    private fun deletePhoto(path: String) {
        selectedPhotos.removeAll {
            it.path == path
        }
        updateSubmitButton()
        if (isFirstList(selectedList)) {
            firstAdapter.removeImageAndRefresh(selectedRow, path)
        } else {
            secondAdapter.removeImageAndRefresh(selectedRow, path)
        }
    }

    private fun observeViewModels() {
        viewModel = ViewModelProvider(this).get(SampleViewModel::class.java)
        recordViewModel = ViewModelProvider(this).get(CertificateViewModel::class.java)

        // 观察数据变化
        recordViewModel.certificateRecordsLiveData.observe(viewLifecycleOwner) {
            // The record is stored even when the request fails; the form is filled only on
            // success.
            certificateRecords = it.data
            if (it.isSuccess) {
                showRecords(certificateRecords)
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
        // 观察数据变化
        viewModel.submitResultLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isSuccess) {
                // The host activity is closed before the success toast is shown.
                getHostActivity()?.finish()
                ToastUtils.showShortToastRes(R.string.upload_ok)
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
        // 观察数据变化
        viewModel.sampleLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            // isSuccessDataNotNull guarantees that data is non-null for the !! below.
            if (it.isSuccessDataNotNull) {
                val data = it.data!!
                if (data.type == sampleType) { // 可以展示样例
                    // Only the first image URL is opened, with the sample's title.
                    PageRouter.openUrlWithTitle(requireActivity(), data.imgUrl[0], data.title)
                } else {
                    showSampleDialog(data)
                }
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
    }

    /**
     * The loading indicator stays on through both steps. The upload failure path hides it here,
     * and the submitResultLiveData observer hides it after submitting.
     */
    private fun uploadPhotos(photos: List<PhotoItem>) {
        showLoading()
        val photoPaths = photos.map { it.path }

        UploadHelper.createBuilder(1)
                .addPhotos(photoPaths)
                .setCompletionListener(object : BaseUploader.CompletionListener {
                    override fun onSuccess(domain: String, photoUrls: List<String>) {
                        // The URLs returned by the uploader, not the local paths, are sent. A null
                        // gender is sent as code 0, although onClick rejects a null gender first.
                        viewModel.submitSample(hospitalId, regionId, realName, gender?.code
                                ?: 0, type, photoUrls, null)
                    }

                    override fun onFailure(failMsg: String) {
                        hideLoading()
                        ToastUtils.showShortToast(failMsg)
                    }
                })
                .start()
    }

    /**
     * Builds one unchecked category per LicenseType in enum order. That order decides which
     * categories land in the first list and which in the second.
     */
    private fun loadCategories() {
        categories.clear()
        LicenseType.values().forEach {
            val category = CertificateCategoryUpload()
            category.isAddImg = true
            category.check = false
            category.name = it.label
            category.type = it.type
            categories.add(category)
        }
        firstAdapter.replaceItems(categoriesFor(0))
        secondAdapter.replaceItems(categoriesFor(1))
    }

    private fun updateSubmitButton() {
        // Submit is enabled exactly when at least one photo is selected, and its style follows
        // that state.
        val ableSubmit = selectedPhotos.isNotEmpty()
        binding.submitBtn.isEnabled = ableSubmit
        if (ableSubmit) {
            binding.submitBtn.applyThemeStyle()
        } else {
            binding.submitBtn.clearBorderStyle()
        }
    }

    @TrackClick
    override fun onClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        when (v.id) {
            binding.submitBtn.id -> {
                // The name is read from the text field at submit time, so edits replace the
                // prefilled value.
                realName = binding.nameEt.text.toString()

                if (realName.isNullOrEmpty()) {
                    ToastUtils.showShortToast("请输入姓名")
                    return
                }
                if (gender == null) {
                    ToastUtils.showShortToast("请选择性别")
                    return
                }
                // Name, then gender, then photos are checked in that order; the first failure
                // shows a toast and stops the upload.
                if (selectedPhotos.isEmpty()) {
                    ToastUtils.showShortToastRes(R.string.certified_add_license_img_tips)
                } else {
                    uploadPhotos(selectedPhotos)
                }
            }
            R.id.tel_contact_group -> {
                ServiceCallDialog.showServiceCall(requireActivity())
            }
            binding.nameEt.id -> {
                // The name field starts unfocusable, so the first tap lands here. That tap makes
                // the field editable, focuses it and opens the keyboard.
                binding.nameEt.isFocusable = true
                binding.nameEt.requestFocus()
                KeyboardUtils.showSoftInput(binding.nameEt)
            }
            binding.genderTv.id -> {
                showGenderDialog()
            }
        }
    }

    private fun showGenderDialog() {
        val items = arrayOf(AppConstants.Gender2.MALE.label, AppConstants.Gender2.FEMALE.label, getString(R.string.cancel))

        DialogFactory.createWithDecorator(requireActivity(), items, { _, textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimenPixelSize(R.dimen.dp_32).toFloat())
            textView.typeface = Typeface.DEFAULT
        }) { dialog, _, position: Int ->
            dialog.dismiss()
            // Position 0 means male, 1 means female and 2 is the cancel entry. Cancel only closes
            // the dialog and keeps the current gender.
            if (position < 2) {
                gender = if (position == 0) AppConstants.Gender2.MALE else AppConstants.Gender2.FEMALE
                binding.genderTv.text = items[position]
            }
        }.show()
    }

    private fun showSampleDialog(sample: SampleInfo) {
        // The layout is inflated without a parent; the dialog created by createWithView hosts it.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cert_image_sample, null)
        dialogView.findViewById<TextView>(R.id.title)!!.text = sample.title
        dialogView.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@UploadCertificatePersonFragment.context)
            val adapter = SampleImageAdapter()
            adapter.replaceItems(sample.imgUrl)
            this.adapter = adapter
        }

        val dialog = DialogFactory.createWithView(requireActivity(), dialogView)
        dialog.show()

        dialogView.findViewById<View>(R.id.close_btn)!!.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            dialog.dismiss()
        }
    }

    /**
     * The binding is created lazily from the fragment's content view, so touching it before
     * onCreateView throws IllegalStateException.
     */
    private val binding: FragmentUploadPersonalCertificateBinding by LazyFragmentViewBindingProperty { fragment: BaseFragment ->
        val view = getFragmentContentView(fragment)
            ?: throw IllegalStateException("ViewBinding instance can only be used after Fragment#onCreateView()!")
        FragmentUploadPersonalCertificateBinding.bind(view)
    }
}
