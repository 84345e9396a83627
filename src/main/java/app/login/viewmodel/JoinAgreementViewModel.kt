/*
 * Loads the join-agreement information into a StateFlow of UIState and exposes the accept request
 * as a flow of Result. The state starts as Loading, and init starts loadAgreement. That method
 * maps each Result from the repository to Success or Error. fetchAgreement only returns the
 * repository's acceptAuth flow for the caller to collect.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.evrodor.doctor.module.base.service.authorize.model.JoinAgreementAuth
import com.evrodor.doctor.module.base.viewmodel.state.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import authconfig.AuthConfigRepository

class JoinAgreementViewModel : BaseUserViewModel() {

    private val mutableState = MutableStateFlow<UIState<JoinAgreementAuth?>>(UIState.Loading)
    val state = mutableState.asStateFlow()

    fun fetchAgreement(
        actionType: Int,
        status: Int,
    ): Flow<Result<Void>> = AuthConfigRepository.getInstance().acceptAuth(
        actionType, status
    )

    /**
     * Declared after mutableState, so the state flow exists before loading starts writing to it.
     */
    init {
        loadAgreement()
    }


    fun loadAgreement() {
        AuthConfigRepository.getInstance().getConfirmJoinOutpatientAgreementInfo().onEach {
            val error = it.exceptionOrNull()
            // A failure becomes Error with no code and only the exception message; getOrThrow is
            // reached only when no exception is held, so it returns the value here.
            val info: UIState<JoinAgreementAuth?> = if (error == null) {
                UIState.Success(it.getOrThrow())
            } else {
                UIState.Error(null, error.message)
            }
            mutableState.value = info
        }.launchIn(viewModelScope)
    }

}
