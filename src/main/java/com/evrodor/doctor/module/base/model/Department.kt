/*
 * Pairs an integer department code with its name; both fields are mutable and non-null.
 */
package com.evrodor.doctor.module.base.model

data class Department(
    var departmentCode: Int,

    var departmentName: String
)
