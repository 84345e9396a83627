/*
 * Holds a shared reply's id, its text, and its tags, each wrapped in a Tag object.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class FaqInfo  {

    public long shardReplyId;
    /**
     * 内容
     */
    public String content;

    /**
     * 标签
     */
    public List<Tag> tagList;

    public static class Tag {

        public String tag;
    }
}
