package com.evrodor.doctor.module.base.service.user.model;

/**
 * Response that carries only whether an invitation code is still usable.
 */
public class UserInvitationCodeStateModel {
    /**
     * 是否有效 0失效 1生效
     */
    public int status;
}
