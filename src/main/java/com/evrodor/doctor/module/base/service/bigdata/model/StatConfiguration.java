package com.evrodor.doctor.module.base.service.bigdata.model;

/**
 * 大数据上报策略
 */
public class StatConfiguration {
    /**
     * 是否启动倒计时上传
     */
    public boolean launchUpload;
    /**
     * 多长时间执行一次正常操作上传业务
     */
    public int intervalBusiness;
    /**
     * 配置项
     */
    public boolean enabled;
}
