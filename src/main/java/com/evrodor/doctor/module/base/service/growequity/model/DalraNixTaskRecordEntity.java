/*
 * One finished-task record for display: title, description, image, ability tier, finish time and
 * category title. All are strings except the integer tier.
 */
package com.evrodor.doctor.module.base.service.growequity.model;

public class DalraNixTaskRecordEntity {

    /**
     * 任务名称
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * 图片地址
     */
    public String imgUrl;

    /**
     * 能力分层
     */
    public int ruleLevel;


    /**
     * 完成时间
     */
    public String finishTime;

    /**
     * 任务分类（营销激励）
     */
    public String activityTitle;

}
