/*
 * Merges the child info result and the service list result into one OutpatientState, treating a
 * failure the same as null data.
 */
package app.home.api

import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientChildInfo
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientState

/**
 * 合并孩子信息与门诊服务列表；两者都失败或为空时返回 null
 */
class OutpatientStateCombiner {
    suspend fun combine(
        infoResult: Result<OutpatientChildInfo?>,
        listResult: Result<List<OutpatientService>?>
    ): OutpatientState? {
        // Null only when neither result has data; for example, failed info with a two-item list
        // still gives a state with null info and that list.
        if (infoResult.getOrNull() == null && listResult.getOrNull() == null) return null
        return OutpatientState(
            infoResult.getOrNull(),
            listResult.getOrNull() ?: emptyList()
        )
    }
}
