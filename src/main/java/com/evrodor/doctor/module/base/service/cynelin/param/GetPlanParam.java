package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 获取方案param
 */
public class GetPlanParam {

    /**
     * 方案code
     */
    public String planCode;

}
