/*
 * Holds a list of preferred function codes.
 */
package com.evrodor.doctor.module.base.model

data class PreferFunctions(
    val functionCodes: List<String>
)
