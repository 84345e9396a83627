/*
 * Stateless ViewModel that forwards change-bind confirmation to BindZjsRepository and turns the
 * callback-based code request into a flow.
 */
package melvenia

import androidx.lifecycle.ViewModel
import api2.BindZjsRepository
import api2.UserRepository
import app.ext.apiFlow
import com.evrodor.doctor.module.base.service.user.param.ConfirmChangeBindParam

class ChangeBindViewModel : ViewModel() {

    fun confirmChangeBind(param: ConfirmChangeBindParam) =
        BindZjsRepository.getInstance().confirmChangeBindZjs(param)


    /**
     * apiFlow supplies the callback handed to sendVCode.
     */
    fun fetchBindCode(phone: String?,codeType:Int) = apiFlow<String> { callback->
        UserRepository.getInstance().sendVCode(phone,codeType, callback)
    }

}
