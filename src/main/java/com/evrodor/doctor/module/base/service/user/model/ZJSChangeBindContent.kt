/*
 * Pairs a content string with a needVerifyFlag boolean.
 */
package com.evrodor.doctor.module.base.service.user.model

data class ZJSChangeBindContent(
    val content: String,
    val needVerifyFlag: Boolean
)
