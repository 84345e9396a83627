/*
 * Pairs a business name and code with a selection flag whose state is kept outside the
 * constructor.
 */
package com.evrodor.doctor.module.base.service.certificate.model

/**
 * 申请业务
 */
data class CertificationBiz(
    val name: String,
    val code: Int
) {
    /**
     * Being declared in the body, this flag is left out of equals, hashCode, copy and toString.
     */
    var isChecked: Boolean = false
}
