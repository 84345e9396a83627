/*
 * Hospital update request with a region id and a hospital id, both primitive longs that default to
 * 0.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateHospitalParam {
    /**
     * 工作地区ID
     */
    public long regionId;
    /**
     * 所属医院id
     */
    public long hospitalId;
}
