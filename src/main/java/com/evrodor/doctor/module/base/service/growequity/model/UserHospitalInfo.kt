package com.evrodor.doctor.module.base.service.growequity.model

/**
 * <p>xx医院-xx地区</p>
 */
data class UserHospitalInfo(
    val hospitalName: String,
    val hospitalAreaCity: String
)
