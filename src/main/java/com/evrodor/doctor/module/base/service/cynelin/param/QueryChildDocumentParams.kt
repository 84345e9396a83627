/*
 * Bundles a notice type with a document code, and both are required.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class QueryChildDocumentParams(
    val noticeType: Int, val documentCode: String
)
