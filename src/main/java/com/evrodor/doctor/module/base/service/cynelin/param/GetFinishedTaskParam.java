package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * 完成任务记录结果param
 */
public class GetFinishedTaskParam {

    /**
     * 当前页数
     */
    public int pageIndex;

}
