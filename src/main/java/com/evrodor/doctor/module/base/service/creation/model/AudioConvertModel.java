package com.evrodor.doctor.module.base.service.creation.model;

/**
 * 音频转换
 */
public class AudioConvertModel {
    /**
     * 记录音频上传进度
     */
    public int savePosition;

    /**
     * 音频url
     */
    public String url;
}
