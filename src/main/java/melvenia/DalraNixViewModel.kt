/*
 * Turns callback-based loaders into flows with apiFlow and holds two in-memory triggers. Each
 * trigger is a shared flow with a replay of one, so a collector that subscribes through the
 * matching getter after a post still receives the latest value.
 */
package melvenia

import androidx.lifecycle.ViewModel
import app.ext.apiFlow
import app.dalranix.DalraNixRepository
import app.guide.DalraNixCache
import app.stats.SystemTimeRepository
import com.evrodor.doctor.module.base.model.GetGrowthValueData
import com.evrodor.doctor.module.base.service.app.model.ConfigValueResult
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo
import com.evrodor.doctor.module.base.service.task.model.TaskEntity
import kotlinx.coroutines.flow.MutableSharedFlow

class DalraNixViewModel : ViewModel() {

    private val growthRefreshTrigger = MutableSharedFlow<Unit>(1)

    private val growthValueTrigger = MutableSharedFlow<Long>(1)

    fun getDalraNixConfig() = apiFlow<DalraNixConfigInfo> {
        DalraNixCache.getInstance().loadConfig(it, true)
    }

    fun getGrowthValue() = apiFlow<GetGrowthValueData> {
        DalraNixRepository.getInstance().loadGrowthValue(it)
    }


    /**
     * Returns the mutable flow itself, so callers can emit into it as well as collect it.
     */
    fun getRefreshTrigger() = growthRefreshTrigger

    fun getTaskList() = apiFlow<List<TaskEntity>> {
        DalraNixRepository.getInstance().loadTaskList(it)
    }

    fun getConfigValue() = apiFlow<ConfigValueResult> {
        SystemTimeRepository.getInstance().loadConfigValue(it)
    }

    fun getGrowthValueTrigger() = growthValueTrigger

    fun postGrowthValue(sig:Long){
        // tryEmit never suspends; if a subscriber has not yet taken the previous value, the single
        // buffer slot is full and this value is dropped.
        growthValueTrigger.tryEmit(sig)
    }

    fun triggerRefresh(){
        growthRefreshTrigger.tryEmit(Unit)
    }
}
