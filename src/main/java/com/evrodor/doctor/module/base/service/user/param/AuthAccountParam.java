/*
 * Account-authorization request pairing a source code with an authorization code, both set through
 * the constructor.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class AuthAccountParam {
    /**
     * 验证来源
     */
    public int source;

    /**
     * 授权码 如果是微信登录等情况 需要用户的授权码
     */
    public String code;

    public AuthAccountParam(int source, String code) {
        this.source = source;
        this.code = code;
    }
}
