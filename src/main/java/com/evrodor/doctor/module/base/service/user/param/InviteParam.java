/*
 * Request holding an invite code, which is supplied once through the constructor.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class InviteParam {
    /**
     * 邀请码
     */
    public String inviteCode;

    public InviteParam(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
