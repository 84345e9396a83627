/*
 * Pairs a resource code with an optional description.
 */
package com.evrodor.doctor.module.base.service.resource.model

data class UserResource(
    val code: String,
    val description: String?
)
