/*
 * Holds a single home string, with no other fields or logic.
 */
package com.evrodor.doctor.module.base.service.user.model

data class ZjsAppletHomeLink(
    val home: String
)
