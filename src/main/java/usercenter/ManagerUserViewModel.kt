/*
 * Wraps two callback-based UserRepository calls, exitLogin and getManagerUserInfo, into flows with
 * apiFlow.
 */
package usercenter

import api2.UserRepository
import app.ext.apiFlow
import com.evrodor.doctor.module.base.service.user.model.ManagerUserInfo
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel

class ManagerUserViewModel : BaseViewModel() {


    /**
     * Runs exitLogin; the flow is typed Void, so it carries no usable data.
     */
    fun getVoidResult() = apiFlow<Void> {
        UserRepository.getInstance().exitLogin(it)
    }

    fun getManagerUserInfo() = apiFlow<ManagerUserInfo> {
        UserRepository.getInstance().getManagerUserInfo(it)
    }

}
