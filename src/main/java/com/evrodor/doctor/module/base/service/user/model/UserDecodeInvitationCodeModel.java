/*
 * Holds the content string returned when an invitation code is decoded.
 */
package com.evrodor.doctor.module.base.service.user.model;

public class UserDecodeInvitationCodeModel {
    /**
     * 邀请码
     */
    public String content;
}
