/*
 * Request that turns one reminder scope on or off for a notice type.
 */
package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * 提醒开关请求入参
 */
public class ReminderNoticeSwitchParam {

    /**
     * 通知类型 1 下次疫苗 2 接种未逾期 3 接种已逾期
     */
    public int noticeType;

    /**
     * 具体哪种提醒范围，只有下次疫苗（1 儿童本人 2 儿童及其监护人）
     */
    public int switchCode;

    /**
     * 是否打开提醒
     */
    public boolean openFlag;

    /**
     * The sole constructor requires all three values, so the open flag cannot be left at a
     * default.
     */
    public ReminderNoticeSwitchParam(int noticeType, int switchCode, boolean openFlag) {
        this.noticeType = noticeType;
        this.switchCode = switchCode;
        this.openFlag = openFlag;
    }
}
