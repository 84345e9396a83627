/*
 * Serializable slide deck: its id, a voice flag, and a per-page list pairing an image address with
 * local and cloud voice addresses.
 */
package com.evrodor.doctor.module.base.service.creation.param;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 内容模版内容单个数据
 */
public class PPTParam implements Serializable {

    /**
     * ppt的id
     */
    public Long pptId;

    /**
     * 是否有语音
     */
    public boolean hasVoice;

    /**
     * 每页内容列表
     */
    public List<Content> contentArr;

    /**
     * One page of the deck, with both a device-local voice path and the cloud-storage voice
     * address.
     */
    public static class Content implements Serializable {

        /**
         * 语音的本地地址 - 本地用
         */
        public String localUrl;

        /**
         * 图片地址
         */
        public String imgUrl;

        /**
         * 语音的对象云存储地址
         */
        public String voiceUrl;
    }

}
