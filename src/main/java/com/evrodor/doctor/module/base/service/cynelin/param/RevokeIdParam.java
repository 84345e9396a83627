package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 撤回通知param
 */
public class RevokeIdParam {

    /**
     * 通知群id
     */
    public long noticeGroupId;

}
