/*
 * Request parameters for the institution plan order list, with the order status codes and a helper
 * that maps a code to its display label.
 */
package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * 机构方案订单列表请求入参
 */
public class GetProgramCustomization {
    public int pageIndex;
    public int orderStatus;
    public String documentName;

    /**
     * 方案订单状态枚举
     */
    public static class OrderStatus {
        public static final int WAIT_CHECK = 10;
        public static final int LOCK = 20;
        public static final int DONE = 30;
    }

    /**
     * Only LOCK (20) uses name, which it puts before the viewing text. Any status other than 10,
     * 20 or 30 returns an empty string.
     */
    public static String getOrderStatusName(String name, int orderStatus) {
        switch (orderStatus) {
            case OrderStatus.WAIT_CHECK:
                return "待确认";
            case OrderStatus.LOCK:
                return name + "医生正在查看";
            case OrderStatus.DONE:
                return "已推荐";
        }
        return "";
    }
}
