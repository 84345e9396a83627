package com.evrodor.doctor.module.base.service.user.model

/**
 * 提示文字内容实体
 */
data class ChangeBindZjsContent(
    val content: String?,
    val needVerifyFlag: Boolean = false
)
