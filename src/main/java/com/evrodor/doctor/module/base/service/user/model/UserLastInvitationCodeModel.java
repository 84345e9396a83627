/*
 * Latest invitation code, with its QR image path and its expiry time held as a long.
 */
package com.evrodor.doctor.module.base.service.user.model;

public class UserLastInvitationCodeModel {

    /**
     * 邀请码
     */
    public String code;
    /**
     * 二维码路径
     */
    public String qrcode;
    /**
     * 邀请码失效时间
     */
    public long validTime;
}
