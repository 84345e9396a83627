/*
 * Request to send a verification code to a phone number for a purpose chosen by the type code.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class SendVCodeParam {
    /**
     * 手机号
     */
    public String mobile;

    /**
     * 验证类型:1:登录注册验证 2:绑定手机号
     */
    public int type;
}
