/*
 * Maps the vaccination planning and reminder screens to route paths and opens them through
 * PathRouter; one route is instead created and cast to a StatisticsFragment. Plan detail and
 * collection have short methods that delegate to a fuller variant with default arguments. The
 * export list can be opened on a tab chosen directly or derived from a notice type. Reminder
 * settings screens receive a RemindersTypes value under type, either one of the BeforeVaccination,
 * OverdueVaccination and InvalidVaccination singletons or one supplied by the caller. Two openers
 * call a VaccinationTypes tracking method before navigating.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes;
import com.evrodor.doctor.module.cynelin.ui.activity.NextPlanNoticeRecordsActivity;

import app.reminder3.VaccinationTypes;
import route.RouteRequest;
import app.share.StatisticsFragment;

public class CynelinRouter {
    /**
     * 计划台Fragment首页
     */
    public static final String FRAGMENT_HOME_ROUTE = "/cynelin/fragment/home";

    /**
     * 计划台Activity首页
     */
    public static final String PLAN_HOME_ROUTE = "/cynelin/activity/plan_home";

    /**
     * 计划管理首页
     */
    public static final String PLAN_LIST_ROUTE = "/cynelin/activity/plan_list";

    /**
     * 推荐计划列表
     */
    public static final String RECOMMEND_PLAN_LIST_ROUTE = "/cynelin/activity/recommend_plan_list";

    /**
     * 预约计划
     */
    public static final String ADD_ROUTE = "/cynelin/activity/add";

    /**
     * 接种计划详情
     */
    public static final String DETAIL_ROUTE = "/cynelin/activity/detail";

    /**
     * 接种收藏夹
     */
    public static final String COLLECTION_ROUTE = "/cynelin/activity/collection";

    /**
     * 接种提醒列表
     */
    public static final String VACCINATION_REMINDER_LIST_ROUTE = "/cynelin/activity/vaccination_reminder_list";

    /**
     * 提醒规则设置
     */
    public static final String VACCINATION_REMINDER_RULES_SETTINGS_ROUTE = "/cynelin/activity/vaccination_reminder_rules_settings";

    /**
     * 提醒设置
     */
    public static final String VACCINATION_REMINDER_SETTINGS_ROUTE = "/cynelin/activity/vaccination_reminder_settings";

    /**
     * 接种后关怀
     */
    public static final String POST_VACCINATION_CARE_SERVICE_ROUTE = "/cynelin/activity/post_vaccination_care_service";

    /**
     * 下针计划查漏补缺->过期/定期计划
     */
    public static final String NEXT_PLAN_OVERDUE_LIST_ROUTE = "/cynelin/activity/next_plan_overdue_list";

    /**
     * 下针计划查漏补缺->导表
     */
    public static final String NEXT_PLAN_OVERDUE_EXPORT_LIST_ROUTE = "/cynelin/activity/next_plan_overdue_export_list";

    /**
     * 接种提醒忽略列表
     */
    public static final String REMIND_IGNORE_LIST_ROUTE = "/cynelin/activity/remind_ignore_list";

    /**
     * 接种提醒 次级规则设置
     */
    public static final String SECONDARY_RULE_SETTING_ROUTE = "/cynelin/activity/secondary_rule_setting";

    /**
     * 需重点关注的接种人界面
     */
    public static final String INVESTIGATE_ATTENTION_ROUTE = "/cynelin/activity/investigate_attention";

    /**
     * 启动预约计划界面，需要返回结果
     *
     * @param activity    上下文参数
     * @param requestCode 请求代码
     */
    public static void openAddForResult(Activity activity, int requestCode) {
        // Needs an Activity so the add screen can be started for a result under requestCode.
        PathRouter
                .buildRoute(ADD_ROUTE)
                .openForResult(activity, requestCode);
    }

    /**
     * 启动预约计划界面，不需要返回结果
     *
     * @param context 上下文参数
     */
    public static void openAdd(Context context) {
        // Same route as openAddForResult, but started without waiting for a result.
        PathRouter
                .buildRoute(ADD_ROUTE)
                .open(context);
    }

    /**
     * 启动需重点关注的接种人界面
     *
     * @param context 上下文参数
     */
    public static void openInvestigateAttention(Context context) {
        // Opens the attention list with no extras.
        PathRouter
                .buildRoute(INVESTIGATE_ATTENTION_ROUTE)
                .open(context);
    }

    /**
     * 启动接种后关怀服务页面
     *
     * @param context 上下文参数
     */
    public static void openPostVaccinationCare(Context context) {
        // The tracking call runs first, on every invocation, before the care page is opened.
        VaccinationTypes.trackHomeCare();
        PathRouter
                .buildRoute(POST_VACCINATION_CARE_SERVICE_ROUTE)
                .open(context);
    }

    /**
     * 下针计划查漏补缺->过期/定期计划
     *
     * @param context 上下文参数
     */
    public static void openNextPlanOverdueList(Context context) {
        // No tab or filter extras are passed to the overdue list.
        PathRouter
                .buildRoute(NEXT_PLAN_OVERDUE_LIST_ROUTE)
                .open(context);
    }

    /**
     * 下针计划查漏补缺->导表
     *
     * @param context 上下文参数
     */
    public static void openNextPlanOverdueExport(Context context) {
        // Opens the export list without next_plan_notice_record_tab, leaving the tab choice to the
        // screen.
        PathRouter
                .buildRoute(NEXT_PLAN_OVERDUE_EXPORT_LIST_ROUTE)
                .open(context);
    }

    /**
     * 下针计划查漏补缺->导表（按提醒类型选择tab）
     *
     * @param context 上下文参数
     */
    public static void openNextPlanOverdueExportByType(Context context, int noticeTab) {
        // Converts a notice type into a tab index with NextPlanNoticeRecordsActivity.getTabIndex,
        // then delegates to openNextPlanOverdueExportTab.
        openNextPlanOverdueExportTab(context, NextPlanNoticeRecordsActivity.getTabIndex(noticeTab));
    }

    /**
     * 下针计划查漏补缺->导表（指定tab）
     *
     * @param context 上下文参数
     */
    public static void openNextPlanOverdueExportTab(Context context, int tab) {
        // The tab index is passed under next_plan_notice_record_tab, the same key the by-type
        // variant ends up using.
        PathRouter
                .buildRoute(NEXT_PLAN_OVERDUE_EXPORT_LIST_ROUTE)
                .withInt("next_plan_notice_record_tab", tab)
                .open(context);
    }

    /**
     * 计划台Fragment界面，需要转换成Fragment
     *
     * @return Fragment
     */
    public static StatisticsFragment getHomeFragment() {
        // Built with an empty Bundle. The created fragment is cast to StatisticsFragment, so a
        // result of any other type throws ClassCastException here.
        return (StatisticsFragment) PathRouter
                .buildRoute(FRAGMENT_HOME_ROUTE)
                .with(new Bundle())
                .create();
    }

    /**
     * 启动接种提醒设置界面（接种前）
     *
     * @param context 上下文参数
     */
    public static void openReminderSettingsBefore(Context context) {
        // Passes the BeforeVaccination singleton as the Serializable type, so callers need no
        // RemindersTypes value of their own.
        PathRouter
                .buildRoute(VACCINATION_REMINDER_SETTINGS_ROUTE)
                .withSerializable("type", BeforeVaccination.INSTANCE)
                .open(context);
    }


    /**
     * 启动接种提醒设置界面（已逾期）
     *
     * @param context 上下文参数
     */
    public static void openReminderSettingsOverdue(Context context) {
        // Same route and key as the before-vaccination variant, with the OverdueVaccination
        // singleton.
        PathRouter
                .buildRoute(VACCINATION_REMINDER_SETTINGS_ROUTE)
                .withSerializable("type", OverdueVaccination.INSTANCE)
                .open(context);
    }

    /**
     * 启动接种提醒设置界面（无效）
     *
     * @param context 上下文参数
     */
    public static void openReminderSettingsInvalid(Context context) {
        // Same route and key again, with the InvalidVaccination singleton.
        PathRouter
                .buildRoute(VACCINATION_REMINDER_SETTINGS_ROUTE)
                .withSerializable("type", InvalidVaccination.INSTANCE)
                .open(context);
    }

    /**
     * 启动接种提醒设置界面
     *
     * @param context        上下文参数
     * @param remindersTypes 提醒设置信息
     */
    public static void openReminderSettings(Context context, RemindersTypes remindersTypes) {
        // General form of the three preset openers: the given RemindersTypes value is passed under
        // type without any check.
        PathRouter
                .buildRoute(VACCINATION_REMINDER_SETTINGS_ROUTE)
                .withSerializable("type", remindersTypes)
                .open(context);
    }

    /**
     * 启动接种提醒规则设置界面，提醒类型为空时不启动
     *
     * @param context       上下文参数
     * @param remindersType 提醒类型
     */
    public static void openReminderRulesSettings(Context context, RemindersTypes remindersType) {
        // A null reminder type makes the call a no-op, so the rules screen is never opened without
        // a type.
        if (remindersType == null) {
            return;
        }
        // The type travels as a Serializable under type, the same key the settings screen gets.
        PathRouter
                .buildRoute(VACCINATION_REMINDER_RULES_SETTINGS_ROUTE)
                .withSerializable("type", remindersType)
                .open(context);
    }


    /**
     * 启动接种提醒次级规则设置
     *
     * @param context 上下文参数
     * @param type    提醒类型
     * @param code    提醒code
     * @param name    提醒名称
     */
    public static void openSecondaryRuleSetting(Context context, int type, int code, String name) {
        // Here type is an int rather than a RemindersTypes object, and it is sent along with the
        // reminder code and name under type, code and name.
        PathRouter
                .buildRoute(SECONDARY_RULE_SETTING_ROUTE)
                .withInt("type", type)
                .withInt("code", code)
                .withString("name", name)
                .open(context);
    }

    /**
     * 启动接种提醒忽略列表
     *
     * @param context 上下文参数
     */
    public static void openRemindIgnoreList(Context context) {
        // Opens the ignored-reminder list with no extras.
        PathRouter
                .buildRoute(REMIND_IGNORE_LIST_ROUTE)
                .open(context);
    }

    /**
     * 启动接种提醒列表
     *
     * @param context 上下文参数
     */
    public static void openReminderList(Context context) {
        // Calls VaccinationTypes.trackHomeRemind on every invocation before the list is opened, as
        // openPostVaccinationCare does with trackHomeCare.
        VaccinationTypes.trackHomeRemind();
        PathRouter
                .buildRoute(VACCINATION_REMINDER_LIST_ROUTE)
                .open(context);
    }

    /**
     * 启动推荐计划列表，需要结果返回数据
     *
     * @param context     上下文参数
     * @param requestCode 请求代码
     */
    public static void openRecommendPlanListForResult(Activity context, int requestCode) {
        // Takes an Activity so the recommended plan list can be started for a result under
        // requestCode; no extras are passed.
        PathRouter
                .buildRoute(RECOMMEND_PLAN_LIST_ROUTE)
                .openForResult(context, requestCode);
    }

    /**
     * 启动计划台Activity
     *
     * @param context 上下文参数
     */
    public static void openPlanHome(Context context) {
        // Opens the plan home as an activity, separate from the fragment form returned by
        // getHomeFragment.
        PathRouter
                .buildRoute(PLAN_HOME_ROUTE)
                .open(context);
    }

    /**
     * 启动计划管理界面
     *
     * @param context 上下文参数
     */
    public static void openPlanList(Context context) {
        // Opens the plan management list with no extras.
        PathRouter
                .buildRoute(PLAN_LIST_ROUTE)
                .open(context);
    }

    /**
     * 启动计划详情界面，需要结果返回
     *
     * @param activity    上下文参数
     * @param code        计划code
     * @param requestCode 请求返回结果参数
     */
    public static void openPlanDetailForResult(Activity activity, String code, int requestCode) {
        // Sends only code, without the modifiable flag that openPlanDetailEditable sets.
        PathRouter
                .buildRoute(DETAIL_ROUTE)
                .withString("code", code)
                .openForResult(activity, requestCode);
    }

    /**
     * 启动计划详情界面，不需要返回结果
     *
     * @param context 上下文参数
     * @param code    计划code
     */
    public static void openPlanDetail(Context context, String code) {
        // Delegates with editable false, so the detail screen gets modifiable false.
        openPlanDetailEditable(context, code, false);
    }

    /**
     * 启动计划详情界面，同时能进入编辑
     *
     * @param context  上下文参数
     * @param code     计划code
     * @param editable 是否可编辑
     */
    public static void openPlanDetailEditable(Context context, String code, boolean editable) {
        // The plan code goes under code and the editable choice under modifiable. For example,
        // openPlanDetail(ctx, c) ends here with modifiable false.
        PathRouter
                .buildRoute(DETAIL_ROUTE)
                .withString("code", code)
                .withBoolean("modifiable", editable)
                .open(context);
    }

    /**
     * 启动接种收藏夹界面
     *
     * @param context 上下文参数
     */
    public static void openCollection(Context context) {
        // Delegates with switchAnim false, so no custom transition is set.
        openCollectionWithAnim(context, false);
    }

    /**
     * 启动接种收藏夹界面
     *
     * @param context    上下文参数
     * @param switchAnim 是否使用淡入淡出动画
     */
    public static void openCollectionWithAnim(Context context, boolean switchAnim) {
        // The request is kept in a variable so the transition can be added conditionally before
        // opening.
        RouteRequest builder = PathRouter
                .buildRoute(COLLECTION_ROUTE);
        if (switchAnim) {
            // The fade-in and fade-out animations are attached only when switchAnim is true.
            builder.withTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
        builder.open(context);
    }

}
