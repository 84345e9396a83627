/*
 * Verification code and token pair used to validate a mobile number.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class ValidMobileParam {
    /**
     * 验证码
     */
    public String vcode;
    /**
     * 验证码令牌
     */
    public String vcodeToken;
}
