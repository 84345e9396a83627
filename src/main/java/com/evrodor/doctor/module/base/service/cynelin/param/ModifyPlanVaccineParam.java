package com.evrodor.doctor.module.base.service.cynelin.param;

import java.util.List;

/**
 * @describe 修改方案疫苗param
 */
public class ModifyPlanVaccineParam {

    /**
     * 方案的code
     */
    public String planCode;

    /**
     * 疫苗列表code
     */
    public List<String> vaccineList;

}
