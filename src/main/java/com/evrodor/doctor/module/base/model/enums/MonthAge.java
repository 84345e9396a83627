/*
 * An age-band enum whose type codes come from the server; status2Instance maps a code back to its
 * band and falls back to MONTH_UNKNOWN for anything it does not recognise.
 */
package com.evrodor.doctor.module.base.model.enums;

import androidx.annotation.Keep;

/**
 * <p>
 * （0）                 未知月龄（type = -1）
 * （1）                 0-2月龄 （type = 10）
 * （2）                 3-6月龄（type = 20）
 * （3）                7-12月龄 （type = 30）
 * （4）                1-3岁（type = 40）
 * （5）                4-5岁（type = 50）
 * （6）                6岁以上（type = 60）
 */
@Keep
public enum MonthAge {

    MONTH_UNKNOWN(-1, "未知月龄"),

    /**
     * type = 10
     */
    MONTH_0_2(10, "0-2月龄"),

    /**
     * type = 20
     */
    MONTH_3_6(20, "3-6月龄"),

    /**
     * type = 30
     */
    MONTH_7_12(30, "7-12月龄"),

    /**
     * type = 40
     */
    YEAR_1_3(40, "1-3岁"),

    /**
     * type = 50
     */
    YEAR_4_5(50, "4-5岁"),

    /**
     * type = 60
     */
    YEAR_ABOVE_6(60, "6岁以上");

    /**
     * These fields are public and not final, so any code can reassign a constant's code or label
     * at runtime.
     */
    public int type;
    public String typeName;

    MonthAge(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public static MonthAge status2Instance(int type) {

        // A range guard, then a linear search: 30 returns MONTH_7_12, 25 passes the guard but
        // matches nothing, and -1 or 70 skip the loop; the last three all end in MONTH_UNKNOWN.
        if (type > MONTH_UNKNOWN.type && type <= MonthAge.YEAR_ABOVE_6.type) {
            for (MonthAge monthAge : MonthAge.values()) {
                if (monthAge.type == type) {
                    return monthAge;
                }
            }
        }
        return MONTH_UNKNOWN;
    }
}
