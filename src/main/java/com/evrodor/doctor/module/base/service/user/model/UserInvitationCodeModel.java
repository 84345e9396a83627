/*
 * Response pairing an invitation code with the path of its QR code image.
 */
package com.evrodor.doctor.module.base.service.user.model;

public class UserInvitationCodeModel {

    /**
     * 邀请码
     */
    public String code;
    /**
     * 二维码路径
     */
    public String qrcode;
}
