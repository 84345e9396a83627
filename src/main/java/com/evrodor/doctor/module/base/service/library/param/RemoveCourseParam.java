package com.evrodor.doctor.module.base.service.library.param;

/**
 * Describe 移除课程
 */
public class RemoveCourseParam {

    /**
     * 主键ID
     */
    public long id;

}
