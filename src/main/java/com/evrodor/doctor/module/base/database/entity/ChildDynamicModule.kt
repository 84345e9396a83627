/*
 * Room entity for a dynamic module that is compared by content rather than by row. equals and
 * hashCode look at moduleType and the five text fields but ignore id, which stays null until Room
 * generates it.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 宝宝D放动态模块
 *
 */
@Entity
class ChildDynamicModule(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val moduleType: Int,
    val btnName: String?,
    val btnUrl: String?,
    val moduleTitle: String?, /* 模块标题 */
    val introduce: String?, /* 模块说明 */
    val tip: String?, /* 模块角标文案*/
) {
    /**
     * Values for moduleType. The field is a plain Int, so other numbers are not rejected.
     */
    companion object {
        const val TYPE_FUNCTION = 10
        const val TYPE_BANNER = 40
        const val TYPE_OUTPATIENT_SERVICE = 50
        const val TYPE_SCIENCE_POPULAR = 60
        const val TYPE_ACTIVITY_TASK = 100
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChildDynamicModule
        if (moduleType != other.moduleType) return false
        if (btnName != other.btnName) return false
        if (btnUrl != other.btnUrl) return false
        if (moduleTitle != other.moduleTitle) return false
        if (introduce != other.introduce) return false
        if (tip != other.tip) return false
        return true
    }

    /**
     * Uses the same fields as equals with a multiplier of 31, and null fields add 0. Equal modules
     * therefore hash alike whatever their id.
     */
    override fun hashCode(): Int {
        var result = moduleType.hashCode()
        result = 31 * result + (btnName?.hashCode() ?: 0)
        result = 31 * result + (btnUrl?.hashCode() ?: 0)
        result = 31 * result + (moduleTitle?.hashCode() ?: 0)
        result = 31 * result + (introduce?.hashCode() ?: 0)
        result = 31 * result + (tip?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints DynamicModule rather than the class name, and includes id.
     */
    override fun toString(): String {
        return "DynamicModule(id=$id, moduleType=$moduleType, btnName=$btnName, btnUrl=$btnUrl, moduleTitle=$moduleTitle, introduce=$introduce, tip=$tip)"
    }
}
