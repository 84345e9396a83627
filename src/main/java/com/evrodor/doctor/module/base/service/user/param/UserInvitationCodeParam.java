/*
 * Request carrying a single invitation code string.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UserInvitationCodeParam {
    /**
     * 邀请码
     */
    public String code;
}
