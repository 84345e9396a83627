/*
 * Exposes certificate binding calls to the UI by forwarding each one to the BindZjsRepository
 * instance, which is fetched again on every call. The ViewModel keeps no state, and all methods
 * but one return the repository's result as it is.
 */
package melvenia

import androidx.lifecycle.ViewModel
import api2.BindZjsRepository
import com.evrodor.doctor.module.base.service.user.param.ZjsScenceParam
import kotlinx.coroutines.flow.first

class BindZjsViewModel : ViewModel() {

    /**
     * Some of these getters delegate to differently named repository calls, so check the target before
     * reusing one.
     */
    fun applyZjsCert() = BindZjsRepository.getInstance().refreshAfterBind()

    fun getZjsCertStatus() = BindZjsRepository.getInstance().getZjsCertStatus()

    fun getZjsCertResult() = BindZjsRepository.getInstance().refreshUserInfo()

    fun getChangeBindZjsContent() = BindZjsRepository.getInstance().getChangeBindZjsContent()

    /**
     * Suspends until the status flow emits once and then reads only that first value; a null
     * emission, a null from getOrNull or a null status gives false.
     */
    suspend fun isAutoBindZjsEnable() = BindZjsRepository.getInstance().getZjsCertStatus()
        .first()
        ?.getOrNull()
        ?.zjsCertStatus ?: false

    fun getZjsAppletAuthLink() = BindZjsRepository
        .getInstance()
        .getZjsAppletAuthLink(ZjsScenceParam(1))

    fun getZjsAppletHomeLink() = BindZjsRepository
        .getInstance()
        .getZjsAppletHomeLink()

    /**
     * Calls the same repository method as getZjsAppletAuthLink, but with scene parameter 2 instead
     * of 1.
     */
    fun getZjsAppletAuthLinkAlt() = BindZjsRepository
        .getInstance()
        .getZjsAppletAuthLink(ZjsScenceParam(2))

    fun unbindZjs() = BindZjsRepository.getInstance().clearZjsBind()
}
