/*
 * Declares the Retrofit POST endpoints for listing light tips and acting on them; both suspend and
 * return the server Result wrapper, and createTipApi builds an implementation from the shared
 * factory's common service.
 */
package tip

import com.evrodor.doctor.module.base.model.Tips
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.tip.param.TipOperateParam
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 轻提示请求接口
 */
interface TipApi {
    companion object {

        /**
         * 默认轻提示
         */
        const val DEFAULT_TYPE = 1

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun createTipApi(): TipApi = ServiceFactory.getInstance().commonService.create(TipApi::class.java)

    }

    /** 获取轻提示信息 */
    @POST("msgcenter/app/tip/list")
    suspend fun getAppTips(@Body tipMap: Map<String, Int>): Result<Tips>

    /** 对轻提示进行操作 */
    @POST("msgcenter/app/tip/action")
    suspend fun operateTips(@Body param: TipOperateParam): Result<Void>
}
