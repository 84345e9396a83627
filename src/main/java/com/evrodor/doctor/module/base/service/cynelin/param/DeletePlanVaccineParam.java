package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 删除方案疫苗param
 */
public class DeletePlanVaccineParam {

    /**
     * 方案code
     */
    public String planCode;

    /**
     * 疫苗code
     */
    public String vaccineCode;

}
