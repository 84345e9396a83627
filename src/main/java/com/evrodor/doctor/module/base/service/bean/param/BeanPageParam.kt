/*
 * Holds a page index and a page size; compared by value.
 */
package com.evrodor.doctor.module.base.service.bean.param

data class BeanPageParam(
    val pageIndex: Int,
    val pageSize: Int
)
