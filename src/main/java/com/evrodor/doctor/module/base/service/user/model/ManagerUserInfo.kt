/*
 * Manager user profile, defaulting to empty text and gender 0, turned into display rows.
 */
package com.evrodor.doctor.module.base.service.user.model

/**
 * 管理用户信息
 */
data class ManagerUserInfo(
    val realName: String = "",
    val gender: Int = 0,
    val headUrl: String = "",
    val nickName: String = "",
    val registerDateStr: String = ""
) {

    /**
     * 输出性别
     */
    fun gender(): String {
        // Codes 1 and 2 match Gender's type values; 0 or any other code shows as unknown.
        return when (gender) {
            1 -> "男"
            2 -> "女"
            else -> "未知"
        }
    }

    /**
     * 输出用户信息
     */
    fun mapUserInfo(): List<ExportUserInfoItem> {
        // Rows come in a fixed order, head image first and gender as text; empty defaults still
        // produce rows.
        val list = mutableListOf<ExportUserInfoItem>()
        list.add(ExportUserInfoItem("职业头像", headUrl, ExportUserInfoItem.HEAD))
        list.add(ExportUserInfoItem("姓名", realName, ExportUserInfoItem.NORMAL))
        list.add(ExportUserInfoItem("昵称", nickName, ExportUserInfoItem.NORMAL))
        list.add(ExportUserInfoItem("性别", gender(), ExportUserInfoItem.NORMAL))
        list.add(ExportUserInfoItem("注册时间", registerDateStr, ExportUserInfoItem.NORMAL))
        return list
    }
}
