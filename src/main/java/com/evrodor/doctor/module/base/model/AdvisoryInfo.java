/*
 * Plain data holder for a contact's id, name, relation, birthday, gender code and avatar URL; it
 * has no behavior.
 */
package com.evrodor.doctor.module.base.model;

public class AdvisoryInfo {

    /**
     * 联系人id
     */
    public long id;
    /**
     * 真实姓名
     */
    public String name;
    /**
     * 关系
     */
    public String relative;
    /**
     * 出生日期
     */
    public String birthday;
    /**
     * 性别
     */
    public int gender;
    /**
     * 头像
     */
    public String headUrl;
}
