package com.evrodor.doctor.module.base.service.user.model;

/**
 * Login result. token and targetUrl are used to build the page to open next.
 */
public class LoginModel {


    /**
     * 0正常  1已用户没有关联医院信息和数据信息
     */
    public int loginType;

    /**
     * 1注册  2登录
     */
    public int nextStep;
    /**
     * token
     */
    public String token;
    /**
     * 跳转地址根据这个  拼接上 ?code=100&token=123
     */
    public String targetUrl;
}
