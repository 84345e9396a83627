/*
 * Request carrying QR code content that is to be decoded into an invitation code.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class DecodeInvitationCodeParam {
    /**
     * 二维码
     */
    public String qrcode;
}
