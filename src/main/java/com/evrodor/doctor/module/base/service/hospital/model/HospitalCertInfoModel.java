package com.evrodor.doctor.module.base.service.hospital.model;

/**
 * 医院入驻认证信息
 */
public class HospitalCertInfoModel {

    /**
     * 入驻状态  10-护士申请中，20-护士注册待审核，30-审核通过，40-审核不通过，
     */
    public int entryStatus;

    /**
     * 申请信息
     */
    public ApplyInfo applyInfo;

    /**
     * 申请信息
     */
    public static class ApplyInfo {
        /**
         * 申请人用户id
         */
        public long userId;
    }

}
