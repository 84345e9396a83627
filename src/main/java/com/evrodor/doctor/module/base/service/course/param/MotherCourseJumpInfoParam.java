/*
 * Carries one type code choosing the jump target.
 */
package com.evrodor.doctor.module.base.service.course.param;

public class MotherCourseJumpInfoParam {

    /**
     * 跳转类型 1：课程详情页点击【公众号】2：开启微信提醒(学习自测结果领取推送)
     */
    public int type;

}
