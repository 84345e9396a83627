package com.evrodor.doctor.module.base.service.certificate.param

import com.evrodor.doctor.module.base.service.certificate.model.QualificationAuditFile

/**
 *
 * 提交资质审核附件参数
 *
 */
data class QualificationAuditFileParam(
    /**
     * 资质资料
     */
    val file: List<QualificationAuditFile>
)
