/*
 * Lists audit states, each tied to the integer code used when reading it.
 */
package com.evrodor.doctor.module.base.service.certificate.model

import androidx.annotation.Keep

/**
 * 审核状态
 */
@Keep
enum class AuditStatus(val value: Int) {
    DEFAULT(-1),
    PENDING_REVIEW(1),
    APPROVED(2),
    REJECTED(3);

    companion object {
        // Unknown values fall back to PENDING_REVIEW
        fun fromInt(value: Int): AuditStatus {
            // For example, 3 gives REJECTED and 0 gives PENDING_REVIEW.
            return values().find { it.value == value } ?: PENDING_REVIEW
        }
    }
}
