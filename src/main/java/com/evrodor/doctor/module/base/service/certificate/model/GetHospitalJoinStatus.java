/*
 * Holds one joinState code; its documented values run from 3 to 6.
 */
package com.evrodor.doctor.module.base.service.certificate.model;

public class GetHospitalJoinStatus {
    /**
     * 加入申请状态 3等待审核，4审核通过，5审核驳回，6已离职
     */
    public int joinState;
}
