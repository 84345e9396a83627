package com.evrodor.doctor.module.base.service.faq.param;

/**
 * @describe 常见问题分类列表查询param
 */
public class FaqListParam {

    /**
     * 问题分类的id
     */
    public long categoryId;

}
