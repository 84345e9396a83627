package com.evrodor.doctor.module.base.service.cynelin.param;

import java.util.List;

/**
 * @describe 下次疫苗提醒父列表param
 */
public class NoticeNextPlanOverdueListParam {

    /**
     * 下次接种id对象的列表id集合
     */
    public List<String> vaccNextIds;

    /**
     * 提醒时间
     */
    public String reseedTime;

    /**
     * 选中的疫苗列表
     */
    public List<String> vaccineCodes;

    /**
     * 会员的逾期天数
     */
    public Integer overdueDays;

    /**
     * 会员月龄列表
     */
    public List<Integer> monthAges;

}
