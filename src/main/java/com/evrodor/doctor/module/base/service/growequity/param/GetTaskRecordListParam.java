package com.evrodor.doctor.module.base.service.growequity.param;

/**
 * @describe 完成任务记录结果param
 */
public class GetTaskRecordListParam {

    /**
     * 当前页数
     */
    public int pageIndex;

}
