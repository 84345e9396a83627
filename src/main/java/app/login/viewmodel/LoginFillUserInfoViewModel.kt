/*
 * Keeps a new user's registration form in one InfoForRegisterModel state flow and turns it into a
 * profile-submission request. loadRegisterInfo seeds the state from the server and falls back to
 * the default model. updateInfo and uploadAvatar edit that state. createLoginRequest reads the
 * current value inside its request block. The fetch methods wrap the hospital lookups for
 * departments, job titles and positions as flows of Result for the screen to collect.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import api2.UserRepository
import app.ext.toFlow as requestAsFlow
import app.ext.toastShort
import app.hospital.api.HospitalRepository
import app.media.BaseUploader
import app.media.ImageUploader
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo
import com.evrodor.doctor.module.base.model.Department
import com.evrodor.doctor.module.base.model.KeyValueInfo
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel
import com.evrodor.doctor.module.base.service.user.model.LoginModel
import com.evrodor.doctor.module.base.service.user.model.RegisterUserHospitalInfo
import com.evrodor.doctor.module.base.service.user.model.RegisterUserInfo
import com.evrodor.doctor.module.base.service.user.param.RegisterFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginFillUserInfoViewModel : BaseUserViewModel() {

    private val mutableInfo = MutableStateFlow<InfoForRegisterModel>(InfoForRegisterModel.DEFAULT)

    val info = mutableInfo.asStateFlow()

    fun fetchDepartments(hospitalId: Long?): Flow<Result<List<Department>>> =
        requestAsFlow { HospitalRepository.getInstance().loadDepartmentsForHospital(hospitalId, it) }

    fun fetchKeyValues(): Flow<Result<List<KeyValueInfo>>> =
        requestAsFlow { HospitalRepository.getInstance().loadJobTitles(it) }

    fun fetchPositions(): Flow<Result<List<AppointmentPositionInfo>>> =
        requestAsFlow { HospitalRepository.getInstance().loadPositions(it) }

    fun loadRegisterInfo(registerType: Int) {
        // Only a positive registerType is sent; for example 0 or -1 becomes RegisterFrom(null).
        val from: RegisterFrom = if (registerType > 0) {
            RegisterFrom(registerType)
        } else {
            RegisterFrom(null)
        }
        requestAsFlow<InfoForRegisterModel> { UserRepository.getInstance().getInfoForRegister(from, it) }
            .onEach {
                // Failed or empty responses fall back to the default model
                var model = it.getOrNull()
                // Each emission replaces the whole state, including any edits made through
                // updateInfo before the response arrived.
                if (it.exceptionOrNull() != null || model == null || model.isNullOrEmpty()) {
                    model = InfoForRegisterModel.DEFAULT
                }
                mutableInfo.value = model
            }
            .launchIn(viewModelScope)
    }

    /**
     * Missing fields get fixed defaults: gender 1, and hospitalId, station, jobTitle and regionId
     * 0, while realName, headUrl and positionCode stay null. For example, with userInfo null the
     * request sends gender 1 and department 0.
     */
    fun createLoginRequest(): Flow<Result<LoginModel>> = requestAsFlow {
        mutableInfo.value.let { model ->
            val userInfo = model.userInfo
            val realName = userInfo?.realName
            val gender = userInfo?.gender ?: 1
            val headUrl = userInfo?.headUrl
            val hospitalId = model.hospitalInfo?.hospitalId ?: 0L
            // The station field is what goes into the department argument of submitUserInfo.
            val department = userInfo?.station ?: 0
            val title = userInfo?.jobTitle ?: 0
            val regionId = model.hospitalInfo?.regionId ?: 0L
            UserRepository.getInstance().submitUserInfo(
                realName,
                gender,
                headUrl,
                hospitalId,
                department,
                title,
                regionId,
                userInfo?.positionCode,
                it
            )
        }

    }

    /**
     * Uploads the picked avatar (upload type 2, as for the profile's avatar); the uploaded key
     * becomes the headUrl that createLoginRequest submits.
     */
    fun uploadAvatar(path: String) {
        ImageUploader.uploadPhoto(2, path, object : BaseUploader.CompletionListener {
            override fun onSuccess(domain: String?, urls: List<String>?) {
                // Only the first uploaded URL is used; a null or empty list leaves the state
                // unchanged.
                val headUrl = urls?.firstOrNull() ?: return
                // updateInfo first fills a null userInfo with RegisterUserInfo(), so this copy
                // always sets headUrl.
                updateInfo { it.copy(userInfo = it.userInfo?.copy(headUrl = headUrl)) }
            }

            override fun onFailure(failMsg: String?) {
                // A failure is only shown as a toast; the state is left as it was.
                failMsg?.toastShort()
            }
        })
    }

    /**
     * Fills a null hospitalInfo or userInfo with a new empty instance before calling update, so
     * callers can copy nested fields without null checks. Whatever update returns becomes the new
     * state as is.
     */
    fun updateInfo(update: (InfoForRegisterModel) -> InfoForRegisterModel) {
        val model = mutableInfo.value
        val newModel = model.copy(
            hospitalInfo = model.hospitalInfo ?: RegisterUserHospitalInfo(),
            userInfo = model.userInfo ?: RegisterUserInfo()
        )
        val newValue = update(newModel)
        mutableInfo.value = newValue
    }

}
