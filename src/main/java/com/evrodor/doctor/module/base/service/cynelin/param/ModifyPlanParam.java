package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 改变享苗方案param
 */
public class ModifyPlanParam {

    /**
     * 接种方案的code
     */
    public String planCode;

    /**
     * 接种方案描述
     */
    public String description;

    /**
     * 接种方案名称
     */
    public String title;

}
