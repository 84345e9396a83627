/*
 * Backs a code-verification step. fetchCode asks UserRepository to send a code and posts the
 * returned string to codeData. requestVerifyCode passes the entered code and the phone to
 * verifyCancelAccountVCode and posts the outcome to result. The two calls share no state. Each
 * LiveData receives either a success value or an error code and message.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import api2.UserRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

class VerifyCodeViewModel : ViewModel() {

    val codeData = DMutableLiveData<String?>()

    val result = DMutableLiveData<Void?>()

    fun requestVerifyCode(vcode: String, phone: String?) {
        UserRepository.getInstance().verifyCancelAccountVCode(vcode, phone, object : DataCallback<Void?>() {
                override fun onSuccess(info: Void?) {
                    result.postSuccess(info)
                }

                override fun onError(code: String, errorMsg: String) {
                    result.postError(code, errorMsg)
                }
            })
    }

    fun fetchCode() {
        UserRepository.getInstance().sendVCode(null, 3, object : DataCallback<String?>() {
                override fun onSuccess(info: String?) {
                    codeData.postSuccess(info)
                }

                override fun onError(code: String, errorMsg: String) {
                    codeData.postError(code, errorMsg)
                }
            })
    }
}
