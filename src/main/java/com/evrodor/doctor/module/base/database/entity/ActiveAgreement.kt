/*
 * Room table of agreements whose id the caller supplies, since autoGenerate is off. type holds one
 * of the TYPE_ constants 1 to 4.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 有效协议相关数据
 */
@Entity(tableName = "active_agreement")
data class ActiveAgreement(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String,
    val type: Int,
    val url: String
) {

    companion object {
        const val TYPE_USER_AGREEMENT = 1
        const val TYPE_PRIVACY_AGREEMENT = 2
        const val TYPE_USAGE_AGREEMENT = 3
        const val TYPE_ATTACHMENT_AGREEMENT = 4
    }
}
