/*
 * Request for one reminder's mode details, identified by notice type and a reminder code.
 */
package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 提醒方式详情param
 */
public class RemindModeDetailParam {

    /**
     * 通知类型
     */
    public int noticeType;

    /**
     * 通知类型里面的一条提醒
     */
    public int remindCode;

    /**
     * This is the only constructor, so both values must be supplied.
     */
    public RemindModeDetailParam(int noticeType, int remindCode) {
        this.noticeType = noticeType;
        this.remindCode = remindCode;
    }
}
