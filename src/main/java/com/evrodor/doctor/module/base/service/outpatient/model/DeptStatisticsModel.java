/*
 * Plain data holder for a department statistics panel: a display switch, an open-status flag with
 * the apply-to-open prompt shown when that flag is false, and the list of result items.
 */
package com.evrodor.doctor.module.base.service.outpatient.model;

import java.util.List;

public class DeptStatisticsModel {

    /*
        结果展示开关(0关闭,1开启)
     */
    public int display;
    /*
        清单开通统计项开关(true打开，false关闭)
     */
    public boolean openStatus;
    /*
        清单开通统计项开关为false时,需要展示的value
     */
    public Open open;
    /*
        结果展示列表
     */
    public List<StatisticItem> items;

    /**
     * Values for the display field, matching the 0 and 1 noted on it.
     */
    public static final int DISPLAY_NONE=0;
    public static final int DISPLAY_SHOW=1;

    /**
     * One result row; the count and the growth value are kept as strings, not numbers.
     */
    public static class StatisticItem{
        /*
            子项
         */
        public String itemName;
        /*
            统计项数量
         */
        public String itemValue;
        /*
            同比状态
         */
        public int growthStatus;
        /*
            同比名称
         */
        public String growthName;
        /*
            同比的值
         */
        public String growthValue;
    }

    public static class Open{
        /*
            申请开通提示
         */
        public String title;
        /*
            申请开通链接
         */
        public String link;
        /*
            申请开通按钮
         */
        public String btnName;
    }


}
