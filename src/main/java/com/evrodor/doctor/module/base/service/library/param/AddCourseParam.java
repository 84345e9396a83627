package com.evrodor.doctor.module.base.service.library.param;

/**
 * Describe 添加课程到方案
 */
public class AddCourseParam {

    /**
     * 固定方案ID
     */
    public long cardId;

}
