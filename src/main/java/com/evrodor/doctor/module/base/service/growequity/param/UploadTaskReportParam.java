/*
 * Paging request parameters, inherited from PagingListParam, extended with scene, action type and
 * a list of Long IDs.
 */
package com.evrodor.doctor.module.base.service.growequity.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

import java.util.List;

public class UploadTaskReportParam extends PagingListParam {

    /**
     * 场景
     */
    public int sceneType;

    /**
     * 触发类型
     */
    public int actionType;

    public List<Long> taskDistributeIdList;
}
