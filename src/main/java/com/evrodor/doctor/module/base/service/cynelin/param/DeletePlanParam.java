package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 删除方案（整个接种方案）param
 */
public class DeletePlanParam {

    /**
     * 接种方案的code
     */
    public String planCode;

}
