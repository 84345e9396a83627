/*
 * Represents one sign-in day, in which only hasSignin and canSign can be reassigned after
 * construction.
 */
package com.evrodor.doctor.module.base.service.bean.model

import app.util3.DateUtils

data class PointsItem(val signinDate: String, var hasSignin: Boolean, var canSign: Boolean, val beanNum: Int, val hasContinuousDay: Boolean) {
    /**
     * Expects signinDate as yyyy-MM-dd and reformats it as month/day with no zero padding.
     */
    fun getDateFormat(): String {
        return DateUtils.formatMillis(DateUtils.parseDate(signinDate, "yyyy-MM-dd").time, "M/d")
    }
}
