package com.evrodor.doctor.module.base.service.message;

/**
 *
 * 消息用户
 *
 */
public class MessageUser {
    /**
     * 用户id
     */
    public long id;

    /**
     * 头像
     */
    public String headUrl;

    /**
     * 用户名（昵称）
     */
    public String name;

    /**
     * 用户标签
     */
    public String tag;

    /**
     * 用户角色
     */
    public int role;
}
