package com.evrodor.doctor.module.base.service.library.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

/**
 * Describe 方案课程列表查询参数
 */
public class ComboCourseListParam extends PagingListParam {

    /**
     * 方案ID
     */
    public long cardComboId;

}
