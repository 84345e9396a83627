/*
 * Mobile login request made of the phone number, the verification code and the token issued with
 * that code.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class MobileLoginParam {
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 验证码
     */
    public String vcode;
    /**
     * 验证码令牌
     */
    public String vcodeToken;
}
