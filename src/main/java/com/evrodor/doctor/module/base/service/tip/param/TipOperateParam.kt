/*
 * Parameters for acting on a tip notification: which event, its type, and the action taken.
 */
package com.evrodor.doctor.module.base.service.tip.param

import androidx.annotation.Keep

/**
 * 操作Tip通知参数体
 */
@Keep
data class TipOperateParam(
    //通知id
    val eventId: Int,
    //操作类型
    val actionType: Int,
    //通知类型
    val eventType: Int
){

    companion object{
        const val ACTION_CLICK = 10
        const val ACTION_CLOSE = 20
    }

}
