/*
 * Groups image URLs under one integer file type, as listed in an audit result.
 */
package com.evrodor.doctor.module.base.service.certificate.model

data class QualificationAuditFile(val type: Int, val imgUrls: List<String>)
