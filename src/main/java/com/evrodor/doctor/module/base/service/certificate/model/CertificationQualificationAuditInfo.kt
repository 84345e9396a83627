/*
 * Carries a qualification audit result: its status, reason, remark and the files it lists.
 */
package com.evrodor.doctor.module.base.service.certificate.model

class CertificationQualificationAuditInfo(
    val reason: String,
    val remark: String,
    val auditStatus: Int,
    val file: List<QualificationAuditFile>
)
