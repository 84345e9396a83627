package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 视频内容 -单个数据
 */
public class VideoParam {

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 视频时长(秒)
     */
    public float duration;

    /**
     * 图片地址
     */
    public String imgUrl;

    /**
     * 视频云存储地址
     */
    public String videoUrl;

}
