/*
 * Carries a course id for requests; the publish and share parameter classes extend it with their
 * own fields.
 */
package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 添加作者自己创课程的附加接口中的param
 */
public class CourseIdParam {

    /**
     * 课程id
     */
    public long courseId;

    public CourseIdParam() {
    }

    public CourseIdParam(long courseId) {
        this.courseId = courseId;
    }

}
