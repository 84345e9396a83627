package com.evrodor.doctor.module.base.service.certificate.param

/**
 * @Description 查询电子协议参数
 */
data class QualificationSampleParam(
    /**
     * 查询电子协议参数类型 QualificationType
     */
    @JvmField var type: Int
)
