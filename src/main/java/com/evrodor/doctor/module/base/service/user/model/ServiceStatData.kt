/*
 * Mutable holder for one statistic entry: its type, its content text and its footer text.
 */
package com.evrodor.doctor.module.base.service.user.model

class ServiceStatData {
    var dataType: Int? = 3 //数据类型
    var dataContent: String? = null //数据内容
    var bottomContent: String? = null //底部描述
}
