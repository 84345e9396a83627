package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 课程转公共课程或者删除课程param
 */
public class ShareParam extends CourseIdParam {

    /**
     * 共享的范围
     */
    public int shareScope;

}
