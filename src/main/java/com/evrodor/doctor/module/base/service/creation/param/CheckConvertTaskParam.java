package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 上传文件转换任务查询param
 */
public class CheckConvertTaskParam {

    /**
     * 转码后资源的key
     */
    public String key;

    /**
     * 上传文件转换任务id
     */
    public String taskId;

}
