package com.evrodor.doctor.module.base.model;

/**
 * 课堂大分类实体对象
 *
 */
public class CourseSectionInfo {
    /**
     * 分类id
     */
    public long id;
    /**
     * 分类名称
     */
    public String classifyName;
    /**
     * 团队内容数量
     */
    public int teamContentNum;
}
