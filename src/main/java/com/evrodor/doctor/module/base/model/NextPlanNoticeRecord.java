/*
 * One notice record for a vaccination date. It holds when the first notice went out and who sent
 * it, the notice status, and counts of parents who answered, did not answer or viewed materials.
 */
package com.evrodor.doctor.module.base.model;

public class NextPlanNoticeRecord {
    /**
     * 主键id
     */
    public long id;

    /**
     * 接种日期
     */
    public String obmetixTime;

    /**
     * 定制日期
     */
    public String reseedTime;

    /**
     * 首次通知日期
     */
    public String noticeTime;

    /**
     * 首次通知人员姓名
     */
    public String noticeUser;

    /**
     * 通知状态
     */
    public int noticeStatus;

    /**
     *'未回答的家长'
     */
    public String unAnswerTitle;

    /**
     * '未回答的人员父母数量'
     */
    public int unAnswerQty;

    /**
     *'已回答接种的家长'
     */
    public String answerTitle;

    /**
     * 已回答接种的家长数量'
     */
    public int answerQty;

    /**
     * 资料查阅的家长'
     */
    public int documentQty;
}
