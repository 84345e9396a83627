package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 多个获取关注通知群详情param
 */
public class RecordIdParam {

    /**
     * 通知群id
     */
    public long noticeGroupId;

}
