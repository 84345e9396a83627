package com.evrodor.doctor.module.base.service.creation.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

/**
 * @describe 全部展示课程列表查询param
 */
public class PersonalCreationParam extends PagingListParam {

    /**
     * 显示全部的课程
     */
    public static final int ALL = -1;

    /**
     * 已发布
     */
    public static final int PUBLISHED = 10;

    /**
     * 已共享
     */
    public static final int SHARED = 20;

    /**
     * 未发布
     */
    public static final int UNPUBLISHED = 30;

    /**
     * 非共享
     */
    public static final int NOT_SHARED = 40;

    /**
     * 已下架
     */
    public static final int OFF_SHELF = 50;

    /**
     * 个人创作的类型
     */
    public int type;
}
