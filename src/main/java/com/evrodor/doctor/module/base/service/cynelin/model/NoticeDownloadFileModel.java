package com.evrodor.doctor.module.base.service.cynelin.model;

/**
 * 防疫证明预览下载
 */
public class NoticeDownloadFileModel {

    /**
     * 证明下载链接
     */
    public String url;

    /**
     * 文件名称
     */
    public String fileName;
}
