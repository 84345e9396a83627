/*
 * Pairs an action code with content whose meaning depends on that code; the three constants name
 * the codes 1, 2 and 3.
 */
package com.evrodor.doctor.module.base.service.authorize.model;

public class ActionModel {
    /**
     * 内链
     */
    public static final int INTERNAL_CHAIN = 1;
    /**
     * H5
     */
    public static final int H5 = 2;
    /**
     * 关注公众号成功(不做跳转)
     */
    public static final int TEXT = 3;

    /**
     * 内链
     * H5
     * 不做跳转
     */
    public int action;

    /**
     * 根据action的值进行跳转
     */
    public String content;

    /**
     * Prints both fields for logging; content is wrapped in single quotes, so a null content
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "ActionModel{" +
                "action=" + action +
                ", content='" + content + '\'' +
                '}';
    }
}
