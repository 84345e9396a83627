/*
 * Forwards the tip fetch and operate calls to the TipRepository singleton and returns its flows
 * unchanged. fetchTips asks for tag 1 unless a caller passes another.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel

import com.evrodor.doctor.module.base.model.Tips
import com.evrodor.doctor.module.base.service.tip.param.TipOperateParam

import kotlinx.coroutines.flow.Flow

import tip.TipRepository

class TipsViewModel : ViewModel() {
    fun fetchTips(tag: Int = 1): Flow<Result<Tips?>> = TipRepository.instance.getAppTips(tag)

    fun operateTip(tipOperateParam: TipOperateParam): Flow<Result<Void?>> =
        TipRepository.instance.operateTips(tipOperateParam)

}
