package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 添加方案疫苗param
 */
public class AddPlanVaccineParam {

    /**
     * 接种方案的code
     */
    public String planCode;

}
