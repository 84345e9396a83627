package com.evrodor.doctor.module.base.service.user.param;

/**
 * WeChat login request carrying the user's authorization code.
 */
public class WeChatLoginParam {
    /**
     * 授权码 如果是微信登录等情况 需要用户的授权码
     */
    public String code;

}
