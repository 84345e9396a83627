/*
 * Immutable record of one user's link to a hospital, including the join state and the admin flag.
 */
package com.evrodor.doctor.module.base.service.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle or Intent.
 */
@Parcelize
data class RegisterUserHospitalInfo(
    val id: Long = 0,
    //医院id
    val hospitalId: Long? = 0,
    //医院code
    val hospitalCode: String? = null,
    //医院名称
    val hospitalName: String? = null,
    //医院区域id
    val regionId: Long? = 0,
    //用户id
    val userId: Long? = 0,
    //加入状态
    val joinState: Int? = 0,
    //是否是管理员账号
    val admin: Boolean = false
) : Parcelable
