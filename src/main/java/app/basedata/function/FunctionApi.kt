/*
 * Declares the Retrofit POST endpoints for function status, agreements, resources, applying and
 * questionnaires. Each request sends a JSON body built from a map or a parameter object, and each
 * reply is wrapped in the base net Result type. Most methods are suspend functions for coroutine
 * callers, while the status lookup also has a Call form. Instances are built by the companion's
 * create method on the shared common service.
 */
package app.basedata.function

import app.reminder.ReminderParams
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.ApplyFuncResult
import com.evrodor.doctor.module.base.model.FunctionResource
import com.evrodor.doctor.module.base.model.FunctionStatus
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FunctionApi {

    /**
     * Both status methods post to the same path, and the Call variant lets code outside a
     * coroutine execute or enqueue that request.
     */
    @POST("basedata/function/getDetail")
    suspend fun getFunctionStatus(@Body params: @JvmSuppressWildcards Map<String, String>): Result<FunctionStatus>

    @POST("basedata/function/getDetail")
    fun getFunctionStatusCall(@Body params: @JvmSuppressWildcards Map<String, String>): Call<Result<FunctionStatus>>

    /**
     * Unlike the other map bodies, this one takes a HashMap of Any values, so non-string fields
     * such as numbers can be sent.
     */
    @POST("basedata/function/agree/agreement")
    suspend fun agreeAgreement(@Body params: HashMap<String, Any>): Result<Boolean>

    @POST("basedata/function/need/agreement")
    suspend fun getAgreementData(@Body params: @JvmSuppressWildcards Map<String, String>): Result<AgreementData>

    @POST("basedata/function/resource")
    suspend fun getFunctionResource(@Body params: @JvmSuppressWildcards Map<String, String>): Result<FunctionResource>

    @POST("basedata/function/apply")
    suspend fun applyFunction(@Body params: @JvmSuppressWildcards Map<String, String>): Result<ApplyFuncResult>

    @POST("basedata/function/questionnaire/cancel")
    suspend fun cancelQuestionnaire(@Body params: @JvmSuppressWildcards Map<String, String>): Result<Unit>

    @POST("basedata/function/questionnaire/detail")
    suspend fun getQuestionnaireDetail(@Body params: @JvmSuppressWildcards Map<String, String>): Result<QuestionnaireDetail>

    @POST("basedata/function/questionnaire/submit")
    suspend fun submitQuestionnaire(@Body params: ReminderParams): Result<Unit>

    companion object creator {
        @JvmStatic
        fun create(): FunctionApi {
            return ServiceFactory.getInstance().commonService.create(FunctionApi::class.java)
        }
    }
}
