/*
 * One labelled row of exported user info; type is HEAD or NORMAL, set in mapUserInfo.
 */
package com.evrodor.doctor.module.base.service.user.model

/**
 * 导出的用户信息条目
 */
data class ExportUserInfoItem(
    val key: String,
    val value: String,
    val type: Int
) {
    companion object {
        const val HEAD = 0
        const val NORMAL = 1
    }
}
