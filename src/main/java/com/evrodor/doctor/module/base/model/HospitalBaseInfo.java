/*
 * Summary of an institution: avatars of certified staff, staff count, certification status code
 * and name.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class HospitalBaseInfo {

    /**
     * 已实名认证的医护人员头像
     */
    public List<String> doctorHeadUrl;
    /**
     * 医护人员数量
     */
    public int doctorNum;
    /**
     * 认证状态
     */
    public int hospitalCertStatus;
    /**
     * 机构名称
     */
    public String hospitalName;
}
