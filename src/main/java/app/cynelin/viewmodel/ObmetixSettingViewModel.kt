/*
 * Turns the repository's fetch and save calls for the setting content into flows via toFlow. Save
 * reports only completion, since its Void result carries no data.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel

import com.evrodor.doctor.module.base.model.ObmetixSettingContent
import com.evrodor.doctor.module.base.service.cynelin.param.ObmetixSettingParams

import app.ext.toFlow
import app.obmetix.CynelinRepository

import kotlinx.coroutines.flow.Flow

class ObmetixSettingViewModel : ViewModel() {

    /**
     * Public, and taken once when the ViewModel is created.
     */
    val repository = CynelinRepository.instance()

    fun fetchSetting(): Flow<Result<ObmetixSettingContent>> = toFlow<ObmetixSettingContent> { callback ->
        repository.fetchObmetixSettingContent(callback)
    }

    fun saveSetting(params: ObmetixSettingParams): Flow<Result<Void>> = toFlow<Void> { callback ->
        repository.saveObmetixSetting(params, callback)
    }
}
