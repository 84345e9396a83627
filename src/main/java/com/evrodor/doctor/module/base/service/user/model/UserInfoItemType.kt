/*
 * Lists the user-info row kinds, each with a numeric code and a label, and fromType turns a code
 * back into a constant.
 */
package com.evrodor.doctor.module.base.service.user.model

enum class UserInfoItemType(
    val type: Int,
    val des: String) {
    AVATAR(0, "头像"),
    NAME(1,"姓名"),
    GENER(2, "性别"),
    HOSPITAL(3,"所在单位"),
    STATION(4,"所在科室"),
    JOB_TITLE(5,"职称"),
    CHARGER(6,"是否科室负责人");

    companion object {
        // Unknown codes fall back to CHARGER
        fun fromType(code: Int): UserInfoItemType {
            // Scans the constants in declaration order and returns the first one whose type equals
            // code. For example, code 3 returns HOSPITAL.
            return values().firstOrNull { it.type == code } ?: CHARGER
        }
    }
}
