/*
 * Submits an account-cancellation request with a reason code and an optional phone number through
 * UserRepository.cancelAccount. It posts success or the error code and message to result.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import api2.UserRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

class SubmitViewModel : ViewModel() {

    val result = DMutableLiveData<Void?>()

    fun submit(reason: Int, phone: String?) {
        UserRepository.getInstance()
            .cancelAccount(reason, phone, object : DataCallback<Void?>() {
                override fun onSuccess(info: Void?) {
                    result.postSuccess(info)
                }

                override fun onError(code: String, errorMsg: String) {
                    result.postError(code, errorMsg)
                }
            })
    }
}
