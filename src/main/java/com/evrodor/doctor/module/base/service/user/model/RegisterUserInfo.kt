/*
 * Immutable, parcelable profile of a registering user.
 */
package com.evrodor.doctor.module.base.service.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Station and job title appear both as numeric codes and as text, and the avatar appears both as a
 * remote URL and as a local URI.
 */
@Parcelize
data class RegisterUserInfo(
    //用户id
    val userId: Long? = 0,
    //用户姓名
    val realName: String? = null,
    //用户性别
    val gender: Int? = 1,
    //用户头像
    val headUrl: String? = null,
    //本地头像
    val localHeadUri: String? = null,
    //部门
    val station: Int? = 0,
    //职称
    val jobTitle: Int? = 0,
    val mobile: String? = null,
    val stationText: String? = null,
    val jobTitleText: String? = null,
    val positionCode: String? = null,
    val positionName: String? = null
) : Parcelable
