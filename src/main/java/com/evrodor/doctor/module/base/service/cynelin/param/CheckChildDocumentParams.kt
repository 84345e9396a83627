/*
 * Holds a notice type, document code and checked flag as one immutable value.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class CheckChildDocumentParams(
    val noticeType: Int,
    val documentCode: String,
    val checked: Boolean
)
