/*
 * Describes one entry; every field except url is nullable, so only url can be read without a null
 * check.
 */
package com.evrodor.doctor.module.base.service.bean.model

data class PointsEntry(val type: Int?, val title: String?, val functionCode: String?, val icon: String?, val url: String)
