package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 获取指标icon param
 */
public class GetFunctionIconParam {

    /**
     * 模块id
     */
    public long moduleId;

}
