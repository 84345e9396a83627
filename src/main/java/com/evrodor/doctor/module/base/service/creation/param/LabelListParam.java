package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 标签列表查询param
 */
public class LabelListParam {

    /**
     * 是否根据月龄过滤标签
     */
    public boolean filterMonthAge;

}
