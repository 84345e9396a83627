/*
 * One overdue next-vaccination entry with its date, archive code and name, plan id, vaccines,
 * unanswered count and answer title. checked starts as true, so a new entry is selected by
 * default.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class NextPlanOverdueData {

    /**
     * 接种日期
     */
    public String obmetixTime;

    /**
     * '资料归档code'
     */
    public String documentCode;

    /**
     * '档案名称'
     */
    public String documentName;

    /**
     * '下次疫苗计划Id'
     */
    public String vaccNextId;

    /**
     * 疫苗列表
     */
    public List<NextPlanVaccine> vaccList;

    /**
     *
     * '未回答的人员父母数量'
     */
    public int unAnswerNum;

    /**
     * 回答状态标题
     */
    public String answerStatusTitle;

    /**
     * 选中开关
     */
    public boolean checked = true;
}
