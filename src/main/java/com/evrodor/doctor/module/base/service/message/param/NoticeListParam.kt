/*
 * Holds the paging input for a notice list: a page index and a page size.
 */
package com.evrodor.doctor.module.base.service.message.param

data class NoticeListParam(
    val pageIndex: Int,
    val pageSize: Int
)
