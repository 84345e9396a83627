package com.evrodor.doctor.module.base.model;

/**
 * 跟日库存相关的数据
 *
 */
public class OpenStockData {
    /**
     * 跳转链接
     */
    public String jumpLink;

    /**
     * 是否超过三个月
     */
    public boolean exceedThreeMonths;

    /**
     * 是否开通库存
     */
    public boolean openInventory;
}
