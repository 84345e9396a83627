/*
 * Maps a course content item using the server's own key names and turns resourcePath into a typed
 * object chosen by contentType. Unlike Course, nothing is cached, so each getResourcePath call
 * parses the JSON again through GsonUtils. The nested resource classes are plain targets with no
 * hand-written parsing.
 */
package com.evrodor.doctor.module.base.model;

import com.evrodor.common.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MonthCourse {

    // 内容类型 10-图文 20-音频 30-视频 40-PPT
    public static final int IMAGE = 10;
    public static final int AUDIO = 20;
    public static final int VIDEO = 30;
    public static final int PPT = 40;

    /**
     * 主表id
     */
    public long id;
    /**
     * 章节id
     */
    public long chapterId;
    /**
     * 内容标题
     */
    public String contentTitle;
    /**
     * 内容类型 10-图文 20-音频 30-视频 40-PPT
     */
    public int contentType;
    /**
     * 内容来源
     */
    public int contentSource;
    /**
     * 资源路径
     */
    public String resourcePath;

    /**
     * 课程分享链接
     */
    public String shareUrl;
    /**
     * 课程分享封面地址
     */
    public String shareCover;

    /**
     * 用户名
     */
    public String userName;
    /**
     * 用户头像
     */
    public String userAvatar;
    /**
     * 内容描述
     */
    public String description;

    /**
     * 解析资源路径
     *
     * @return 资源对象
     */
    public <T> T getResourcePath() {

        // T is unchecked, so the caller's type must match what resourceType picks. For example,
        // contentType 30 needs VideoResource; any other type fails with a ClassCastException on
        // assignment.
        return GsonUtils.fromJson(resourcePath, resourceType());
    }

    private Type resourceType() {
        switch (contentType) {
            case IMAGE:
                return ImageResource.class;
            case AUDIO:
                return AudioResource.class;
            case VIDEO:
                return VideoResource.class;
            case PPT:
                return PPTResource.class;
            default:
                // Any other code, including the default 0, maps to Object.class, so the result is
                // not one of the resource classes below.
                return Object.class;
        }
    }

    public static class ImageResource {
        public String imgUrl;//图片地址
    }

    public static class VideoResource {
        public String videoUrl;//视频地址
        public String imgUrl;//视频封面图片地址
    }

    public static class AudioResource {
        public String voice;//音频地址
        public int duration;//音频时长，秒
        public String imgUrl;//声音图标
        public String fileName;
    }

    public static class PPTResource {
        public boolean hasVoice;//是否有语音
        public List<PPTAttr> contentArr;
    }

    public static class PPTAttr {
        public String imgUrl;
        public String voiceUrl;
        public int duration;
    }
}
