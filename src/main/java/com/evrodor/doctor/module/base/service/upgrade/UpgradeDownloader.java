package com.evrodor.doctor.module.base.service.upgrade;

/**
 * 升级下载器的抽象
 * 针对下载管理器异常后的替换方案
 */
public interface UpgradeDownloader {

    boolean isDownloading(String downloadUrl);

    /**
     * 开始下载
     *
     * @param downloadUrl   下载地址
     * @param downloadTitle 新版本名称，用户通知栏展示
     */
    void startDownload(String downloadUrl, String downloadTitle);
}
