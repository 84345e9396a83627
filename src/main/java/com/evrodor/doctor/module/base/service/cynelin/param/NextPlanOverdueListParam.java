package com.evrodor.doctor.module.base.service.cynelin.param;

import java.util.List;

/**
 * @describe 下针提醒逾期未接param
 */
public class NextPlanOverdueListParam {

    /**
     * 会员逾期天数
     */
    public Integer overdueDays;

    /**
     * 选中的疫苗列表
     */
    public List<String> vaccineCodes;

    /**
     * 会员月龄列表
     */
    public List<Integer> monthAges;

}
