/*
 * Mutable user profile record with public fields and no methods or validation.
 */
package com.evrodor.doctor.module.base.model;

public class UserInfo {

    /**
     * 用户ID
     */
    public long userId;

    /**
     * 用户名字
     */
    public String realName;

    /**
     * 头像地址
     */
    public String headUrl;

    /**
     * 本地头像地址
     */
    public String localHeadUri;

    /**
     * 职称
     */
    public int jobTitle;

    public int gender;

    /**
     * Stored apart from the numeric jobTitle; no code here keeps the two consistent.
     */
    public String jobTitleText;

    /**
     * 岗位
     */
    public int station;

    public String stationText;

    public String mobile;

    public boolean isCharge;
}
