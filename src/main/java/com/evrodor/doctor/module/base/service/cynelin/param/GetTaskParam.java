package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 日常权益任务列表入参
 */
public class GetTaskParam {

    /**
     * 场景类型 1-推荐(默认)2-未确认3-进行中4-已完成
     */
    public int sceneType;

    /**
     * 模块id
     */
    public Long moduleId;

}
