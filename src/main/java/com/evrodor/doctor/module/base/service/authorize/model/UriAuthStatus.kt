/*
 * Data class of three nullable fields: a needAuth flag, a target URL and an integer auth mode.
 */
package com.evrodor.doctor.module.base.service.authorize.model

data class UriAuthStatus(
    val needAuth : Boolean?,
    val targetUrl : String?,
    val authMode : Int?
)
