/*
 * Holds the base fields of a certification application and checks whether they are all filled in,
 * either with or without the selected business codes.
 */
package com.evrodor.doctor.module.base.service.certificate.model

import app.ext.isNotBlankOrNull

/**
 * 认证基础信息
 */
data class CertificationBaseInfo(
    var id: Int? = null,
    var entryBusiness: List<Int>? = null,
    var legalRepresentative: String? = null,
    var concat: String? = null,
    var creditCode: String? = null,
    var concatNumber: String? = null,
    var concatEmail: String? = null,
    var regionId: Long? = null,
    var organizationAddress: String? = null,
) {
    /**
     * Complete only when entryBusiness has at least one code and the other fields pass; a null or
     * empty list fails even if every other field is filled.
     */
    fun getCheckDataCompleted() = entryBusiness?.isNotEmpty() == true && getCheckDataCompletedExcludeBizCode()
    /**
     * Each text field must pass isNotBlankOrNull, and regionId only needs to be non-null.
     */
    fun getCheckDataCompletedExcludeBizCode() =legalRepresentative.isNotBlankOrNull() && concat.isNotBlankOrNull()
            && creditCode.isNotBlankOrNull() && concatNumber.isNotBlankOrNull() && concatEmail.isNotBlankOrNull() && regionId!=null &&organizationAddress.isNotBlankOrNull()
}
