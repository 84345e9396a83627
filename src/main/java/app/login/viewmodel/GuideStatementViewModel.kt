/*
 * Turns the active agreement list into display text: loadUserInfo collects the repository's flow
 * in viewModelScope, builds a summary string from each emission and posts it to statement.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import agreement.AgreementsRepository

class GuideStatementViewModel : ViewModel() {

    val statement = DMutableLiveData<String>()

    fun loadUserInfo() {
        // Every emission posts a fresh string, and collection stops when viewModelScope is
        // cancelled as the view model is cleared.
        AgreementsRepository.getInstance().queryAgreementsActiveList().onEach {
            val content = AgreementsRepository.getInstance().buildGuillemetSummary(it)
            statement.postSuccess(content)
        }.launchIn(viewModelScope)
    }
}
