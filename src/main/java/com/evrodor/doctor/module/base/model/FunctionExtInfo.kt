/*
 * Extension data holding an unread count for a function entry.
 */
package com.evrodor.doctor.module.base.model

import androidx.annotation.Keep

@Keep
data class FunctionExtInfo(
    val unreadNum: Int
)
