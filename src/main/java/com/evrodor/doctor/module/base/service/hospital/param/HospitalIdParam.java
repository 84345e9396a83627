package com.evrodor.doctor.module.base.service.hospital.param;

/**
 * @describe 检查是否已经申请入驻信息param
 */
public class HospitalIdParam {

    /**
     * 医院id
     */
    public long id;

}
