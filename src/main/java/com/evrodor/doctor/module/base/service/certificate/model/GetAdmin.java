/*
 * Holds an administrator's id, real name and head image URL as public fields.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

public class GetAdmin {
    /**
     * 管理员id
     */
    public long userId;
    /**
     * 管理员姓名
     */
    public String realName;
    /**
     * 管理员头像
     */
    public String headUrl;
}
