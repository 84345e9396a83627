package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 指标具体详情param
 */
public class FunctionDetailParam {

    /**
     * 模块code
     */
    public String functionCode;

}
