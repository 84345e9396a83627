package com.evrodor.doctor.module.base.model

/**
 * 功能开放状态
 *
 */
data class FunctionStatus(val functionCode: String, //功能code
                          val functionName: String,//功能名称
                          val functionPath: String,//功能路由
                          val helpUrl: String,//帮助地址
                          val openStatus: Int) {//开放状态

    /**
     * openStatus is compared against these codes; values 4 to 6 have no constant here and match
     * none of them.
     */
    companion object {
        const val FUNC_UN_OPEN = 0//未申请
        const val FUNC_REVIEWING = 1//审核中
        const val FUNC_OPEN = 2//已开通
        const val FUNC_TERMINATED = 3//已终止
        const val FUNC_FORBIDDEN = 7//已禁用
    }
}
