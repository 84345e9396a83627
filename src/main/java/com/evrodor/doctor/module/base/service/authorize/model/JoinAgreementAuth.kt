/*
 * Data class with non-null authId and scene, plus nullable pageRegex, title, content and
 * agreeContent strings.
 */
package com.evrodor.doctor.module.base.service.authorize.model

data class JoinAgreementAuth(
    val authId: Int,
    val scene: Int,
    val pageRegex: String?,
    val title: String?,
    val content: String?,
    val agreeContent: String?,
)
