package com.evrodor.doctor.module.base.service.task.model

/**
 * 任务实体
 */
data class TaskEntity(
    var activityId: Long? = null, // 任务id
    var activityType: Int = 0,  //任务类型
    var imgUrl: String? = null, //封面图
    var btnName: String? = null, //任务按钮名称
    var btnUrl: String? = null, //按钮跳转路由
    var taskRuleId: Long? = null, //任务-奖励规则id
    var taskDistributeId: Long? = null, //任务获得的流水id
    var title: String? = null, //任务主标题
    var desc: String? = null, //任务描述
    var startTime: String? = null, //任务有效期开始时间
    var expiredTime: String? = null, //任务有效期结束时间
    var finishTime: String? = null, //任务完成时间
    var ruleLevel: Int = 0,  //规则等级，1 集体，2、3 个人
    var taskStatus: Int = 0, //任务状态
    var visited: Boolean = false, //是否已经展示
    var clicked: Boolean = false, //是否点击过
    var powerLimit: PowerLimit? = null, //任务限制
) {

    /**
     * Levels 2 and 3 share one label; the default level 0 and any unlisted value return an empty
     * string, not null, so callers can display the result directly.
     */
    fun ruleLevelDes():String{
        return when(ruleLevel){
            1-> "集体"
            2,3-> "个人"
            else->""
        }
    }

    /**
     * Every field has a zero or false default, so a PowerLimit built without arguments reads as no
     * progress and not finished.
     */
    data class PowerLimit(
        var completeStandard: Int = 0, //限制
        var progress: Float = 0f, //进度条
        var maxPower: Int = 0, //最大限制
        var obtainedPower: Int = 0, //获得暂存包
        var finished: Boolean = false, //已完成
        var needContinuousDay: Int = 0, //多任务完成天数
        var finishContinuousDay: Int = 0, //已完成完成天数
    )
}
