/*
 * Backs an account-cancellation screen with two independent requests. loadCancellationInfo fetches
 * the cancellation info through UserRepository, and cancelAccount calls the repository's
 * unsubscribeMessages request. Each callback posts either a success value or an error code and
 * message into its own DMutableLiveData, so observers handle both outcomes. The two calls share no
 * state and need no set order.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import api2.UserRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.user.model.AccountCancellationInfoModel
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

class AccountCancellationViewModel : ViewModel() {

    val infoData = DMutableLiveData<AccountCancellationInfoModel?>()

    val cancelResult = DMutableLiveData<Void?>()

    fun loadCancellationInfo() {
        UserRepository.getInstance()
            .getAccountCancellationInfo(object : DataCallback<AccountCancellationInfoModel>() {
                override fun onSuccess(info: AccountCancellationInfoModel?) {
                    infoData.postSuccess(info)
                }

                override fun onError(code: String, errorMsg: String) {
                    infoData.postError(code, errorMsg)
                }
            })
    }

    fun cancelAccount() {
        UserRepository.getInstance().unsubscribeMessages(object : DataCallback<Void>() {
            override fun onSuccess(t: Void?) {
                cancelResult.postSuccess(t)
            }

            override fun onError(code: String, errorMsg: String) {
                cancelResult.postError(code, errorMsg)
            }
        })
    }

}
