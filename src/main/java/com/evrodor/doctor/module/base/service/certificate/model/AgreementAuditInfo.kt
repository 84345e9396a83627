package com.evrodor.doctor.module.base.service.certificate.model

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

/**
 *
 *  description  资质审批进度
 */

@Keep
data class AgreementAuditInfo(
    @JsonAdapter(AuditStatusAdapter::class)
    val auditStatus: AuditStatus,
    val concat: String?,
    val concatEmail: String?,
    val hasSubmitAgreement: Boolean = false,
    val imgUrls: List<String>?,
    val legalRepresentative: String?,
    val organizationAddress: String?,
    val reason: String?,
    val remark: String?
)
