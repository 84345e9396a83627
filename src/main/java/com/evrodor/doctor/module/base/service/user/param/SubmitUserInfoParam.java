package com.evrodor.doctor.module.base.service.user.param;

/**
 * Registration profile. regionId is a nullable Long, while hospitalId is a primitive long that
 * defaults to 0.
 */
public class SubmitUserInfoParam {

    /**
     * 真实姓名
     */
    public String realName;

    /**
     * 性别
     */
    public int gender;

    /**
     * 工作岗位编码
     */
    public String positionCode;
    /**
     * 职称
     */
    public int jobTitle;
    /**
     * 是否是科室负责人
     */
    public boolean isCharge;
    /**
     * 头像
     */
    public String headUrl;
    /**
     * 工作地区id
     */
    public Long regionId;
    /**
     * 所属医院id
     */
    public long hospitalId;
    /**
     * 注册从来源 1HB 2WQ
     */
    public int source;

    /**
     * 0 医生 1护理医生
     */
    public int station;
}
