/*
 * Declares the Retrofit endpoints of the points square: sign-in, score history, the child entry
 * list, invite activities, the sign-in card, the total and the reminder setting.
 * ApiServiceProvider hands out an implementation. Each call is a suspend POST returning a Result
 * wrapper, and several take no arguments. The total comes back as a nullable Int.
 */
package bean.square

import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.bean.model.BeanScore
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import com.evrodor.doctor.module.base.service.bean.model.InviteActivity
import com.evrodor.doctor.module.base.service.bean.model.PointsBean
import com.evrodor.doctor.module.base.service.bean.model.PointsEntry
import com.evrodor.doctor.module.base.service.bean.param.BeanPageParam
import com.evrodor.doctor.module.base.service.bean.param.CheckInsParams
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 积分广场接口
 */
interface BeanSquareApi {

    /**
     * 签到
     */
    @POST("point/bean/signin")
    suspend fun checkIns(@Body param: CheckInsParams): Result<CheckInsResult>

    /**
     * 积分明细
     */
    @POST("point/bean/scoreDetailList")
    suspend fun getBeanScoreDetailList(@Body param: BeanPageParam): Result<List<BeanScore>>

    /**
     * 儿童tab - 积分入口
     */
    @POST("point/bean/child/entryList")
    suspend fun getChildPointsEntry(): Result<List<PointsEntry>>

    /**
     * 邀请活动
     */
    @POST("point/bean/inviteActivityList")
    suspend fun getInviteActivities(): Result<List<InviteActivity>>

    /**
     * 签到积分卡片
     */
    @POST("point/bean/signinInfo")
    suspend fun getBeanPoints(): Result<PointsBean>

    /**
     * 积分总数
     */
    @POST("point/bean/total")
    suspend fun getBeanTotal(): Result<Int?>

    /**
     * 签到提醒设置
     */
    @POST("point/bean/getNotifySetting")
    suspend fun getNotifySettings(): Result<NotifySetModel>

    /**
     * The open flag travels as the URL query parameter "open", while the setting model goes as the
     * request body, so both reach the server in one call.
     */
    @POST("point/bean/updateNotifySetting")
    suspend fun updateNotifySettings(@Query("open") isOpen: Boolean, @Body notifySetModel: NotifySetModel): Result<Boolean>
}

/**
 * Declared as a Kotlin object, so Kotlin code reads ApiServiceProvider.api and Java code reaches
 * it through ApiServiceProvider.INSTANCE.getApi().
 */
object ApiServiceProvider {
    /**
     * Made from the common service of the current base URL at each access, so a changed base-URL
     * setting takes effect.
     */
    val api: BeanSquareApi
        get() = ServiceFactory.getInstance().commonService.create(BeanSquareApi::class.java)
}
