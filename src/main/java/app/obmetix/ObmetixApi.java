/*
 * Declares the Retrofit endpoints behind the Obmetix reminder, vaccination-plan and growth-value
 * screens, with one method per server path. Each method is annotated with @POST and returns a
 * Call. Nothing is sent until the caller executes or enqueues that Call, and each Call can be used
 * only once, so a retry needs clone(). Methods taking a @Body parameter serialise that parameter
 * object as the request body, and methods with no parameter post an empty request. Replies come
 * wrapped in Result, or in JsonPrimitiveResult where the payload is a bare Boolean or String, and
 * Result<Void> is used where only success or failure matters.
 */
package app.obmetix;

import com.google.gson.JsonObject;
import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;
import com.evrodor.doctor.module.base.model.GetOpenTypeData;
import com.evrodor.doctor.module.base.model.ObmetixPlanTipsData;
import com.evrodor.doctor.module.base.model.ObmetixSettingContent;
import com.evrodor.doctor.module.base.model.NextPlanNoticeRecord;
import com.evrodor.doctor.module.base.model.NextPlanOverdueData;
import com.evrodor.doctor.module.base.model.OpenStockData;
import com.evrodor.doctor.module.base.model.ParentsPhone;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.ReminderModeDetail;
import com.evrodor.doctor.module.base.model.ServiceJob;
import com.evrodor.doctor.module.base.model.Terms;
import com.evrodor.doctor.module.base.model.VaccinationPlanData;
import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;
import com.evrodor.doctor.module.base.model.VaccineTerms;
import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.cynelin.model.CareModel;
import com.evrodor.doctor.module.base.service.cynelin.model.ChildDocumentInfo;
import com.evrodor.doctor.module.base.service.cynelin.model.CommonAttention;
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsSavedData;
import com.evrodor.doctor.module.base.service.cynelin.model.HospitalAttentionWrapper;
import com.evrodor.doctor.module.base.service.cynelin.model.NoticeDownloadFileModel;
import com.evrodor.doctor.module.base.service.cynelin.model.NumOfOutpatientReminders;
import com.evrodor.doctor.module.base.service.cynelin.model.RemindModeDetail;
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderChannelsDic;
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2;
import com.evrodor.doctor.module.base.service.cynelin.model.SpecialVaccineInfo;
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult;
import com.evrodor.doctor.module.base.service.cynelin.model.UserAbilityValueModel;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationReminderModel;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccineGroupInfo;
import com.evrodor.doctor.module.base.service.cynelin.param.AddPlanParam;
import com.evrodor.doctor.module.base.service.cynelin.param.AddRecommendPlanParam;
import com.evrodor.doctor.module.base.service.cynelin.param.AttentionParams;
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildDocumentParams;
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildVaccineParams;
import com.evrodor.doctor.module.base.service.cynelin.param.CollectGrowthValueParam;
import com.evrodor.doctor.module.base.service.cynelin.param.DeletePlanParam;
import com.evrodor.doctor.module.base.service.cynelin.param.DeletePlanVaccineParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetNoticeGroupParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetPlanParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetProgramCustomization;
import com.evrodor.doctor.module.base.service.cynelin.param.GetVaccineTermsParam;
import com.evrodor.doctor.module.base.service.cynelin.param.GetWaitCollectPeasParam;
import com.evrodor.doctor.module.base.service.cynelin.param.IgnoreChildVaccineParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ObmetixSettingParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ObmetixTipParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ModifyPlanParam;
import com.evrodor.doctor.module.base.service.cynelin.param.ModifyPlanVaccineParam;
import com.evrodor.doctor.module.base.service.cynelin.param.NextPlanOverdueListParam;
import com.evrodor.doctor.module.base.service.cynelin.param.NoticeNextPlanOverdueListParam;
import com.evrodor.doctor.module.base.service.cynelin.param.PhoneListParam;
import com.evrodor.doctor.module.base.service.cynelin.param.QueryChildDocumentParams;
import com.evrodor.doctor.module.base.service.cynelin.param.RecordIdParam;
import com.evrodor.doctor.module.base.service.cynelin.param.RemindModeDetailParam;
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderChannelParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderModeParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderSwitchParamsV2;
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderTypeParams;
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersIgnoreParams;
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersMonthAgeParams;
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersVaccineParams;
import com.evrodor.doctor.module.base.service.cynelin.param.RevokeIdParam;
import com.evrodor.doctor.module.base.service.cynelin.param.SendOverdueRiminderParams;
import com.evrodor.doctor.module.base.service.cynelin.param.SpecialVaccineReminderParams;
import com.evrodor.doctor.module.base.service.cynelin.param.ToBeNotifiedParams;
import com.evrodor.doctor.module.base.service.cynelin.param.UpdateReminderNoticeTimeParams;
import com.evrodor.doctor.module.base.service.cynelin.param.VaccineCodeParams;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of whatever instance
 * creates this interface. Similar names can point to different servers' paths.
 * getUserOverdueDayList posts to user/obmetix/overdue/getOverdueDayList, while
 * getNoticeOverdueDayList posts to inocservice/obmetix/notice/getOverdueDayList, and both return
 * List<Terms>. notifyNextPlanOverdue posts to user/obmetix/overdue/notice, while
 * sendOverdueReminder posts to inocservice/obmetix/overdue/notice. getNoticeRuleV3,
 * getFilterConditions and getVaccinationReminderPage use the inocservice/inoculate prefix rather
 * than inocservice/obmetix. Check the exact path before reusing a method for a similar-sounding
 * screen.
 */
public interface ObmetixApi {

    /**
     * 是否显示设置提醒入口
     */
    @POST("inocservice/obmetix/canShowSettingPage")
    Call<JsonPrimitiveResult<Boolean>> canShowSettingPage();

    /**
     * 获取设置提醒页面内容
     */
    @POST("inocservice/obmetix/getSettingPageInfo")
    Call<Result<ObmetixSettingContent>> getSettingPageInfo();

    /**
     * 保存设置提醒
     */
    @POST("inocservice/obmetix/saveSetting")
    Call<Result<Void>> saveObmetixSetting(@Body ObmetixSettingParams param);

    /**
     * 提醒到院日期后通知家长的内容
     */
    @POST("inocservice/obmetix/notice/getTipAfterNotice")
    Call<JsonPrimitiveResult<String>> getTipAfterNotice(@Body ObmetixTipParams param);

    /**
     * 导出通知文件
     */
    @POST("inocservice/obmetix/notice/export/v2")
    Call<Result<NoticeDownloadFileModel>> exportNoticeFile(@Body RecordIdParam id);

    /**
     * 获取到院可能不准确的提醒信息
     */
    @POST("inocservice/obmetix/notice/getAccuracyContent")
    Call<JsonPrimitiveResult<String>> getAccuracyContent(@Body ObmetixTipParams param);

    /**
     * 获取下次接种提醒设置
     */
    @POST("inocservice/inoculate/notice/getNoticeRule/v3")
    Call<Result<ReminderRulesV2>> getNoticeRuleV3(@Body ReminderTypeParams param);

    /**
     * 设置-获取提醒模式/月龄提醒明细
     */
    @POST("inocservice/obmetix/notice/getRemindModeDetail")
    Call<Result<RemindModeDetail>> getRemindModeDetail(@Body RemindModeDetailParam param);

    /**
     * 开启/关闭提醒开关
     */
    @POST("inocservice/obmetix/notice/setNoticeSwitch")
    Call<Result<Void>> setNoticeSwitch(@Body ReminderSwitchParamsV2 param);

    /**
     * 获取待通知档案数
     */
    @POST("inocservice/obmetix/notice/getNoticeDocumentNum")
    Call<Result<NumOfOutpatientReminders>> getNoticeDocumentNum();

    /**
     * 获取提醒通道配置
     */
    @POST("inocservice/obmetix/notice/getChannelSetList")
    Call<Result<List<ReminderChannelsDic>>> getReminderChannelList();

    /**
     * 设置-获取提醒通道帮助链接
     */
    @POST("inocservice/obmetix/notice/getChannelSetHelpUrl")
    Call<Result<JsonObject>> getReminderChannelHelpUrl(@Body ReminderTypeParams param);

    /**
     * 保存提醒通道配置
     */
    @POST("inocservice/obmetix/notice/saveChannelSet")
    Call<Result<Void>> saveReminderChannelSet(@Body ReminderChannelParams param);

    /**
     * 设置-保存提醒推送时间
     */
    @POST("inocservice/obmetix/notice/updateNoticeTime")
    Call<Result<Void>> updateNoticeTime(@Body UpdateReminderNoticeTimeParams param);

    /**
     * 提醒-获取提醒接种事项筛选条件
     */
    @POST("inocservice/inoculate/notice/getFilterCondition/v2")
    Call<Result<FilterConditionsSavedData>> getFilterConditions(@Body ReminderTypeParams param);

    /**
     * 设置-获取需要提醒的接种类型
     */
    @POST("inocservice/obmetix/notice/getVaccTypeList")
    Call<Result<List<VaccineTerms>>> getVaccineTypeList(@Body GetVaccineTermsParam param);

    /**
     * 设置-常用提醒接种类型设置保存
     */
    @POST("inocservice/obmetix/notice/saveVaccTypeSet")
    Call<Result<Void>> saveVaccineTypeSet(@Body RemindersVaccineParams param);

    /**
     * 设置-获取提醒模式详情
     */
    @POST("inocservice/obmetix/settingPage/getRemindModeDetails")
    Call<Result<List<ReminderModeDetail>>> getReminderModeDetailList(@Body ReminderModeParams param);

    /**
     * 获取月龄区间选项
     */
    @POST("user/obmetix/overdue/getMonthAgeList")
    Call<Result<List<Terms>>> getMonthAgeList();

    /**
     * 设置-保存提醒月龄设置
     */
    @POST("inocservice/obmetix/notice/saveMonthAgeSet")
    Call<Result<Void>> saveMonthAgeSet(@Body RemindersMonthAgeParams param);

    /**
     * 获取特殊接种类型信息设置
     * @param param 接种类型
     */
    @POST("inocservice/obmetix/notice/getSpecialVaccSet")
    Call<Result<SpecialVaccineInfo>> getSpecialVaccineSet(@Body ReminderTypeParams param);

    /**
     * 保存或更新特殊接种类型设置
     */
    @POST("inocservice/obmetix/notice/saveOrUpdateSpecialVacc")
    Call<Result<Void>> saveSpecialVaccine(@Body SpecialVaccineReminderParams param);


    /**
     * 移除特殊接种类型设置
     */
    @POST("inocservice/obmetix/notice/removeSpecialVacc")
    Call<Result<Void>> removeSpecialVaccine(@Body VaccineCodeParams param);

    /**
     * 提醒-待通知孩子列表
     */
    @POST("inocservice/obmetix/notice/list")
    Call<Result<ToBeNotifiedResult>> getToBeNotifiedList(@Body ToBeNotifiedParams param);

    /**
     * 提醒-获取已忽略的档案列表
     */
    @POST("inocservice/obmetix/notice/getIgnoreList")
    Call<Result<List<ToBeNotifiedResult.Document>>> getIgnoreList(@Body RemindersIgnoreParams param);

    /**
     * 获取孩子档案信息
     */
    @POST("inocservice/obmetix/getDocumentInfoUrl")
    Call<Result<ChildDocumentInfo>> getDocumentInfoUrl(@Body QueryChildDocumentParams param);

    /**
     * 订正孩子档案
     */
    @POST("inocservice/obmetix/notice/adjustDocument")
    Call<Result<Void>> adjustDocument(@Body CheckChildDocumentParams param);

    /**
     * 订正孩子接种事项
     */
    @POST("inocservice/obmetix/notice/adjustVacc")
    Call<Result<Void>> adjustVaccine(@Body CheckChildVaccineParams param);

    /**
     * 忽略孩子接种事项
     */
    @POST("inocservice/obmetix/notice/ignore")
    Call<Result<Void>> ignoreChildVaccine(@Body CheckChildVaccineParams param);

    /**
     * 取消忽略孩子接种事项
     */
    @POST("inocservice/obmetix/notice/removeIgnore")
    Call<Result<Void>> removeIgnore(@Body IgnoreChildVaccineParams param);

    /**
     * 获取逾期天数选项
     */
    @POST("user/obmetix/overdue/getOverdueDayList")
    Call<Result<List<Terms>>> getUserOverdueDayList();

    /**
     * 获取常用关注
     */
    @POST("inocservice/obmetix/notice/getCommonAttention")
    Call<Result<List<CommonAttention>>> getCommonAttention(@Body AttentionParams param);

    /**
     * 撤回逾期提醒
     */
    @POST("inocservice/obmetix/overdue/withdrawOverdue")
    Call<Result<Boolean>> withdrawOverdue(@Body RevokeIdParam param);

    /**
     * 获取家长联系电话列表
     */
    @POST("user/obmetix/document/parentList")
    Call<Result<List<ParentsPhone>>> getParentPhoneList(@Body PhoneListParam id);

    /**
     * 新增接种方案
     */
    @POST("user/plan/addPlan")
    Call<Result<Void>> addPlan(@Body AddPlanParam param);

    /**
     * 新增方案接种事项
     */
    @POST("user/plan/addVaccList")
    Call<Result<Void>> addPlanVaccines(@Body ModifyPlanVaccineParam param);

    /**
     * 获取逾期档案列表
     */
    @POST("user/obmetix/document/overdueList")
    Call<Result<List<NextPlanOverdueData>>> getOverdueDocumentList(@Body NextPlanOverdueListParam param);

    /**
     * 提醒-发送逾期提醒
     */
    @POST("inocservice/obmetix/overdue/notice")
    Call<Result<Void>> sendOverdueReminder(@Body SendOverdueRiminderParams param);

    /**
     * 设置-关注医院保存
     */
    @POST("inocservice/obmetix/notice/saveHospitalAttention")
    Call<Result<Void>> saveHospitalAttention(@Body AttentionParams param);

    /**
     * 提醒-获取关注医院
     */
    @POST("inocservice/obmetix/notice/getHospitalAttention")
    Call<Result<HospitalAttentionWrapper>> getHospitalAttention();

    /**
     * 获取通知分组
     */
    @POST("inocservice/obmetix/notice/getNoticeGroup")
    Call<Result<List<NextPlanNoticeRecord>>> getNoticeGroup(@Body GetNoticeGroupParam param);

    /**
     * 删除方案接种事项
     */
    @POST("user/plan/delVacc")
    Call<Result<Void>> deletePlanVaccine(@Body DeletePlanVaccineParam param);

    /**
     * 通知家长逾期接种事项
     */
    @POST("user/obmetix/overdue/notice")
    Call<Result<Void>> notifyNextPlanOverdue(@Body NoticeNextPlanOverdueListParam param);

    /**
     * 编辑接种方案
     */
    @POST("user/plan/updatePlan")
    Call<Result<Void>> updatePlan(@Body ModifyPlanParam param);

    /**
     * 收集成长值
     */
    @POST("point/growth/collectPower")
    Call<Result<CollectGrowthValueResult>> collectGrowthValue(@Body CollectGrowthValueParam param);

    /**
     * 查询是否开通库存功能
     */
    @POST("basedata/vacc/findIsOpenStock")
    Call<Result<OpenStockData>> findIsOpenStock();

    /**
     * 查询疫苗组简要信息
     */
    @POST("basedata/vacc/getVaccGroupSimpleInfo")
    Call<Result<VaccineGroupInfo>> getVaccineGroupInfo();

    /**
     * 获取接种方案定制列表
     */
    @POST("user/obmetixPlan/order/getList")
    Call<Result<List<VaccinationProgramCustomizationData>>> getProgramCustomizationList(@Body GetProgramCustomization param);

    /**
     * Posts with no body and returns a plain list of VaccinationPlanData. By contrast,
     * getPlanListV2 returns a single VaccinationPlanListDataModel wrapper, so the two are not
     * interchangeable when reading plans. The related write call is addSysPlan, which takes an
     * AddRecommendPlanParam on the user/plan/addSysPlan path. Callers should treat the Result
     * content as possibly empty, because nothing in this declaration guarantees that any plans are
     * returned.
     */
    @POST("user/plan/getSysPlanList")
    Call<Result<List<VaccinationPlanData>>> getSysPlanList();

    /**
     * 查询接种方案
     */
    @POST("user/plan/getPlanList/v2")
    Call<Result<VaccinationPlanListDataModel>> getPlanListV2();

    /**
     * 查询接种计划提示
     */
    @POST("user/obmetixPlan/getTips")
    Call<Result<ObmetixPlanTipsData>> getObmetixPlanTips();

    /**
     * 查询开通类型
     */
    @POST("user/obmetixPlan/getOpenType")
    Call<Result<GetOpenTypeData>> getOpenType();

    /**
     * 查询方案详情
     * @param param planId
     */
    @POST("user/plan/getPlanDetail")
    Call<Result<VaccinationPlanDetail>> getPlanDetail(@Body GetPlanParam param);

    /**
     * 查询方案接种事项
     */
    @POST("user/plan/getAllVacc")
    Call<Result<List<PlanVaccine>>> getAllPlanVaccines(@Body GetPlanParam param);

    /**
     * 添加系统方案
     */
    @POST("user/plan/addSysPlan")
    Call<Result<Void>> addSysPlan(@Body AddRecommendPlanParam param);

    /**
     * 删除接种方案
     */
    @POST("user/plan/deletePlan")
    Call<Result<Void>> deletePlan(@Body DeletePlanParam param);

    /**
     * 获取待收集能量信息
     */
    @POST("point/growth/showPowerInfo/V2")
    Call<Result<UserAbilityValueModel>> getPowerInfo(@Body GetWaitCollectPeasParam param);

    /**
     * 获取排期提醒内容
     */
    @POST("inocservice/inoculate/notice/getNoticePageInfo/v3")
    Call<Result<List<VaccinationReminderModel>>> getVaccinationReminderPage();

    /**
     * 获取关爱提醒内容
     */
    @POST("inocservice/obmetix/notice/getNoticePageInfo")
    Call<Result<List<CareModel.CareServiceModel>>> getCareNoticePage();

    /**
     * 获取逾期天数选项
     */
    @POST("inocservice/obmetix/notice/getOverdueDayList")
    Call<Result<List<Terms>>> getNoticeOverdueDayList();

    /**
     * 获取能量任务列表
     */
    @POST("point/growth/getPowerItemList")
    Call<Result<List<ServiceJob>>> getPowerItemList();

}
