/*
 * Exposes BindZjsRepository calls as one-line delegates: unbind requests changeBindZjsAuth, and
 * the two applet-link methods differ only in the scene value 1 or 2 passed in ZjsScenceParam.
 */
package app.login.viewmodel

import api2.BindZjsRepository
import com.evrodor.doctor.module.base.service.user.param.ZjsScenceParam

class ZjsAuthViewModel : BaseUserViewModel() {

    fun unbind() = BindZjsRepository.getInstance().changeBindZjsAuth()

    fun getChangeBindContent() = BindZjsRepository.getInstance().getChangeBindZjsContent()

    fun fetchAppletLinkScene1() = BindZjsRepository.getInstance()
        .getZjsAppletAuthLink(ZjsScenceParam(1))

    fun fetchAppletLinkScene2() = BindZjsRepository.getInstance()
        .getZjsAppletAuthLink(ZjsScenceParam(2))

}
