/*
 * Outcome of submitting an invitation, carrying an alert message and a jump URL for the caller.
 */
package com.evrodor.doctor.module.base.service.user.model

data class SubmitInviteResult(
    //邀请人ID
    val inviterId: Long?,
    //邀请是否成功
    val inviteSuccess: Boolean = false,
    val beanNum: Int = 0,
    val alertMsg: String?,
    val jumpUrl: String?
)
