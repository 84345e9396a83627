/*
 * Room row that maps a function code to a comma-separated set of route paths, with flags for the
 * steps a user must complete before using the function, such as a guide, joining, an agreement, a
 * questionnaire, certificates or a partner hospital. functionPathList is rebuilt from the stored
 * path string on each read, and Ignore keeps it out of the table. The two boolean checks compare
 * functionCode with the code of FunctionCode entries.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.ext.isNotBlank
import java.io.Serializable

/**
 * 功能路由
 */
@Entity(tableName = "function_path_code")
data class FunctionPathCode(
    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    /**
     * 功能编码
     */
    val functionCode: String,

    /**
     * 路由地址集合
     */
    val functionPath: String,

    /**
     * 功能名称
     */
    val functionName: String?,

    /**
     * 功能说明页面链接
     */
    val helpUrl: String?,

    /**
     * 是否需要引导页
     */
    val needGuide: Boolean,

    /**
     * 是否需要加入
     */
    val needJoin: Boolean,

    /**
     * 是否需要签署服务协议
     */
    val needAgreement: Boolean,

    /**
     * 是否需要先完成问卷
     */
    val needQuestionnaire: Boolean,

    /**
     * 是否需要登记 个人资质证书
     */
    val needPersonCert: Boolean,

    /**
     * 是否需要加入合作医院
     */
    val needJoinHospital: Boolean,

    /**
     * 是否需要登记 医疗机构执业许可证书
     */
    val needHospitalCert: Boolean
) : Serializable {
    /**
     * 功能路由列表
     *
     * 将functionPath路由地址集合用逗号分隔以数组形式返回
     */
    @get:Ignore
    val functionPathList: List<String>
        get() = functionPath.split(",").map {
            // Trimming turns "a, b" into "a" and "b" rather than "a" and " b".
            it.trim()
        }.filter {
            // Pieces that fail isNotBlank are dropped from the returned list.
            it.isNotBlank()
        }

    /**
     * 是否是接种关怀功能
     */
    val isObmetixCare: Boolean
        get() = functionCode == FunctionCode.VACC_CARE.code
    /**
     * 是否是接种提醒功能
     */
    val isObmetixReminder: Boolean
        get() = functionCode == FunctionCode.VACC_REMINDER.code
                || functionCode == FunctionCode.VACC_OVERDUE_REMINDER.code
                || functionCode == FunctionCode.VACC_BEFORE_REMINDER.code
                || functionCode == FunctionCode.VACC_INVALID_REMINDER.code
}
