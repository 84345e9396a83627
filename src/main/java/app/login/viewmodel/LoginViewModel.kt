/*
 * Feeds the login screen through three live data holders, each filled from a flow launched in
 * viewModelScope, so collection ends when the view model is cleared. Agreement text is built twice
 * from one list, and a WeChat authorization code is exchanged for a session token or an error
 * code.
 */
package app.login.viewmodel

import agreement.AgreementsRepository
import androidx.lifecycle.viewModelScope
import app.session.UserSession
import api2.UserRepository
import app.ext.requestFlow
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.user.model.LoginModel
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 页面名:  LoginViewModel
 */
class LoginViewModel : BaseUserViewModel() {
    val loginLiveData = DMutableLiveData<LoginModel>()
    val userAgreementLiveData = DMutableLiveData<String>()
    val privacyAgreementLiveData = DMutableLiveData<String>()

    fun getActiveAgreements() {
        // Each emitted list posts both renderings: the plain one to privacyAgreementLiveData and
        // the guillemet one to userAgreementLiveData.
        AgreementsRepository.getInstance().queryAgreementsActiveList().onEach { dataList ->
            val plainAgreements = AgreementsRepository.getInstance().buildPlainListText(dataList)
            privacyAgreementLiveData.postSuccess(plainAgreements)
            val guillemetAgreements = AgreementsRepository.getInstance().buildGuillemetListText(dataList)
            userAgreementLiveData.postSuccess(guillemetAgreements)
        }.launchIn(viewModelScope)
    }

    fun weChatLogin(code: String) {
        requestFlow<LoginModel> {
            UserRepository.getInstance().loginByWeChat(code, it)
        }.onEach { result ->
            result.getOrNull()?.let {
                // Token and login type are stored in the session before the success is posted to
                // observers.
                UserSession.getInstance().token = it.token
                UserSession.getInstance().loginType = it.loginType
                loginLiveData.postSuccess(it)
            }
            // 请求成功但没有返回登录信息
            if (result.isSuccess && result.getOrNull() == null) {
                loginLiveData.postError("-1", "登录失败!")
            }
            // A ResponseThrowable keeps its own code and message, while any other exception
            // becomes code "-1002".
            result.exceptionOrNull()?.let {
                if (it is ResponseThrowable) {
                    loginLiveData.postError(it.code, it.errorMsg)
                } else {
                    loginLiveData.postError("-1002", "系统异常,请稍候重试")
                }
            }
        }.launchIn(viewModelScope)
    }
}
