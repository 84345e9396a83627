/*
 * Serializable system message with a title, creation time and a JSON string in msgExtra. getExtra
 * decodes that string into an Extra holding content, url and button name, parsing it again on each
 * call.
 */
package com.evrodor.doctor.module.base.model;

import app.json.GsonUtils;

import java.io.Serializable;

/**
 * 系统消息
 */
public class SystemMessage implements Serializable {

    private static final long serialVersionUID = -4751018251934958331L;
    public long id;

    /**
     * 消息描述
     */
    public String msgTitle;
    /**
     * 时间
     */
    public String createTime;
    /**
     * 跳转H5信息  msgExtra
     */
    public String msgExtra;

    /**
     * Returns null when msgExtra is null or parsing throws. The exception is printed and not
     * rethrown.
     */
    public Extra getExtra() {
        if (msgExtra != null) {
            try {
                return GsonUtils.fromJson(msgExtra, Extra.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static class Extra {
        public String content;
        public String url;
        public String btnName;
    }
}
