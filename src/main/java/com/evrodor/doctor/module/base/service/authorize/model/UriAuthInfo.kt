/*
 * Similar to JoinAgreementAuth but without pageRegex, and with all five fields non-null.
 */
package com.evrodor.doctor.module.base.service.authorize.model

data class UriAuthInfo(
    val title: String,
    val content: String,
    val agreeContent: String,
    val authId: Int,
    val scene: Int,
)
