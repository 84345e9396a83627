/*
 * Runs UserRepository.signOut and reports the outcome in result: success carries only the empty
 * Void payload, and failure carries the error code and message.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import api2.UserRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

class ConfirmSubmitViewModel : ViewModel() {
    val result = DMutableLiveData<Void?>()

    fun submit() {
        UserRepository.getInstance().signOut(object : DataCallback<Void>() {
            override fun onSuccess(info: Void?) {
                result.postSuccess(info)
            }

            override fun onError(code: String, errorMsg: String) {
                result.postError(code, errorMsg)
            }
        })
    }
}
