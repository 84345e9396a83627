/*
 * Holds the open status reported for a function as a bare integer.
 */
package com.evrodor.doctor.module.base.model

data class ApplyFuncResult(
    //开通状态
    val openStatus: Int
)
