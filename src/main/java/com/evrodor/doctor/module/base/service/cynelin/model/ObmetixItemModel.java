/*
 * A typed data item with a title, content, count, image list and two tap-through addresses.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

import java.util.List;

public class ObmetixItemModel {
    // 接种前的提醒
    public static final int TYPE_BEFORE = 1;
    // 接种之后的关注
    public static final int TYPE_OVERDUE = 2;
    // 接种后的宝宝反映
    public static final int TYPE_AFTER = 3;

    /**
     * Meant to hold TYPE_BEFORE, TYPE_OVERDUE or TYPE_AFTER, but nothing here enforces that.
     */
    public int type;
    public String title;
    public String content;
    public int num;
    public List<String> imgList;
    // 点击相关介绍访问的地址
    public String introducePath;
    // 点击相关链接访问的地址
    public String linkPath;
}
