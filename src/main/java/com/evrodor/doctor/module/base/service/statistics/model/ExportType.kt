/*
 * Maps numeric export type codes to display names; from returns UNKNOWN, whose name is empty, for
 * any code that is not listed.
 */
package com.evrodor.doctor.module.base.service.statistics.model

enum class ExportType(val type: Int, val typeName: String) {
    UNKNOWN(-1, ""),
    ByBirthday(101, "出生日期"),
    ByCourseCompletionDate(102, "完成课程时间"),
    ByLearningSituation(103, "课程学习情况"),
    ByLearningSituationV2(104, "学习日期"),
    ByImmunizationMoment(201, "专家说行业圈文件下载"),
    ;

    companion object {
        fun from(type: Int): ExportType {
            return values().find { it.type == type } ?: UNKNOWN
        }
    }
}
