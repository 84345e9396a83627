/*
 * A search URL and introduction text, both nullable but with no defaults, so each must be passed.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class Search(
    val url:String?,
    val introduce:String?
)
