/*
 * Groups an activity id and continuous sign-in text and days with a list of PointsItem entries
 * that may be null.
 */
package com.evrodor.doctor.module.base.service.bean.model

data class PointsBean(val activityId: Int, val moduleName: String, val continuousSigninText: String, val continuousSigninDays: Int, val signinList: List<PointsItem>?)
