package com.evrodor.doctor.module.base.service.certificate.param

/**
 * @Description 获取协议基础信息参数
 */
data class AgreementSourceParams(
    /**
     * 协议类型
     */
    val agreementSource: Int
)
