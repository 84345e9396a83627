/*
 * Wraps one int, the praise count, as a public field.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class PraiseRemind {

    /**
     * praiseCount : 4
     */
    /**
     * 点赞消息数量,显示为0不显示小红点
     */
    public int praiseCount;
}
