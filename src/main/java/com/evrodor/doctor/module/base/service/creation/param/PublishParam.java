package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 课程发布或者下架param
 */
public class PublishParam extends CourseIdParam {

    /**
     * 发布flag
     */
    public boolean publishFlag;

}
