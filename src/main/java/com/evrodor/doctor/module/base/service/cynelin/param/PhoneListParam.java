package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 电话列表param
 */
public class PhoneListParam {

    /**
     * 成长方案的code
     */
    public String documentCode;

}
