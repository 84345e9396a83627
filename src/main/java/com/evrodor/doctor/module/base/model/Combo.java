/*
 * Describes a coupon bundle with a count, title, cover, selection status and a month-age list that
 * MonthAgeJsonAdapter parses. The nested Status enum names the three status codes.
 */
package com.evrodor.doctor.module.base.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.evrodor.doctor.module.base.model.adapter.MonthAgeJsonAdapter;
import com.evrodor.doctor.module.base.model.enums.MonthAge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Combo implements Serializable {
    public long id;
    public int num; // 优惠券个数
    public String title;//标题
    public String cover;//封面
    public int status; // 10 未选用，20 部分已选用，30 全部已选用

    @JsonAdapter(MonthAgeJsonAdapter.class)
    public List<MonthAge> monthAgeList;

    /**
     * A null or empty list gives an empty string; names A and B give “A”、“B”.
     */
    public String getMonthListStrings() {
        if (monthAgeList == null) {
            return "";
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (MonthAge item : monthAgeList) {
                list.add("“" + item.typeName + "”");
            }
            return TextUtils.join("、", list);
        }

    }

    /**
     * Writes the raw code 30, which is the same value as Status.ALL_USED.status; the enum itself
     * is not used here.
     */
    public void setAllUsingStatus() {
        status = 30;
    }

    /**
     * 优惠券状态：10 未选用，20 部分已选用，30 全部已选用
     */
    @Keep
    public enum Status {
        UNUSED(10, "未选用"),
        PARTIAL_USED(20, "部分已选用"),
        ALL_USED(30, "全部已选用");

        public int status;
        public String statusName;

        Status(int status, String statusName) {
            this.status = status;
            this.statusName = statusName;
        }
    }
}
