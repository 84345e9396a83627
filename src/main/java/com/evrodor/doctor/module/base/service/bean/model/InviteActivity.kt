/*
 * Describes an activity by title, image, summary, id and detail URL, each defaulting to empty or
 * zero.
 */
package com.evrodor.doctor.module.base.service.bean.model

data class InviteActivity(val activityTitle:String = "",val activityImg:String = "",  val activitySummary:String = "", val id:Int = 0,val detailUrl:String = "")
