package com.evrodor.doctor.module.base.model

/**
 * 功能模块信息
 */
open class FunctionItem(
    open val functionCode: String = "",
    open val functionName: String = "",
    open val functionIcon: String = "",
    open val functionPath: String = "",
    open val functionUrl: String = "",
    open val cornerIcon: String = "",//角标URL
    open val sort: Int = 0,
    open val functionDesc: String = "",
    // true：表示该功能很重要需要更新后显示，false：表示功能不重要，不需要更新
    open val needRefresh: Boolean = false
) {
    //功能的扩展信息
    var functionExtInfo: FunctionExtInfo? = null
}
