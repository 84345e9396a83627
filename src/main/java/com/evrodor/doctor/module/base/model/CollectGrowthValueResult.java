package com.evrodor.doctor.module.base.model;

/**
 * A single collection outcome; state stays null until it is assigned.
 */
public class CollectGrowthValueResult {

    public enum STATE {
        SUCCESS,//成功
        FAILED//失败
    }

    public String collectBatchUuid;//批次UUID
    public String groupCode;//分组code
    public float score;//分组分值
    public STATE state;//收集结果的状态
}
