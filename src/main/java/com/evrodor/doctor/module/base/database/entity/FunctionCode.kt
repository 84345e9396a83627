/*
 * Maps server function codes to enum constants with display names. FunctionCodeDeserializer
 * matches a code string against each entry. By the grouping comments, codes from 1001 belong to
 * the message module and codes from 2001 to outpatient services.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.annotation.Keep

/**
 * 功能信息编码
 *
 */
@Keep
enum class FunctionCode(val code: String, val funcName: String) {

    /**
     * The deserializer returns this for a null element. The string "-1" also matches it by code.
     */
    UNKNOWN("-1", "未知编码"),

    // 消息模块
    /**
     * 门诊通知
     */
    HOSPITAL_ANNOUNCE("1001", "门诊通知"),

    /**
     * 逾期提醒
     */
    OVERDUE_REMINDER("1002", "逾期提醒"),

    /**
     * 秒懂妈妈班
     */
    MOM_CLASS_POPULAR_SCIENCE("1003", "秒懂妈妈班"),

    /**
     * 疫苗库存
     */
    VACCINE_STOCKS("1004", "疫苗库存"),

    /**
     * 接种咨询
     */
    VACC_CONSULT("1005", "接种咨询"),

    /**
     * 接种方案
     */
    VACC_PLAN("1006", "接种方案"),

    /**
     * 接种提醒
     */
    VACC_REMINDER("1007", "接种提醒"),

    /**
     * 接种关怀
     */
    VACC_CARE("1008", "接种关怀"),

    /**
     * 疫苗科普
     */
    VACC_POPULAR_SCIENCE("1011", "疫苗科普"),

    // 门诊服务
    /**
     * 预约
     */
    VACC_BOOK("2001", "预约"),

    /**
     * 取叫号
     */
    CALL_NUMBER("2002", "取叫号"),

    /**
     * 签署
     */
    SIGN("2003", "签署"),

    /**
     * 接种核验
     */
    VACC_VERIFY("2004", "接种核验"),

    /**
     *  逾期接种提醒
     */
    VACC_OVERDUE_REMINDER("3003", "逾期接种提醒"),

    /**
     *  接种前提醒
     */
    VACC_BEFORE_REMINDER("3004", "接种前提醒"),

    /**
     *  未及时接种
     */
    VACC_INVALID_REMINDER("3005", "未及时接种"),

    /**
     *  科普工具包
     */
    MINE_CARD_BAG("3006", "科普工具包"),

    /**
     * 统计中心
     */
    STATISTIC_CENTER("4001", "统计中心");
}
