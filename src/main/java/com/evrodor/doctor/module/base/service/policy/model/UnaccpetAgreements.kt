/*
 * Pairs agreement ids with text; isNullData is true only when both are null or empty, so blank
 * text still counts as data.
 */
package com.evrodor.doctor.module.base.service.policy.model

data class UnaccpetAgreements(
    val agreementIds: List<Int>?,
    val text: String?
) {
    fun isNullData(): Boolean {
        return (agreementIds == null || agreementIds.isEmpty()) && (text == null || text.isEmpty())
    }
}
