/*
 * Describes one activity module, whose kind is chosen by activityType. It holds a title, header
 * image, button text and link, plus a list of task items. Each item has its own button, tier,
 * quota and schedule. The nested quota records obtained against maximum power, along with a
 * separate progress value.
 */
package com.evrodor.doctor.module.base.service.growequity.model;

import java.util.List;

/**
 * 成长方案 和 门诊工具都是用此实体
 */
public class DalraNixTaskEntity {

    /**
     * 模块标题（日常任务）
     */
    public String title;

    /**
     * 活动类型状态(1 - 营销激励 ；2 - 成长方案；3- 日常任务；4 - 问卷；5- 服务工具(门诊工具导流图))
     */
    public int activityType;

    /**
     * 正式内容（日常任务）
     */
    public List<TaskItem> itemList;

    /**
     * 问卷/导流图/成长方案头图
     */
    public String imgUrl;

    /**
     * 按钮文案
     */
    public String btnName;

    /**
     * 按钮跳转对应的链接
     */
    public String btnUrl;

    /**
     * One task. Many of its fields apply only to daily tasks, so for other activity types they may
     * be null or false. taskDistributeId and taskRuleId are alternatives, and both are boxed
     * Longs, so either one may be null. startTime and expiredTime are yyyy-MM-dd strings, not
     * dates, so they must be parsed before any comparison.
     */
    public static class TaskItem {

        /**
         * 权益任务记录id 和taskRuleId 两者选其一（日常任务独有）
         */
        public Long taskDistributeId;

        /**
         * 具体任务id(日常任务独有)
         */
        public Long taskRuleId;

        /**
         * 任务跳转标题
         */
        public String title;

        /**
         * 任务描述文案
         */
        public String desc;

        /**
         * 任务跳转按钮
         */
        public String btnName;

        /**
         * 跳转链接地址
         */
        public String btnUrl;

        /**
         * 能力分层 - 1-5 代表 接种率在0~20、20~40、40~60、60~80、80~100分别对应任务分级1~5级
         */
        public int ruleLevel;

        /**
         * 额度（日常任务独有）
         */
        public PowerLimit powerLimit;

        /**
         * 是否点击跳转过(日常任务独有)
         */
        public boolean clicked;

        /**
         * 是否访问过(日常任务独有)
         */
        public boolean visited;

        /**
         * 预告图片地址
         */
        public String imgUrl;

        /**
         * 任务开始时间(yyyy-MM-dd)(日常任务独有)
         */
        public String startTime;

        /**
         * 预告任务截至时间(yyyy-MM-dd)(日常任务独有)
         */
        public String expiredTime;

    }


    /**
     * Quota for a task. progress is stored separately from obtainedPower and maxPower, and nothing
     * here keeps them consistent, so use progress as given rather than recomputing it.
     */
    public static class PowerLimit {

        /**
         * 额度最大值
         */
        public int maxPower;

        /**
         * 已获得额度
         */
        public int obtainedPower;

        /**
         * 任务是否完成（日常任务独有）
         */
        public boolean finished;

        /**
         * 进度（0-1）
         */
        public float progress;

    }

}
