package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * 通知群通知记录param
 */
public class GetNoticeGroupParam {

    /**
     * 页数
     */
    public int pageIndex;

    /**
     * 通知类型 1 接种率通知   2 门诊工具通知   3 儿童管理通知
     */
    public int noticeType;

}
