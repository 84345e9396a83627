/*
 * Growth-value activity feed: recently finished tasks and the score increase, which arrives as a
 * string.
 */
package com.evrodor.doctor.module.base.service.growequity.model;

import java.util.List;

/**
 * @describe 成长值动态
 */
public class GrowthRecentFinishTaskInfo {
    /**
     * 近两天完成任务列表
     */
    public List<RecentFinishTask> finishTasks;

    /**
     * 成长值增加数
     */
    public String increaseScore;

    /**
     * finishNum is a string, not a number, so parse it before doing any arithmetic.
     */
    public static class RecentFinishTask {
        public String finishNum;

        public String taskName;
    }
}
