/*
 * Plain data holder for one navigation entry, made of its name, icon URL and link path.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

public class NavigationInfoModel {
    /**
     * 名称
     */
    public String name;

    /**
     * 图标
     */
    public String iconUrl;

    /**
     * 跳转路径
     */
    public String linkPath;
}
