package com.evrodor.doctor.module.base.service.cynelin.param;

import java.util.List;

/**
 * @describe 添加多个推荐方案到用户方案param
 */
public class AddRecommendPlanParam {

    /**
     * 需要插入的code列表
     */
    public List<String> planCodeList;

}
