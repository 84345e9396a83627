/*
 * Declares Retrofit POST endpoints that report whether AI features are on, one for a course quiz
 * with a request body and one for slides with none. Instances come from the shared common service
 * in ServiceFactory.
 */
package ai.repository

import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.ai.param.GetAiEntryParam
import retrofit2.http.Body
import retrofit2.http.POST

interface AiApiService {
    /**
     * 查询当前课时答题是否启用AI功能
     */
    @POST("hm/app/ai/question/showEntry")
    suspend fun getQuestionEntryConfig(@Body param: GetAiEntryParam): Result<AiEntryConfig>

    /**
     * PPT 是否启用ai功能
     */
    @POST("hm/app/ai/ppt/showEntry")
    suspend fun getPptEntryConfig(): Result<AiEntryConfig>

    /**
     * 工厂伴生对象，用于创建 AiApiService 实例
     */
    companion object Factory {
        // AiRepository calls this once per request, and nothing here caches the result.
        fun create(): AiApiService =
            ServiceFactory.getInstance().commonService.create(AiApiService::class.java)
    }
}
