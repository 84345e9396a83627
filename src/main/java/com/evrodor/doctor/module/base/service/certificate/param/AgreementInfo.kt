package com.evrodor.doctor.module.base.service.certificate.param

/**
 * @Description 获取补充协议详情参数
 */
data class AgreementInfo(
    val concat: String,
    val concatEmail: String,
    val concatNumber: String,
    val creditCode: String,
    val entryBusiness: List<Int>,
    val id: Int,
    val legalRepresentative: String,
    val organizationAddress: String,
    val regionId: Int
)
