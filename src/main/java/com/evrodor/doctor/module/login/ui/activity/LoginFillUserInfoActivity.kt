/*
 * Shows a registration profile (avatar, name, gender, hospital, department, job title, position),
 * lets the user edit it, and submits it. On create it links each row's throttled clicks to a
 * handler object that is given this activity. It then collects the view model's info flow and
 * renders each value with showRegisterInfo. Every edit goes back through
 * fillInfoViewModel.updateInfo, whether it comes from the list pickers, the gender dialog or the
 * name and hospital screens in onActivityResult, and the flow then redraws the screen. hospitalId
 * is also held here so that fetching departments can be scoped to the chosen hospital.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog6.BottomListDialog.ItemBuilder as ActionButtonBuilder
import app.dialog6.DialogFactory
import app.ext.LazyViewBindingProperty
import app.ext.getContentView
import app.ext.getDimensionPixelSize
import app.ext.releaseBinding
import app.ext.throttleClicks
import app.ext.toastError
import app.ext.toastShort
import app.ext.withLoading
import app.login.viewmodel.LoginFillUserInfoViewModel
import app.photo.PhotoPickDelegate
import app.router.HospitalRouter
import app.router.UserRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import app.binding.FillUserInfoBinding as ActivityFillUserInfoBinding
import com.evrodor.doctor.module.base.database.entity.HospitalEntity
import com.evrodor.doctor.module.base.service.user.model.Gender
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel
import com.evrodor.doctor.module.base.service.user.model.RegisterUserHospitalInfo
import com.evrodor.doctor.module.base.service.user.model.RegisterUserInfo
import java.io.File
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import link.router.UrlUtils
import photopicker.PhotoItem
import photopicker.PhotoPicker
import task.TaskPickers

/**
 * 填写用户信息
 *
 */

@Route(path = "/user/activity/fillDetail")
class LoginFillUserInfoActivity : LoginStepActivity(), PhotoPicker.PhotoPickCallback {

    internal val viewBinding: ActivityFillUserInfoBinding by LazyViewBindingProperty(R.layout.activity_fill_user_info) {
        ActivityFillUserInfoBinding.bind(it.getContentView())
    }

    /**
     * Local path of the last picked avatar file, set in onPhotosPicked before the upload starts.
     * updateHeadImage shows this file when the model has no http head URL; while it is still null,
     * File("") is loaded instead.
     */
    private var avatarPath: String? = null

    private val fillInfoViewModel: LoginFillUserInfoViewModel by viewModels()

    override fun getLoginViewModel(): LoginFillUserInfoViewModel = fillInfoViewModel

    /**
     * Read once from the "data" extra, defaulting to 0 when it is absent, and passed to
     * loadRegisterInfo.
     */
    private val intentData: Int by lazy { intent.getIntExtra("data", 0) }

    internal val pickerHelper by lazy {
        PhotoPickDelegate(this)
    }

    /**
     * Copy of the model's hospital id that feeds fetchDepartments. It is written both on every
     * render and on a hospital pick result, and it can be null when no hospital is set.
     */
    internal var hospitalId: Long? = null

    companion object {
        /**
         * Request codes that tell the name editor's result apart from the hospital picker's result
         * in onActivityResult.
         */
        const val REQUEST_CODE_NAME = 1000

        const val REQUEST_CODE_HOSPITAL = 1100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        setTitle(R.string.user_info_title)
        getAppComponent().register(this, "sms")
        initView()
    }


    private fun initView() {

        lifecycleScope.launch {
            viewBinding.rlAvatar.throttleClicks(onClick = SelectTabClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlName.throttleClicks(onClick = SecondActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlGender.throttleClicks(onClick = ThirdActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlHospital.throttleClicks(onClick = FourthActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlJobTitle.throttleClicks(onClick = FifthActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlPositionTitle.throttleClicks(onClick = SixthActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.rlDepartment.throttleClicks(onClick = ClinicValidationClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            viewBinding.confirmBtn.throttleClicks(onClick = EighthActionClickHandler(this@LoginFillUserInfoActivity)).launchIn(this)

            // The filter drops values that arrive once the activity is finishing, so views are not
            // rebound during teardown.
            fillInfoViewModel.info.onStart(InfoFlowRefreshCollector(this@LoginFillUserInfoActivity)).filter { !isFinishing }
                .onEach(InfoForRegisterCollector(this@LoginFillUserInfoActivity))
                .launchIn(this)
        }

        // Called right after the collectors are launched inside lifecycleScope. The loaded info
        // reaches the screen through the info flow, not through a return value.
        fillInfoViewModel.loadRegisterInfo(intentData)
    }

    internal fun showRegisterInfo(info: InfoForRegisterModel) {
        val userInfo: RegisterUserInfo? = info.userInfo
        val hospitalInfo: RegisterUserHospitalInfo? = info.hospitalInfo

        updateHeadImage(userInfo)

        viewBinding.tvNameValue.text = userInfo?.realName

        // Only an explicit female type shows the female label. A null userInfo or any other type,
        // such as an unknown code, shows the male label.
        viewBinding.tvGenderValue.text =
            if (userInfo != null && userInfo.gender == Gender.FEMALE.type) Gender.FEMALE.gender else Gender.MALE.gender
        viewBinding.tvHospitalValue.text = hospitalInfo?.hospitalName

        // Overwritten on every emission, so a null hospitalInfo clears it.
        hospitalId = hospitalInfo?.hospitalId

        viewBinding.tvDepartmentValue.text = userInfo?.stationText

        viewBinding.tvJobTitleValue.text = userInfo?.jobTitleText

        viewBinding.tvPositionTitleValue.text = userInfo?.positionName
    }


    private fun updateHeadImage(info: RegisterUserInfo?) {
        // An http URL loads remotely with u_icon as placeholder. Otherwise the locally picked file
        // is drawn at dp_50 by dp_50 pixels.
        if (UrlUtils.isHttpUrl(info?.headUrl)) {
            viewBinding.ivHead.loadUrl(info?.headUrl, R.drawable.u_icon)
        } else {
            val size = getDimensionPixelSize(R.dimen.dp_50)
            viewBinding.ivHead.loadFileWithSize(File(avatarPath ?: ""), size, size)
        }
    }


    internal fun submitRegisterInfo() {
        // For each result, a success is passed to handleNextStep, and toastError is then called on
        // every result, successful ones included.
        fillInfoViewModel.createLoginRequest().withLoading(this).onEach { result ->
            result.getOrNull()?.let {
                handleNextStep(it)
            }

            result.toastError()
        }.launchIn(lifecycleScope)

    }


    internal fun getPosition() {
        // Fetches positions and opens a picker preselected with the current positionCode, or ""
        // when there is none. The chosen index is looked up in the same fetched list, and that
        // element is written back through UpdatePositionInfo.
        fillInfoViewModel.fetchPositions().withLoading(this).onEach { result ->
            result.getOrNull()?.let { data ->
                val item = fillInfoViewModel.info.value.userInfo?.positionCode ?: ""

                TaskPickers.showPosition(this, "", item, data) { _, position ->
                    fillInfoViewModel.updateInfo(UpdatePositionInfo(data[position]))
                }
            }

            result.toastError()
        }.launchIn(lifecycleScope)

    }

    /**
     * Same flow as getPosition, but the preselection is the numeric jobTitle with 0 as default,
     * and the choice is written back through UpdateKeyValueInfo.
     */
    internal fun getJobTitle() {
        fillInfoViewModel.fetchKeyValues().withLoading(this).onEach { result ->
            result.getOrNull()?.let { data ->
                val item = fillInfoViewModel.info.value.userInfo?.jobTitle ?: 0
                TaskPickers.showJobTitle(this, "", item, data) { _, position ->
                    fillInfoViewModel.updateInfo(UpdateKeyValueInfo(data[position]))
                }
            }

            result.toastError()
        }.launchIn(lifecycleScope)
    }

    internal fun getJobStation() {
        // Departments are requested for the hospitalId held here, which is null until a hospital
        // is known. The preselection is the current station, or 0 when there is none.
        fillInfoViewModel.fetchDepartments(hospitalId).withLoading(this).onEach { result ->
            result.getOrNull()?.let { data ->
                val item = fillInfoViewModel.info.value.userInfo?.station ?: 0

                TaskPickers.showJobStation(this, "", item, data) { _, position ->
                    fillInfoViewModel.updateInfo(UpdateDepartmentInfo(data[position]))
                }
            }

            result.toastError()
        }.launchIn(lifecycleScope)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the photo delegate first, so picks reach onPhotosPicked. The name
        // and hospital codes are acted on only for RESULT_OK; a cancelled screen changes nothing.
        pickerHelper.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_NAME == requestCode && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty name. Because the copy runs only when userInfo is
            // non-null, a null userInfo stays null and the name is dropped.
            val name = data?.getStringExtra("name").orEmpty()
            fillInfoViewModel.updateInfo { it.copy(userInfo = it.userInfo?.copy(realName = name)) }
        } else if (REQUEST_CODE_HOSPITAL == requestCode && resultCode == Activity.RESULT_OK) {
            // Any extra that is not a HospitalEntity casts to null. That clears hospitalId here
            // and, when hospitalInfo exists, both the id and the name in the model.
            val hospitalEntity = data?.getSerializableExtra("data") as? HospitalEntity
            hospitalId = hospitalEntity?.id
            fillInfoViewModel.updateInfo {
                it.copy(hospitalInfo = it.hospitalInfo?.copy(hospitalId = hospitalEntity?.id, hospitalName = hospitalEntity?.name))
            }
        }
    }

    internal fun openHospitalSearch() {
        HospitalRouter.openSelectHospital(this, REQUEST_CODE_HOSPITAL)
    }

    internal fun showModifyNameDialog() {
        val title = ResUtils.getString(R.string.modify_name_title)
        val hint = ResUtils.getString(R.string.modify_name_hint)
        // Opens the name editor with the current name. Its result comes back to onActivityResult
        // under REQUEST_CODE_NAME.
        UserRouter.openModifyName(
            this,
            title,
            hint,
            fillInfoViewModel.info.value.userInfo?.realName,
            8,
            REQUEST_CODE_NAME
        )
    }

    internal fun showGenderDialog() {
        // Item ids 0, 1 and 2 are what the dialog callback matches on, so they must stay in step
        // with the when below.
        val male = ActionButtonBuilder(0).setText(Gender.MALE.gender).build()
        val female = ActionButtonBuilder(1).setText(Gender.FEMALE.gender).build()
        val cancel =
            ActionButtonBuilder(2).setText("取消").setTextColor(app.ext.getColor(R.color.theme_text_summary_color)).setBold(false)
                .build()

        val buttons = listOf(male, female, cancel)

        DialogFactory.createWithItems(this, buttons) { dialog, item, _ ->
            dialog.dismiss()
            // Cancel (id 2) maps to null, so choosing it only dismisses the dialog and leaves the
            // model unchanged.
            val gender = when (item.id) {
                0 -> Gender.MALE
                1 -> Gender.FEMALE
                else -> null
            }

            if (gender != null) {
                fillInfoViewModel.updateInfo { it.copy(userInfo = it.userInfo?.copy(gender = gender.type)) }
            }

        }.show()
    }

    /**
     * Only the first picked item is used. A null or empty list, or a path that is not an existing
     * regular file, is ignored without any message.
     */
    override fun onPhotosPicked(what: Int, list: ArrayList<PhotoItem>?) {
        list?.let {
            if (it.isNotEmpty()) {
                val file = File(it[0].path)
                if (file.exists() && file.isFile) {
                    val path = file.path
                    if (path != null) {
                        // avatarPath is stored before the upload so that updateHeadImage can show
                        // the local file until the model carries an http URL.
                        avatarPath = path
                        uploadAvatar(path)
                    } else {
                        "无效图片".toastShort()
                    }
                }
            }
        }
    }


    private fun uploadAvatar(path: String) {
        // The upload runs in lifecycleScope, so it is cancelled if the activity is destroyed. No
        // result is read here, and any change reaches the screen only through the info flow.
        lifecycleScope.launch {
            fillInfoViewModel.uploadAvatar(path)
        }
    }

}
