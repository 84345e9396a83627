package com.evrodor.doctor.module.base.service.certificate.param

import com.evrodor.doctor.module.base.service.certificate.model.CertificationBaseInfo

/**
 * @Description 提交认证基础信息参数
 */
class CertificationBaseInfoParams(
    val agreementSource: Int,
    val needSendEmail: Boolean,
    val agreementInfo: CertificationBaseInfo
)
