/*
 * Holds the event identifiers passed to the analytics module, grouped by screen under the Chinese
 * section headings. Each value is its constant's name in lowercase, so no two constants share a
 * value, and a new one is added by following the same pattern. Most names end in _c or _s, and an
 * element tracked both ways gets a pair with the same stem; names ending in _v sit under the pv
 * comments. The class holds only constants and no logic.
 */
package com.evrodor.doctor.module.base.model.analysis;

/**
 * 统计模块事件编号
 */
public class AnalysisEventConstants {



    /**
     *------------------- 首页 ------------------
     */
    //pv
    public static final String HOME_V = "home_v";

    //首页浮窗
    public static final String INDEX_SCIPOP_C = "index_scipop_c";
    /**
     * Pairs with INDEX_SCIPOP_C; both name the home floating window.
     */
    public static final String INDEX_SCIPOP_S = "index_scipop_s";

    //首页左上角信息图标
    public static final String HOME_MESSAGE_C = "home_message_c";
    /**
     * The _s counterpart of HOME_MESSAGE_C for the top-left message icon.
     */
    public static final String HOME_MESSAGE_S = "home_message_s";

    // 签到
    public static final String SIGN_IN_C = "sign_in_c";
    /**
     * The _s counterpart of SIGN_IN_C; the shared stem ties both to the same element.
     */
    public static final String SIGN_IN_S = "sign_in_s";

    //首页采集气泡
    public static final String HOME_BALL_C = "home_ball_c";
    /**
     * Pairs with HOME_BALL_C for the home collection bubble.
     */
    public static final String HOME_BALL_S = "home_ball_s";
    // 首页接种卡片
    public static final String HOME_VACC_REMIND_C = "home_vacc_remind_c";


    // 首页关怀入口
    public static final String HOME_VACC_CARE_C = "home_vacc_care_c";


    //首页各个icon点击
    public static final String HOME_ICON_C = "home_icon_c";
    /**
     * One constant covers every home icon; nothing in this class tells the icons apart.
     */
    public static final String HOME_ICON_S = "home_icon_s";

    //首页宝宝主动性采集卡片
    public static final String HOME_COLLECT_C = "home_collect_c";

    //首页小鸡打卡
    public static final String HOME_CLOCK_IN_C = "home_clock_in_c";
    /**
     * Pairs with HOME_CLOCK_IN_C; the child profile uses its own CHILD_CLOCK_IN pair for the same
     * action there.
     */
    public static final String HOME_CLOCK_IN_S = "home_clock_in_s";

    //首页宝宝状态卡片
    public static final String HOME_DATA_C = "home_data_c";
    /**
     * Pairs with HOME_DATA_C for the baby status card.
     */
    public static final String HOME_DATA_S = "home_data_s";

    //首页查看更多
    public static final String HOME_DATA_VIEWMORE_C = "home_data_viewmore_c";
    /**
     * The view-more pair extends the HOME_DATA stem but is a separate event from the card itself.
     */
    public static final String HOME_DATA_VIEWMORE_S = "home_data_viewmore_s";

    //首页提醒运行记录
    public static final String HOME_HOSSERVICE_C = "home_hosservice_c";
    /**
     * Pairs with HOME_HOSSERVICE_C; CHILD_HOSSERVICE repeats the stem for the child profile.
     */
    public static final String HOME_HOSSERVICE_S = "home_hosservice_s";

// ---------------------接种提醒--------------------
    //pv统计
    public static final String REMINDRESULT_TOCHECK_S = "remindresult_tocheck_s";
    /**
     * Here the _s constant is declared before its _c partner; the order carries no meaning.
     */
    public static final String REMINDRESULT_TOCHECK_C = "remindresult_tocheck_c";

    //资料列表-未成功接种儿童资料
    public static final String REMINDLIST_NORMAL_C = "remindlist_normal_c";
    /**
     * Pairs with REMINDLIST_NORMAL_C for the list of children not successfully vaccinated.
     */
    public static final String REMINDLIST_NORMAL_S = "remindlist_normal_s";
    //合并可疑
    public static final String REMINDLIST_DOUBT_C = "remindlist_doubt_c";
    /**
     * Pairs with REMINDLIST_DOUBT_C; the merge-suspect popup below uses REMINDLIST_DOUB_REASON_C,
     * whose stem is spelled differently.
     */
    public static final String REMINDLIST_DOUBT_S = "remindlist_doubt_s";
    //忽略/取消忽略提醒
    public static final String REMINDLIST_IGNORE_S = "remindlist_ignore_s";

    //更新提醒记录
    public static final String NOTICERECORD_S = "noticerecord_s";

    //合并可疑弹层
    public static final String REMINDLIST_DOUB_REASON_C = "remindlist_doub_reason_c";
    //资料筛选
    public static final String REMINDLIST_FILTER_C = "remindlist_filter_c";

    //群发短信
    public static final String REMIND_NOTICERECORD_C = "remind_noticerecord_c";

    //导出Excel
    public static final String EXPORT_EXCEL_C = "export_excel_c";




// ----------------------关怀------------------------
    //任务列表
    public static final String TASK_VIEWMORE_C = "task_viewmore_c";
    /**
     * Pairs with TASK_VIEWMORE_C for the task list.
     */
    public static final String TASK_VIEWMORE_S = "task_viewmore_s";

    //跳转服务
    public static final String PROGRAM_VACCINE_CONFIRMED_ORDER_C = "program_vaccine_confirmed_order_c";
    /**
     * The confirmed-order pair; the TBC pair below carries the same comment but is a distinct
     * event.
     */
    public static final String PROGRAM_VACCINE_CONFIRMED_ORDER_S = "program_vaccine_confirmed_order_s";

    //跳转服务
    public static final String PROGRAM_VACCINE_TBC_ORDER_C = "program_vaccine_tbc_order_c";
    /**
     * Pairs with PROGRAM_VACCINE_TBC_ORDER_C.
     */
    public static final String PROGRAM_VACCINE_TBC_ORDER_S = "program_vaccine_tbc_order_s";

    //保存分享图片
    public static final String DOWNLOADSHARE_S="downloadshare_s";

    //未授权关联入口
    public static final String AUTHORIZATION_ASSOCIATION_C="authorization_association_c";
    /**
     * Pairs with AUTHORIZATION_ASSOCIATION_C for the unauthorised-link entry.
     */
    public static final String AUTHORIZATION_ASSOCIATION_S="authorization_association_s";
//  ---------------------儿童档案------------------------

    //pv统计
    public static final String CHILD_V = "child_v";

    //活动入口（banner bar）
    public static final String CHILD_ACTIVE_C = "child_active_c";
    /**
     * Pairs with CHILD_ACTIVE_C; the same banner event exists per screen as DOUDOU_SQUARE_ACTIVE
     * and MINE_ACTIVE.
     */
    public static final String CHILD_ACTIVE_S = "child_active_s";

    //豆豆（个人档案中）
    public static final String CHILD_ICON_C = "child_icon_c";
    /**
     * Pairs with CHILD_ICON_C for the 豆豆 entry in the personal profile.
     */
    public static final String CHILD_ICON_S = "child_icon_s";

    //提醒规则设置-提示弹层
    public static final String CHILD_SCIPOP_C = "child_scipop_c";
    /**
     * Pairs with CHILD_SCIPOP_C; it reuses the SCIPOP stem of the home floating window, prefixed
     * by screen.
     */
    public static final String CHILD_SCIPOP_S = "child_scipop_s";

    //打卡（个人档案中）
    public static final String CHILD_CLOCK_IN_C="child_clock_in_c";
    /**
     * Pairs with CHILD_CLOCK_IN_C.
     */
    public static final String CHILD_CLOCK_IN_S="child_clock_in_s";

    //串联平台（个人档案）
    public static final String CHILD_HOSSERVICE_C="child_hosservice_c";
    /**
     * Pairs with CHILD_HOSSERVICE_C.
     */
    public static final String CHILD_HOSSERVICE_S="child_hosservice_s";

    //邀请码登陆
    public static final String INVITE_CODE_INOPUT_C="invite_code_inoput_c";
    /**
     * The invite-code group has a _v entry as well as the input and _s events.
     */
    public static final String INVITE_CODE_V="invite_code_v";
    /**
     * The _s member of the invite-code group.
     */
    public static final String INVITE_CODE_S="invite_code_s";


// -----------------------儿童总览-------------------------

    //pv统计
    public static final String DOUDOU_SQUARE_V = "doudou_square_v";

    //活动入口（banner bar）
    public static final String DOUDOU_SQUARE_ACTIVE_C = "doudou_square_active_c";
    /**
     * Pairs with DOUDOU_SQUARE_ACTIVE_C for the overview banner.
     */
    public static final String DOUDOU_SQUARE_ACTIVE_S = "doudou_square_active_s";

    //豆豆（进入个人详情）
    public static final String DOUDOU_DETAIL_C = "doudou_detail_c";
    //豆豆广场兑换有礼（查看更多）
    public static final String DOUDOU_SQUARE_REDEEM_GIFTS_C = "doudou_square_redeem_gifts_c";

// ------------------------采集登记--------------------------
    //pv统计
    public static final String COLLECTRESULT_V = "collectresult_v";
    //提醒卡片
    public static final String COLLECTRESULT_REMINDCARD_C = "collectresult_remindcard_c";
    /**
     * Pairs with COLLECTRESULT_REMINDCARD_C.
     */
    public static final String COLLECTRESULT_REMINDCARD_S = "collectresult_remindcard_s";

    //采集浮窗
    public static final String COLLECT_POPUP_C = "collect_popup_c";
    /**
     * Pairs with COLLECT_POPUP_C for the collection floating window.
     */
    public static final String COLLECT_POPUP_S = "collect_popup_s";
    // 采集成长概括——banner
    public static final String COLLECTRESULT_BANNER_S = "collectresult_banner_s";
    /**
     * Pairs with COLLECTRESULT_BANNER_S, declared just above it.
     */
    public static final String COLLECTRESULT_BANNER_C = "collectresult_banner_c";

//　------------------------我的---------------------------
    //pv统计
    public static final String MINE_V = "mine_v";
    //活动入口（banner bar）
    public static final String MINE_ACTIVE_C = "mine_active_c";
    /**
     * Pairs with MINE_ACTIVE_C.
     */
    public static final String MINE_ACTIVE_S = "mine_active_s";
    //个人等级tips
    public static final String MINE_GROWTH_LEVEL_C = "mine_growth_level_c";

    // 成长概括——查看更多
    public static final String MINE_GROWTH_VIEW_S = "mine_growth_view_s";
    /**
     * Pairs with MINE_GROWTH_VIEW_S; the growth profile screen has its own GROWTH_VIEW_C.
     */
    public static final String MINE_GROWTH_VIEW_C = "mine_growth_view_c";


//  ----------------------个人权益----------------------------
    // 任务列表
    public static final String SINGLE_RIGHTS_TASK_S = "single_rights_task_s";
    /**
     * Pairs with SINGLE_RIGHTS_TASK_S.
     */
    public static final String SINGLE_RIGHTS_TASK_C = "single_rights_task_c";

//  ------------------------个人等级---------------------------
    public static final String GROWTH_LEVEL_S = "growth_level_s";

//  ------------------------个人成长档案----------------------
    public static final String GROWTH_V = "growth_v";
    /**
     * The growth profile events carry no per-line comments, so their meaning rests on the names
     * alone.
     */
    public static final String GROWTH_STRATEGY_C = "growth_strategy_c";
    /**
     * A second _v entry on the growth screen, separate from GROWTH_V.
     */
    public static final String GROWTH_TISHENGNENGLIZHI_V = "growth_tishengnenglizhi_v";
    /**
     * A single-sided event; no GROWTH_VIEW_S is declared.
     */
    public static final String GROWTH_VIEW_C = "growth_view_c";
    // 成长概括——banner
    public static final String ACT_ZONE_S = "act_zone_s";
    /**
     * Pairs with ACT_ZONE_S under the banner comment.
     */
    public static final String ACT_ZONE_C = "act_zone_c";

    // Banner广告
    public static final String AD_SHOW = "ad_show";
    /**
     * The banner ad events spell out show and click in full instead of using the _s and _c
     * suffixes.
     */
    public static final String AD_CLICK = "ad_click";


    /**
     * Stands alone, with no comment and no _s partner.
     */
    public static final String CLOCK_NOTICE_C = "clock_notice_c";


    //-----------------------------------提醒规则------------------------------------
    //pv统计
    public static final String REMIND_RULE_S = "remind_rule_s";
    //设置提醒规则
    public static final String REMIND_SETRULE_S = "remind_setrule_s";
    //切换策略类型
    public static final String REMIND_RULE_SWITCH_C = "remind_rule_switch_c";
    //设置认定接种逾期时间
    public static final String REMIND_OVERDUE_SET_C = "remind_overdue_set_c";
    //确定设置认定接种逾期时间
    public static final String REMIND_OVERDUE_CONFIRM_C = "remind_overdue_confirm_c";
    //设置认定接种未到期时间
    public static final String REMIND_NOTINTIME_SET_C = "remind_notintime_set_c";
    //确定设置认定接种未到期时间
    public static final String REMIND_NOTINTIME_CONFIRM_C = "remind_notintime_confirm_c";
    //设置认定接种未到期-算接种时间
    public static final String REMIND_BEFORE_SET_C = "remind_before_set_c";
    //确定设置认定接种未到期-算接种时间
    public static final String REMIND_BEFORE_CONFIRM_C = "remind_before_confirm_c";
    //设置认定查漏补种时间
    public static final String REMIND_CHALOUBUZHONG_SET_C = "remind_chaloubuzhong_set_c";
    /**
     * Sits after the reminder-rule group but has no comment and no partner.
     */
    public static final String SHARE_C = "share_c";


    // 首页半年龄伙伴浮窗
    public static final String HOME_ZJS_POPUP_S = "home_zjs_popup_s";

    // 消息卡片
    public static final String D_MESSAGE_CARD_C = "d_message_card_c";
    /**
     * Pairs with D_MESSAGE_CARD_C for the message card.
     */
    public static final String D_MESSAGE_CARD_S = "d_message_card_s";

}
