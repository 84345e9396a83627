/*
 * Holds one resource string as a single-field data class.
 */
package com.evrodor.doctor.module.base.model

data class FunctionResource(
    val resource: String
)
