package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 获取多个可收集成长值单位
 */
public class GetWaitCollectPeasParam {

    /**
     * 场景类型 1-推荐(默认)2-未确认3-进行中4-已完成
     */
    public int sceneType;

}
