/*
 * One overdue-notice record: its id, notice and set dates as strings, title, number of archives
 * notified, unanswered parent title and count, archive count and status code.
 */
package com.evrodor.doctor.module.base.model;

public class NextPlanOverdueNoticeRecord {
    /**
     * 主键id
     */
    public long id;

    /**
     * 通知日期
     */
    public String noticeTime;

    /**
     * 定制日期
     */
    public String reseedTime;

    /**
     * 通知标题
     */
    public String noticeTitle;

    /**
     * '通知档案数量'
     */
    public int noticeQty;

    /**
     *'未回答的家长'
     */
    public String unAnswerTitle;

    /**
     * '未回答的人员父母数量'
     */
    public int unAnswerQty;

    /**
     * 档案数量'
     */
    public int documentQty;

    /**
     * 通知状态
     */
    public int noticeStatus;
}
