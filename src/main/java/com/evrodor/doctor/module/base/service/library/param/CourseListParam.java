package com.evrodor.doctor.module.base.service.library.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

import java.util.List;

/**
 * Describe 课程列表查询参数
 */
public class CourseListParam extends PagingListParam {
    /**
     * 课程名称
     */

    public String contentTitle;

    /**
     * 课程类型
     */
    public List<Long> contentType;
    /**
     * 标签
     */
    public List<Long> labelList;
    /**
     * 月龄分类ID
     */
    public Long monthAgeClassifyId;

    /**
     * 查询类型：1-我的课程 2-志愿者课程（系统课程）
     */
    public Integer queryType = 1;

    /**
     * 是否已选
     */
    public boolean hasChoose;

    /**
     * 月龄
     */
    public Integer monthAge;

    /**
     * 地区ID
     */
    public Integer region;
}
