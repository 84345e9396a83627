/*
 * Holds a recommended-activities result: hasActivity is a flag, and activitys may be null. Each
 * Activity keeps its start, end and creation times and validOutThreeYear as plain strings, not
 * parsed dates.
 */
package com.evrodor.doctor.module.base.model

data class RecommendActivity(val hasActivity: Boolean, val activitys: List<Activity>?) {

    data class Activity(val id: Int,
                        val channelId: Int,
                        val url: String,
                        val activityType: Int,
                        val publishStatus: Int,
                        val title: String,
                        val defaultImg: String,
                        val validOutThreeYear: String,
                        val startTime: String,
                        val endTime: String,
                        val createTime: String)
}
