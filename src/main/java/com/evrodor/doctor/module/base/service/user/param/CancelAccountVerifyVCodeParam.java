/*
 * Verification code and its token, sent together to confirm account cancellation.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class CancelAccountVerifyVCodeParam {
    /**
     * 验证码
     */
    public String vcode;
    /**
     * 验证码令牌
     */
    public String vcodeToken;
}
