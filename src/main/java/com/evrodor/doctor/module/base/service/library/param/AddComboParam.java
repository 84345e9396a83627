package com.evrodor.doctor.module.base.service.library.param;

/**
 * Describe 添加base到方案
 */
public class AddComboParam {

    /**
     * 固定方案ID
     */
    public long id;

}
