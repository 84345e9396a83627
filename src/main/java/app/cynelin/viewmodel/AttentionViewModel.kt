/*
 * Exposes the repository's callback-based attention calls as flows by handing each callback to
 * toFlow. Each function wraps one repository call and builds AttentionParams from its arguments.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel

import com.evrodor.doctor.module.base.service.cynelin.model.CommonAttention
import com.evrodor.doctor.module.base.service.cynelin.model.HospitalAttentionWrapper
import com.evrodor.doctor.module.base.service.cynelin.param.AttentionParams

import app.ext.toFlow
import app.obmetix.CynelinRepository

import kotlinx.coroutines.flow.Flow

class AttentionViewModel : ViewModel() {
    /**
     * Taken once per ViewModel and shared by all three calls.
     */
    private val repository: CynelinRepository = CynelinRepository.instance()

    fun fetchCommonAttention(type: Int): Flow<Result<List<CommonAttention>>> = toFlow<List<CommonAttention>> { callback ->
        repository.fetchAttentions(AttentionParams(type), callback)
    }

    fun fetchHospitalAttention(): Flow<Result<HospitalAttentionWrapper>> = toFlow<HospitalAttentionWrapper> { callback ->
        repository.fetchHospitalAttention(callback)
    }

    /**
     * The params pair an id with a status, unlike the single-type params used for fetching; Void
     * means only success or failure matters.
     */
    fun updateAttention(attentionId: Int, status: Int): Flow<Result<Void>> = toFlow<Void> { callback ->
        repository.saveAttention(AttentionParams(attentionId, status), callback)
    }
}
