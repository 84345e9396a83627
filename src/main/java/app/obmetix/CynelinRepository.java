/*
 * Gives screens one shared object through which each plan, reminder, notice and settings request
 * reaches the remote API returned by ObmetixApiProvider.getObmetixApi(). Every request method
 * either passes a ready-made params object straight through or first copies its own arguments into
 * a new param object, then enqueues the call. Most methods hand the caller's DataCallback to a
 * LocalCacheCallBack. A few wrap it instead in a BaseCallBack or BaseJsonPrimitiveCallBack that
 * pulls one value out of the reply before calling onSuccess, and pass code and message to onError.
 * The class holds no fields, so its methods need no call order and share no state.
 */
package app.obmetix;

import com.google.gson.JsonElement;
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
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.BaseJsonPrimitiveCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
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

import app.session.LocalCacheCallBack;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：接种计划仓库
 */
public class CynelinRepository {
    /**
     * Returns the object held by InstanceHolder, so every caller of this method receives the same
     * repository.
     */
    public static CynelinRepository instance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only on first use, and runs class
     * initialization once even when several threads reach instance() together, which gives lazy
     * creation without explicit locking.
     */
    public static class InstanceHolder {
        public static final CynelinRepository INSTANCE = new CynelinRepository();

        public static CynelinRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Passes the AttentionParams through unchanged to getCommonAttention; saveAttention sends the
     * same params type to a different endpoint, saveHospitalAttention.
     */
    public void fetchAttentions(AttentionParams params, final DataCallback<List<CommonAttention>> callback) {
        ObmetixApiProvider.getObmetixApi().getCommonAttention(params).enqueue(new LocalCacheCallBack<List<CommonAttention>>(callback));
    }

    /**
     * Takes no arguments; the hospital-level attention wrapper comes from getHospitalAttention,
     * separate from the list that fetchAttentions reads.
     */
    public void fetchHospitalAttention(final DataCallback<HospitalAttentionWrapper> callback) {
        ObmetixApiProvider.getObmetixApi().getHospitalAttention().enqueue(new LocalCacheCallBack<HospitalAttentionWrapper>(callback));
    }

    /**
     * The trailing {} creates an anonymous subclass of LocalCacheCallBack, so the type argument
     * List<VaccinationPlanData> is kept in that subclass's generic superclass signature; plain
     * instances such as the one in fetchAttentions do not keep it. Several methods below use one
     * form or the other.
     */
    public void fetchVaccinationPlans(final DataCallback<List<VaccinationPlanData>> netCallback) {
        ObmetixApiProvider.getObmetixApi().getSysPlanList()
                .enqueue(new LocalCacheCallBack<List<VaccinationPlanData>>(netCallback) {});
    }

    /**
     * Wraps the bare int in a new ReminderModeParams, so callers pass only the number and never
     * build the params object.
     */
    public void fetchReminderModes(int type, final DataCallback<List<ReminderModeDetail>> callback) {
        ObmetixApiProvider.getObmetixApi().getReminderModeDetailList(new ReminderModeParams(type)).enqueue(new LocalCacheCallBack<List<ReminderModeDetail>>(callback));
    }

    /**
     * Sends the given ReminderTypeParams to getSpecialVaccineSet; the same params type also drives
     * fetchReminderRules, fetchReminderUrl and fetchFilterConditions.
     */
    public void fetchSpecialVaccineInfo(ReminderTypeParams params, final DataCallback<SpecialVaccineInfo> callback) {
        ObmetixApiProvider.getObmetixApi().getSpecialVaccineSet(params).enqueue(new LocalCacheCallBack<SpecialVaccineInfo>(callback));
    }

    /**
     * Reads from the getPowerItemList endpoint and takes no arguments.
     */
    public void fetchServiceJobs(final DataCallback<List<ServiceJob>> netCallback) {
        ObmetixApiProvider.getObmetixApi().getPowerItemList()
                .enqueue(new LocalCacheCallBack<List<ServiceJob>>(netCallback) {});
    }

    /**
     * Builds a GetPlanParam holding only planCode; fetchPlanVaccines builds the same param but
     * calls getAllPlanVaccines.
     */
    public void fetchPlanDetail(String planCode, final DataCallback<VaccinationPlanDetail> netCallback) {
        GetPlanParam param = new GetPlanParam();
        param.planCode = planCode;
        ObmetixApiProvider.getObmetixApi().getPlanDetail(param)
                .enqueue(new LocalCacheCallBack<VaccinationPlanDetail>(netCallback) {});
    }

    /**
     * Calls getPlanListV2 with no arguments and expects a single VaccinationPlanListDataModel, not
     * a list.
     */
    public void fetchPlanList(final DataCallback<VaccinationPlanListDataModel> netCallback) {
        ObmetixApiProvider.getObmetixApi().getPlanListV2()
                .enqueue(new LocalCacheCallBack<VaccinationPlanListDataModel>(netCallback) {});
    }

    /**
     * Copies the name filter, order status and page index into a new GetProgramCustomization;
     * pageIndex goes out unchanged, so the caller decides which page is first.
     */
    public void fetchProgramCustomizations(String documentName, int orderStatus, int pageIndex,
                                           final DataCallback<List<VaccinationProgramCustomizationData>> netCallback) {
        GetProgramCustomization param = new GetProgramCustomization();
        param.documentName = documentName;
        param.orderStatus = orderStatus;
        param.pageIndex = pageIndex;
        ObmetixApiProvider.getObmetixApi().getProgramCustomizationList(param)
                .enqueue(new LocalCacheCallBack<List<VaccinationProgramCustomizationData>>(netCallback) {});
    }

    /**
     * Takes no arguments and reads getVaccinationReminderPage.
     */
    public void fetchVaccinationReminders(final DataCallback<List<VaccinationReminderModel>> callback) {
        ObmetixApiProvider.getObmetixApi().getVaccinationReminderPage().enqueue(new LocalCacheCallBack<List<VaccinationReminderModel>>(callback));
    }

    /**
     * The endpoint is getNoticeRuleV3 while the result type is ReminderRulesV2; a change to either
     * side must keep them matching.
     */
    public void fetchReminderRules(ReminderTypeParams params, DataCallback<ReminderRulesV2> callback) {
        ObmetixApiProvider.getObmetixApi().getNoticeRuleV3(params).enqueue(new LocalCacheCallBack<ReminderRulesV2>(callback));
    }

    public void fetchVaccineTerms(boolean hasStock,
                                  final DataCallback<List<VaccineTerms>> netCallback) {
        // hasStock is the only field this method sets on the param.
        GetVaccineTermsParam param = new GetVaccineTermsParam();
        param.hasStock = hasStock;
        ObmetixApiProvider.getObmetixApi().getVaccineTypeList(param)
                .enqueue(new LocalCacheCallBack<List<VaccineTerms>>(netCallback) {});
    }

    /**
     * sceneType is fixed to 2 on every call, and callers cannot pass another value.
     */
    public void fetchUserAbilityValue(final DataCallback<UserAbilityValueModel> callback) {
        GetWaitCollectPeasParam param = new GetWaitCollectPeasParam();
        param.sceneType = 2;
        ObmetixApiProvider.getObmetixApi().getPowerInfo(param).enqueue(new LocalCacheCallBack<UserAbilityValueModel>(callback) {});
    }

    /**
     * Sets planCode and description only, leaving title at the param's default; updatePlanTitle
     * uses the same ModifyPlanParam and updatePlan endpoint but sets title instead, so each
     * request carries one edited field.
     */
    public void updatePlanDescription(String planCode, String description,
                                      final DataCallback<Void> netCallback) {
        ModifyPlanParam param = new ModifyPlanParam();
        param.planCode = planCode;
        param.description = description;
        ObmetixApiProvider.getObmetixApi().updatePlan(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Mirror of updatePlanDescription: same endpoint, with only planCode and title filled in.
     */
    public void updatePlanTitle(String planCode, String title,
                                final DataCallback<Void> netCallback) {
        ModifyPlanParam param = new ModifyPlanParam();
        param.planCode = planCode;
        param.title = title;
        ObmetixApiProvider.getObmetixApi().updatePlan(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Flattens the user's filter selections into a NoticeNextPlanOverdueListParam and sends it to
     * notifyNextPlanOverdue. The mapping matches fetchNextPlanOverdueList, and this method also
     * sets reseedTime and vaccNextIds. For example, age terms with codes 3 and 6, a day term with
     * code 7 and one vaccine term give monthAges [3, 6], overdueDays 7 and a one-entry
     * vaccineCodes.
     */
    public void sendNextPlanOverdueNotice(String overdueTime,
                                          List<Terms> ageTermsList,
                                          Terms dayTerm,
                                          List<VaccineTerms> vaccinesTermList,
                                          List<String> vaccNextIds,
                                          final DataCallback<Void> netCallback) {
        NoticeNextPlanOverdueListParam param = new NoticeNextPlanOverdueListParam();
        // A null or empty age list leaves monthAges unassigned rather than sending an empty list,
        // so "no selection" and "empty selection" produce the same request.
        if (ageTermsList != null && ageTermsList.size() > 0) {
            param.monthAges = new ArrayList<>();
            for (Terms terms : ageTermsList) {
                // Integer.valueOf turns each term's code into an Integer, keeping the order of
                // ageTermsList.
                param.monthAges.add(Integer.valueOf(terms.code));
            }
        }
        // Only the code of the day term is copied; a null dayTerm leaves overdueDays at the
        // param's default.
        if (dayTerm != null) {
            param.overdueDays = dayTerm.code;
        }
        // Vaccine codes are copied in list order with duplicates kept; a null or empty list leaves
        // vaccineCodes unassigned.
        if (vaccinesTermList != null && vaccinesTermList.size() > 0) {
            param.vaccineCodes = new ArrayList<>();
            for (VaccineTerms terms : vaccinesTermList) {
                param.vaccineCodes.add(terms.code);
            }
        }
        // Unlike the filters above, overdueTime and vaccNextIds are assigned without a check, so
        // nulls go into the param as they are, and the vaccNextIds list is stored by reference,
        // not copied.
        param.reseedTime = overdueTime;
        param.vaccNextIds = vaccNextIds;
        ObmetixApiProvider.getObmetixApi().notifyNextPlanOverdue(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Despite its name, this method calls the ignoreChildVaccine endpoint; checkChildVaccines
     * takes the same CheckChildVaccineParams but calls adjustVaccine, so the two are not
     * interchangeable.
     */
    public void checkChildVaccine(CheckChildVaccineParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().ignoreChildVaccine(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Converts a Void reply into a Boolean for the caller instead of using LocalCacheCallBack.
     */
    public void updateReminderSwitch(ReminderSwitchParamsV2 params, DataCallback<Boolean> callback) {
        ObmetixApiProvider.getObmetixApi().setNoticeSwitch(params).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onSuccess(Result<Void> result) {
                // A reply that arrives but reports failure still goes to onSuccess, here with
                // false, rather than to onError; only a thrown ResponseThrowable reaches onError.
                callback.onSuccess(result.isSuccess());
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }
        });
    }

    /**
     * Sends the params to getDocumentInfoUrl and expects a ChildDocumentInfo.
     */
    public void queryChildDocument(QueryChildDocumentParams params, DataCallback<ChildDocumentInfo> callback) {
        ObmetixApiProvider.getObmetixApi().getDocumentInfoUrl(params).enqueue(new LocalCacheCallBack<ChildDocumentInfo>(callback));
    }

    /**
     * Returns Terms of the same type whose codes sendNextPlanOverdueNotice and
     * fetchNextPlanOverdueList convert with Integer.valueOf.
     */
    public void fetchAgeTerms(DataCallback<List<Terms>> callback) {
        ObmetixApiProvider.getObmetixApi().getMonthAgeList().enqueue(new LocalCacheCallBack<List<Terms>>(callback));
    }

    /**
     * Packs the two ints into RemindModeDetailParam in the order noticeType, then remindCode;
     * swapping the arguments would send the wrong values.
     */
    public void fetchRemindModeDetail(int noticeType, int remindCode, DataCallback<RemindModeDetail> callback) {
        ObmetixApiProvider.getObmetixApi().getRemindModeDetail(new RemindModeDetailParam(noticeType, remindCode)).enqueue(new LocalCacheCallBack<RemindModeDetail>(callback));
    }

    /**
     * Reads a single url string out of the JSON object returned by getReminderChannelHelpUrl.
     */
    public void fetchReminderUrl(ReminderTypeParams params, DataCallback<String> callback) {
        ObmetixApiProvider.getObmetixApi().getReminderChannelHelpUrl(params).enqueue(new BaseCallBack<JsonObject>() {
            @Override
            public void onSuccess(Result<JsonObject> result) {
                // A non-success result is sent to onError with its own code and message, unlike
                // updateReminderSwitch, which reports it as onSuccess(false).
                if (result.isSuccess()) {
                    JsonElement data = result.getData();
                    // When the data is not a JSON object, or has no "url" key, neither onSuccess
                    // nor onError is called.
                    if (data.isJsonObject()) {
                        JsonObject obj = data.getAsJsonObject();
                        if (obj.has("url")) {
                            // For data {"url": "x"} the caller receives "x"; Gson's getAsString
                            // throws if the value is a nested object or array.
                            callback.onSuccess(obj.get("url").getAsString());
                        }
                    }
                } else {
                    callback.onError(result.getCode(), result.getErrorMsg());
                }
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }
        });
    }

    /**
     * Takes no arguments and lists the reminder channels from getReminderChannelList.
     */
    public void fetchReminderChannels(DataCallback<List<ReminderChannelsDic>> callback) {
        ObmetixApiProvider.getObmetixApi().getReminderChannelList().enqueue(new LocalCacheCallBack<List<ReminderChannelsDic>>(callback));
    }

    /**
     * Reads the saved filter conditions for the reminder type given in params.
     */
    public void fetchFilterConditions(ReminderTypeParams params, DataCallback<FilterConditionsSavedData> callback) {
        ObmetixApiProvider.getObmetixApi().getFilterConditions(params).enqueue(new LocalCacheCallBack<FilterConditionsSavedData>(callback));
    }

    /**
     * Passes the ToBeNotifiedParams through unchanged; fetchIgnoredDocuments returns the nested
     * ToBeNotifiedResult.Document type from another endpoint.
     */
    public void fetchToBeNotified(ToBeNotifiedParams params, DataCallback<ToBeNotifiedResult> callback) {
        ObmetixApiProvider.getObmetixApi().getToBeNotifiedList(params).enqueue(new LocalCacheCallBack<ToBeNotifiedResult>(callback));
    }

    /**
     * Takes no arguments and reads getVaccineGroupInfo.
     */
    public void fetchVaccineGroupInfo(DataCallback<VaccineGroupInfo> callback) {
        ObmetixApiProvider.getObmetixApi().getVaccineGroupInfo().enqueue(new LocalCacheCallBack<VaccineGroupInfo>(callback));
    }

    public void addRecommendPlans(List<String> codeArray, final DataCallback<Void> callback) {
        AddRecommendPlanParam param = new AddRecommendPlanParam();
        // The caller's list object is placed in the param by reference, so changes to it before
        // the request is serialized would show up in the request.
        param.planCodeList = codeArray;
        ObmetixApiProvider.getObmetixApi().addSysPlan(param).enqueue(new LocalCacheCallBack<Void>(callback) {});
    }

    /**
     * Despite its name, this method calls the removeIgnore endpoint.
     */
    public void ignoreChildVaccine(IgnoreChildVaccineParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().removeIgnore(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Stores title, description and the vaccine code list by reference in a new AddPlanParam and
     * sends it to addPlan.
     */
    public void addPlan(String title, String description,
                        List<String> codeArray, final DataCallback<Void> netCallback) {
        AddPlanParam param = new AddPlanParam();
        param.title = title;
        param.description = description;
        param.vaccineList = codeArray;
        ObmetixApiProvider.getObmetixApi().addPlan(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Puts the id into a RevokeIdParam for withdrawOverdue; fetchNoticeDownloadFile sends the same
     * kind of id in a RecordIdParam.
     */
    public void revokeNoticeGroup(long noticeGroupId, final DataCallback<Boolean> netCallback) {
        RevokeIdParam param = new RevokeIdParam();
        param.noticeGroupId = noticeGroupId;
        ObmetixApiProvider.getObmetixApi().withdrawOverdue(param)
                .enqueue(new LocalCacheCallBack<Boolean>(netCallback) {});
    }

    /**
     * Reduces each PlanVaccine to its code before sending it to addPlanVaccines. For example,
     * vaccines with codes A and B give vaccineList ["A", "B"].
     */
    public void updatePlanVaccines(String planCode, List<PlanVaccine> vaccineList,
                                   final DataCallback<Void> netCallback) {
        ModifyPlanVaccineParam param = new ModifyPlanVaccineParam();
        param.planCode = planCode;
        // A null list leaves vaccineList unassigned, while an empty list sends an empty list, so
        // the two cases reach the server differently.
        if (vaccineList != null) {
            List<String> vaccineCodeList = new ArrayList<String>();
            for (PlanVaccine planVaccine : vaccineList) {
                vaccineCodeList.add(planVaccine.code);
            }
            param.vaccineList = vaccineCodeList;
        }
        ObmetixApiProvider.getObmetixApi().addPlanVaccines(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Sends the settings params to saveObmetixSetting; fetchObmetixSettingContent reads the
     * matching page content.
     */
    public void saveObmetixSetting(ObmetixSettingParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveObmetixSetting(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Reads only the "showSettingPageFlag" key of the canShowSettingPage reply.
     */
    public void fetchShowSettingPageFlag(final DataCallback<Boolean> callback) {
        ObmetixApiProvider.getObmetixApi().canShowSettingPage().enqueue(new BaseJsonPrimitiveCallBack<Boolean>() {
            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<Boolean> result) {
                // The value from getDataValue is cast to Boolean and passed on unchecked, so the
                // caller receives exactly what the key held.
                Boolean data = (Boolean) result.getDataValue("showSettingPageFlag");
                callback.onSuccess(data);
            }

            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }
        });
    }

    /**
     * Saves the channel choice through saveReminderChannelSet.
     */
    public void saveReminderChannel(ReminderChannelParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveReminderChannelSet(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Despite its name, this method calls adjustDocument.
     */
    public void checkChildDocument(CheckChildDocumentParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().adjustDocument(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Saves the month-age setting through saveMonthAgeSet.
     */
    public void setRemindersMonthAge(RemindersMonthAgeParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveMonthAgeSet(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Calls adjustVaccine; see checkChildVaccine for the method with the same params type but a
     * different endpoint.
     */
    public void checkChildVaccines(CheckChildVaccineParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().adjustVaccine(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Saves the vaccine type setting through saveVaccineTypeSet.
     */
    public void saveRemindersVaccine(RemindersVaccineParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveVaccineTypeSet(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    public void collectGrowthValue(String operationItemCode, String collectBatchUuid,
                                   final DataCallback<CollectGrowthValueResult> netCallback) {
        // operationItemCode is stored in the param's itemCode field, and collectBatchUuid keeps
        // its name.
        CollectGrowthValueParam param = new CollectGrowthValueParam();
        param.itemCode = operationItemCode;
        param.collectBatchUuid = collectBatchUuid;

        ObmetixApiProvider.getObmetixApi().collectGrowthValue(param)
                .enqueue(new LocalCacheCallBack<CollectGrowthValueResult>(netCallback) {});
    }

    /**
     * Saves the special vaccine reminder through saveSpecialVaccine.
     */
    public void setSpecialVaccineReminder(SpecialVaccineReminderParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveSpecialVaccine(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Despite its name, this method calls removeSpecialVaccine.
     */
    public void queryVaccineCode(VaccineCodeParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().removeSpecialVaccine(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Passes the params straight to sendOverdueReminder.
     */
    public void sendOverdueReminder(SendOverdueRiminderParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().sendOverdueReminder(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Sends a DeletePlanParam holding only planCode to deletePlan.
     */
    public void deletePlan(String planCode, final DataCallback<Void> netCallback) {
        DeletePlanParam param = new DeletePlanParam();
        param.planCode = planCode;
        ObmetixApiProvider.getObmetixApi().deletePlan(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Takes no arguments and reads getSettingPageInfo.
     */
    public void fetchObmetixSettingContent(DataCallback<ObmetixSettingContent> callback) {
        ObmetixApiProvider.getObmetixApi().getSettingPageInfo().enqueue(new LocalCacheCallBack<ObmetixSettingContent>(callback));
    }

    public void deletePlanVaccine(String planCode, String vaccineCode,
                                  final DataCallback<Void> netCallback) {
        // Both the plan code and the single vaccine code are required to pick the entry that
        // deletePlanVaccine removes.
        DeletePlanVaccineParam param = new DeletePlanVaccineParam();
        param.planCode = planCode;
        param.vaccineCode = vaccineCode;
        ObmetixApiProvider.getObmetixApi().deletePlanVaccine(param)
                .enqueue(new LocalCacheCallBack<Void>(netCallback) {});
    }

    /**
     * Writes through saveHospitalAttention, while fetchAttentions reads the same AttentionParams
     * type from getCommonAttention.
     */
    public void saveAttention(AttentionParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().saveHospitalAttention(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    public void fetchNoticeDownloadFile(long noticeGroupId, final DataCallback<NoticeDownloadFileModel> netCallback) {
        // The notice group id goes into a RecordIdParam for exportNoticeFile.
        RecordIdParam param = new RecordIdParam();
        param.noticeGroupId = noticeGroupId;

        ObmetixApiProvider.getObmetixApi().exportNoticeFile(param)
                .enqueue(new LocalCacheCallBack<NoticeDownloadFileModel>(netCallback) {});
    }

    /**
     * Passes the params straight to updateNoticeTime.
     */
    public void updateReminderNoticeTime(UpdateReminderNoticeTimeParams params, DataCallback<Void> callback) {
        ObmetixApiProvider.getObmetixApi().updateNoticeTime(params).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * Reads getNoticeOverdueDayList; fetchTerms returns the same List<Terms> type from
     * getUserOverdueDayList, so the two lists are not interchangeable.
     */
    public void fetchOverdueDayTerms(final DataCallback<List<Terms>> netCallback) {
        ObmetixApiProvider.getObmetixApi().getNoticeOverdueDayList()
                .enqueue(new LocalCacheCallBack<List<Terms>>(netCallback) {});
    }

    /**
     * Reuses GetPlanParam with only planCode set, as fetchPlanDetail does, but calls
     * getAllPlanVaccines.
     */
    public void fetchPlanVaccines(String planCode, final DataCallback<List<PlanVaccine>> netCallback) {
        GetPlanParam param = new GetPlanParam();
        param.planCode = planCode;
        ObmetixApiProvider.getObmetixApi().getAllPlanVaccines(param)
                .enqueue(new LocalCacheCallBack<List<PlanVaccine>>(netCallback) {});
    }

    /**
     * Despite its general name, this method reads getUserOverdueDayList.
     */
    public void fetchTerms(final DataCallback<List<Terms>> netCallback) {
        ObmetixApiProvider.getObmetixApi().getUserOverdueDayList()
                .enqueue(new LocalCacheCallBack<List<Terms>>(netCallback) {});
    }

    /**
     * Returns ignored records as ToBeNotifiedResult.Document, the same element type used in the
     * to-be-notified result.
     */
    public void fetchIgnoredDocuments(RemindersIgnoreParams params, final DataCallback<List<ToBeNotifiedResult.Document>> callback) {
        ObmetixApiProvider.getObmetixApi().getIgnoreList(params).enqueue(new LocalCacheCallBack<List<ToBeNotifiedResult.Document>>(callback));
    }

    /**
     * Reads only the "content" key of the getAccuracyContent reply and casts it to String;
     * fetchNoticeTip builds the same ObmetixTipParams but reads "tip".
     */
    public void fetchNoticeContent(int noticeType, DataCallback<String> callback) {
        ObmetixApiProvider.getObmetixApi().getAccuracyContent(new ObmetixTipParams(noticeType)).enqueue(new BaseJsonPrimitiveCallBack<String>() {
            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<String> result) {
                callback.onSuccess((String) result.getDataValue("content"));
            }

            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }
        });
    }

    /**
     * Uses a plain LocalCacheCallBack without the {} subclass.
     */
    public void fetchPlanTips(final DataCallback<ObmetixPlanTipsData> netCallback) {
        ObmetixApiProvider.getObmetixApi().getObmetixPlanTips()
                .enqueue(new LocalCacheCallBack<ObmetixPlanTipsData>(netCallback));
    }

    /**
     * Same pattern as fetchNoticeContent, against getTipAfterNotice and the "tip" key.
     */
    public void fetchNoticeTip(int noticeType, DataCallback<String> callback) {
        ObmetixApiProvider.getObmetixApi().getTipAfterNotice(new ObmetixTipParams(noticeType)).enqueue(new BaseJsonPrimitiveCallBack<String>() {
            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<String> result) {
                callback.onSuccess((String) result.getDataValue("tip"));
            }

            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }
        });
    }

    /**
     * Takes no arguments; findIsOpenStock returns an OpenStockData object.
     */
    public void fetchOpenStock(final DataCallback<OpenStockData> netCallback) {
        ObmetixApiProvider.getObmetixApi().findIsOpenStock()
                .enqueue(new LocalCacheCallBack<OpenStockData>(netCallback));
    }

    /**
     * Builds its filter the same way as sendNextPlanOverdueNotice, but into a
     * NextPlanOverdueListParam and without reseedTime or vaccNextIds; null or empty lists likewise
     * leave monthAges and vaccineCodes unassigned.
     */
    public void fetchNextPlanOverdueList(List<Terms> ageTermsList, Terms dayTerm,
                                         List<VaccineTerms> vaccinesTermList,
                                         final DataCallback<List<NextPlanOverdueData>> netCallback) {
        NextPlanOverdueListParam param = new NextPlanOverdueListParam();
        if (ageTermsList != null && ageTermsList.size() > 0) {
            param.monthAges = new ArrayList<>();
            for (Terms terms : ageTermsList) {
                param.monthAges.add(Integer.valueOf(terms.code));
            }
        }
        if (dayTerm != null) {
            param.overdueDays = dayTerm.code;
        }
        if (vaccinesTermList != null && vaccinesTermList.size() > 0) {
            param.vaccineCodes = new ArrayList<>();
            for (VaccineTerms terms : vaccinesTermList) {
                param.vaccineCodes.add(terms.code);
            }
        }
        ObmetixApiProvider.getObmetixApi().getOverdueDocumentList(param)
                .enqueue(new LocalCacheCallBack<List<NextPlanOverdueData>>(netCallback) {});
    }

    /**
     * Passes the GetNoticeGroupParam through unchanged to getNoticeGroup.
     */
    public void fetchNextPlanNotices(GetNoticeGroupParam param,
                                     final DataCallback<List<NextPlanNoticeRecord>> netCallback) {
        ObmetixApiProvider.getObmetixApi().getNoticeGroup(param)
                .enqueue(new LocalCacheCallBack<List<NextPlanNoticeRecord>>(netCallback) {});
    }

    /**
     * Reads the care notice page and expects a list of the nested CareModel.CareServiceModel type.
     */
    public void fetchCareServices(final DataCallback<List<CareModel.CareServiceModel>> callback) {
        ObmetixApiProvider.getObmetixApi().getCareNoticePage().enqueue(new LocalCacheCallBack<List<CareModel.CareServiceModel>>(callback));
    }

    /**
     * Takes no arguments and reads getNoticeDocumentNum.
     */
    public void fetchOutpatientReminderCount(final DataCallback<NumOfOutpatientReminders> callback) {
        ObmetixApiProvider.getObmetixApi().getNoticeDocumentNum().enqueue(new LocalCacheCallBack<NumOfOutpatientReminders>(callback));
    }

    /**
     * Takes no arguments and reads getOpenType.
     */
    public void fetchOpenType(final DataCallback<GetOpenTypeData> netCallback) {
        ObmetixApiProvider.getObmetixApi().getOpenType()
                .enqueue(new LocalCacheCallBack<GetOpenTypeData>(netCallback));
    }

    public void fetchParentsPhones(String documentCode, final DataCallback<List<ParentsPhone>> netCallback) {
        // The document code is the only field set on PhoneListParam before getParentPhoneList is
        // called.
        PhoneListParam param = new PhoneListParam();
        param.documentCode = documentCode;
        ObmetixApiProvider.getObmetixApi().getParentPhoneList(param)
                .enqueue(new LocalCacheCallBack<List<ParentsPhone>>(netCallback) {});
    }

}
