/*
 * Data class grouping integer scene, auth type and auth id values with a page regex string.
 */
package com.evrodor.doctor.module.base.service.authorize.model

data class AuthConfigItem(
    val scene: Int,
    val pageRegex: String,
    val authType: Int,
    val authId : Int,
)
