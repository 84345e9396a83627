/*
 * Wraps a list of function code strings so it travels as a single value.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class FunctionExtParam(
    val functionCodes: List<String>
)
