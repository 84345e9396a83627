package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bean.square.BeanSquareRepository
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The points-square check-in card: the day's check-in and the check-in reminder switch. One
 * instance per screen, shared by the card's views through the view tree's ViewModelStoreOwner.
 */
class CheckInsViewModel : ViewModel() {

    val checkInResult = DMutableLiveData<CheckInsResult>()

    val notifySetResult = DMutableLiveData<NotifySetModel>()

    val notifyResult = DMutableLiveData<Boolean>()

    /** The reminder setting last read from the server; sent back when the switch changes. */
    private var notifySetModel: NotifySetModel? = null

    fun checkIn(activityId: Int) {
        BeanSquareRepository.instance.checkIns(activityId).postTo(checkInResult)
    }

    fun requestNotifySet() {
        BeanSquareRepository.instance.getNotifySettings().onEach { result ->
            result.getOrNull()?.let { notifySetModel = it }
        }.postTo(notifySetResult)
    }

    fun setNotifyOpen(open: Boolean) {
        val model = notifySetModel ?: NotifySetModel()
        model.open = open
        BeanSquareRepository.instance.updateNotifySettings(open, model).postTo(notifyResult)
    }

    private fun <T> Flow<Result<T>>.postTo(liveData: DMutableLiveData<T>) {
        onEach { result ->
            result.fold({ liveData.postSuccess(it) }, { liveData.postError(it) })
        }.catch { e ->
            liveData.postError(e)
        }.launchIn(viewModelScope)
    }

    private fun <T> DMutableLiveData<T>.postError(e: Throwable) {
        // The repository's failures are already mapped; anything else is mapped here.
        val error = e as? ResponseThrowable ?: ExceptionHandle.handleException(e)
        postError(error.code ?: DMutableLiveData.ERROR_CODE, error.errorMsg)
    }
}
