/*
 * Task record whose fields may be null, except count, which defaults to zero.
 */
package com.evrodor.doctor.module.base.service.growequity.model

data class TaskEntity(
    val id: Long?,
    val taskName: String?,
    val coverImg: String?,
    val ruleLevel:Int?,
    val count: Int = 0,
    val jumpLinkType:Int?,
    val jumpLink:String?,
    val jumpText: String?,
    val dialogText: String? = null
) {
    /**
     * Only ruleLevel 2 gives 个人 (personal). Null or any other value, such as 1 or 3, gives 集体
     * (collective).
     */
    fun getRuleLevelDesc() = if (ruleLevel == null || ruleLevel != 2) {
        "集体"
    } else {
        "个人"
    }
}
