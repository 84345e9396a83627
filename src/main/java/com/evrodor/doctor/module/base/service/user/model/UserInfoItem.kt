/*
 * Holds one user-info row: key, raw value, hint and type. The default valueMapper shows the value
 * through toString, or an empty string when the value is null.
 */
package com.evrodor.doctor.module.base.service.user.model

data class UserInfoItem(
    val key: String,
    val value: Any?,
    val hint: String,
    val itemType: UserInfoItemType,
    val valueMapper: (() -> String)? = { value?.toString() ?: "" },
    val action: ((type: UserInfoItemType) -> Unit)? = null
)
