/*
 * Room entity for home-page modules received from the server. equals and hashCode leave out the
 * generated id, so a saved row and a newly fetched module with the same content compare equal.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 首页功能的动态模块
 * 用于保存服务器推送的模块，配置化展示APP 首页的UI
 */
@Entity
class HomeDynamicModule(
    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    /**
     * 模块类型
     *
     * 10：功能
     * 20：任务
     * 30：数据统计
     * 40：广告Banner
     * 70：权限认证
     * 80：通知
     * 90:免疫圈
     */
    val moduleType: Int,

    /**
     * 按钮名称
     */
    val btnName: String?,

    /**
     * 按钮URL地址
     */
    val btnUrl: String?,

    /**
     * 模块标题
     */
    val moduleTitle: String?,

    /**
     * 模块介绍语
     */
    val introduce: String?,

    /**
     * 引导语
     */
    val tip: String?
) {
    // 比较时不包含主键ID
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal to a
        // HomeDynamicModule.
        if (javaClass != other?.javaClass) return false

        other as HomeDynamicModule

        // id is never compared, so a row with id 5 equals an unsaved copy with id null when all
        // other fields match.
        if (moduleType != other.moduleType) return false
        if (btnName != other.btnName) return false
        if (btnUrl != other.btnUrl) return false
        if (moduleTitle != other.moduleTitle) return false
        if (introduce != other.introduce) return false
        if (tip != other.tip) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, with null counted as 0, so equal modules
        // hash alike. For example, moduleType 10 with every string null gives 10 × 31^5 =
        // 286291510.
        var result = moduleType
        result = 31 * result + (btnName?.hashCode() ?: 0)
        result = 31 * result + (btnUrl?.hashCode() ?: 0)
        result = 31 * result + (moduleTitle?.hashCode() ?: 0)
        result = 31 * result + (introduce?.hashCode() ?: 0)
        result = 31 * result + (tip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Unlike equals, this text includes the id.
        return "DynamicModule(id=$id, moduleType=$moduleType, btnName=$btnName, btnUrl=$btnUrl, moduleTitle=$moduleTitle, introduce=$introduce, tip=$tip)"
    }

    companion object {
        /**
         * These constants are the moduleType values listed on that field; TYPE_PERMISSION_AUTH
         * (70) is declared after the others.
         */
        const val TYPE_FUNCTION = 10
        const val TYPE_TASK = 20
        const val TYPE_DATA_STATISTIC = 30
        const val TYPE_BANNER = 40
        const val TYPE_MESSAGE = 80
        const val TYPE_IMMUNIZATION_MOMENTS = 90

        const val TYPE_PERMISSION_AUTH = 70
    }
}
