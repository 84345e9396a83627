/*
 * Holds a key string and a task id string, with no logic.
 */
package com.evrodor.doctor.module.base.service.creation.model;

/**
 * PPT转换
 */
public class DocConvertModel {
    public String key;

    /**
     * 任务id
     */
    public String taskId;
}
