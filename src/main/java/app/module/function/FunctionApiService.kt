/*
 * Retrofit service used by FunctionManager to download the function path and code list.
 */
package app.module.function

import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.net.Result
import retrofit2.http.POST

interface FunctionApiService {

    @POST("basedata/function/getPathAndCodeRelate")
    suspend fun fetchFunctionPaths(): Result<List<FunctionPathCode>>
}
