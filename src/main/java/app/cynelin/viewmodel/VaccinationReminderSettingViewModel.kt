/*
 * Wraps the repository's callback-based queries and saves for vaccination reminder settings in
 * flows of Result built with requestFlow, and holds the latest screen state in six replay-1 shared
 * flows. The main path starts in queryFilterConditions, which combines the age, vaccine, channel
 * and overdue-day term lists. It then passes them to echoFilterConditions, which reads the saved
 * conditions for the reminder type and sets isChecked on each term to match them. The result pairs
 * the saved data with a FilterConditionsConstantsData ready for display, or uses fixed defaults
 * when nothing is saved.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel
import app.ext.isTrue
import app.ext.requestFlow
import app.obmetix.CynelinRepository
import app.reminder.ReminderStatus
import app.reminder.SendReminderScheduleParams
import com.evrodor.doctor.module.base.model.OpenStockData
import com.evrodor.doctor.module.base.model.Terms
import com.evrodor.doctor.module.base.model.VaccineTerms
import com.evrodor.doctor.module.base.service.cynelin.model.ChildDocumentInfo
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsSavedData
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderChannelsDic
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildDocumentParams
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildVaccineParams
import com.evrodor.doctor.module.base.service.cynelin.param.QueryChildDocumentParams
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderChannelParams
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderTypeParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersMonthAgeParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersVaccineParams
import com.evrodor.doctor.module.base.service.cynelin.param.SendOverdueRiminderParams
import com.evrodor.doctor.module.base.service.cynelin.param.ToBeNotifiedParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class VaccinationReminderSettingViewModel : ViewModel() {
    /**
     * A single repository reference is taken when the ViewModel is built and is used by every
     * request below.
     */
    private val repository = CynelinRepository.instance()
    /**
     * Like the other shared flows here, replay = 1 keeps only the newest value, so a collector
     * that subscribes later still receives the current state at once.
     */
    val filterConditionsFlow = MutableSharedFlow<Pair<Int, FilterConditionsSavedData?>>(replay = 1)
    val documentFlow =
        MutableSharedFlow<ToBeNotifiedResult.Document>(replay = 1)
    val vaccineListFlow =
        MutableSharedFlow<Pair<Boolean, List<ToBeNotifiedResult.Document.Vaccine>>>(replay = 1)
    val statusFlow =
        MutableSharedFlow<SendReminderScheduleParams>(replay = 1)
    val selectedDocumentFlow =
        MutableSharedFlow<ToBeNotifiedResult.Document>(replay = 1)
    /**
     * Either half of the pair may be null, so collectors must handle a missing status or count on
     * its own.
     */
    val countFlow =
        MutableSharedFlow<Pair<ReminderStatus?, Int?>>(replay = 1)

    /**
     * 查询规则
     */
    fun queryReminderTypeName(type: ReminderTypeParams) =
        requestFlow<String?> { callback -> repository.fetchReminderUrl(type, callback) }

    /**
     * 查询过期疫苗条件项
     */
    fun queryOverdueDays(remindersTypes: RemindersTypes) =
        if (remindersTypes is OverdueVaccination) requestFlow<List<Terms>?>(repository::fetchOverdueDayTerms) else flowOf(
            Result.success(null)
        )

    /**
     * 保存筛选条件
     */
    fun saveRemindersMonthAge(params: RemindersMonthAgeParams) =
        requestFlow<Void?> { callback -> repository.setRemindersMonthAge(params, callback) }

    /**
     * 保存筛选条件
     */
    fun saveRemindersVaccine(params: RemindersVaccineParams) =
        requestFlow<Void?> { callback -> repository.saveRemindersVaccine(params, callback) }

    /**
     * 保存提醒通道
     */
    fun saveReminderChannels(params: ReminderChannelParams) =
        requestFlow<Void?> { callback -> repository.saveReminderChannel(params, callback) }

    /**
     * 发送过期提醒
     */
    fun sendOverdueReminder(params: SendOverdueRiminderParams) =
        requestFlow<Void?> { callback -> repository.sendOverdueReminder(params, callback) }

    /**
     * Forwards to the repository's checkChildDocument and exposes the outcome as a flow of Result
     * with no payload.
     */
    fun checkChildDocument(params: CheckChildDocumentParams) =
        requestFlow<Void?> { callback -> repository.checkChildDocument(params, callback) }

    /**
     * Uses the repository's checkChildVaccines, which is a different method from the
     * checkChildVaccine call used by checkChildVaccineIfNeeded.
     */
    fun checkChildVaccine(params: CheckChildVaccineParams) =
        requestFlow<Void?> { callback -> repository.checkChildVaccines(params, callback) }

    /**
     * 查询筛选条件
     */
    fun queryFilterConditions(
        remindersTypes: RemindersTypes
    ) =
        combine(
            queryAgeTerms(),
            queryVaccineTerms(),
            queryReminderChannels(),
            queryOverdueDays(remindersTypes)
        ) { ageTermsResult, vaccineTermsResult, reminderChannelsResult, overdueDaysResult ->
            echoFilterConditions(
                remindersTypes,
                ageTermsResult.getOrNull(),
                vaccineTermsResult.getOrNull(),
                reminderChannelsResult.getOrNull(),
                overdueDaysResult.getOrNull()
            )
        }

    /**
     * 检查是否有待通知的疫苗信息
     */
    fun checkChildVaccineIfNeeded(params: CheckChildVaccineParams) =
        requestFlow<Void?> {
            // An empty remindVaccIdList skips the repository call entirely, so no request is sent
            // when there is nothing to check.
            if (params.remindVaccIdList.isNotEmpty()) {
                repository.checkChildVaccine(params, it)
            }
        }

    /**
     * 查询筛选条件
     */
    suspend fun echoFilterConditions(
        type: RemindersTypes,
        data: FilterConditionsConstantsData
    ): Result<Pair<FilterConditionsSavedData?, FilterConditionsConstantsData>> =
        echoFilterConditions(
            type,
            data.monthAgeSet?.monthAgeList,
            data.vaccineSet?.vaccCodeList,
            data.channelSet?.channelList,
            data.overdueDaySet
        )

    /**
     * 查询筛选条件
     */
    suspend fun echoFilterConditions(
        type: RemindersTypes,
        months: List<Terms>?,
        vaccines: List<VaccineTerms>?,
        channels: List<ReminderChannelsDic>?,
        overdueDays: List<Terms>?
    ): Result<Pair<FilterConditionsSavedData?, FilterConditionsConstantsData>> {
        // first() suspends until the saved-conditions request yields its single Result, so the
        // terms are marked only after the saved state is known.
        val result = querySavedFilterConditions(type).first()
        // There are three cases: a failure is passed on, a non-null saved record marks the terms,
        // and a successful null result falls through to the default branch.
        return if (result.isFailure || result.getOrNull() != null) {
            if (result.isSuccess) {
                val params: FilterConditionsSavedData? = result.getOrNull()
                months?.forEach {
                    // An empty saved month list means every month counts as selected. For example,
                    // saved [3, 6] checks the terms coded 3 and 6 and leaves code 1 unchecked,
                    // while saved [] checks all three.
                    it.isChecked =
                        if (params?.monthAgeSet?.monthAgeList?.isEmpty() == true) true else params?.monthAgeSet?.monthAgeList?.contains(
                            it.code
                        ).isTrue
                }
                // toList copies only the list, so the Terms objects whose flags were just set are
                // the same instances the caller passed in.
                val monthAgeList: List<Terms>? = months?.toList()
                vaccines?.forEach {
                    // A vaccine is checked only when its code appears in the saved vaccList, and
                    // unlike months, an empty saved list checks none.
                    it.isChecked =
                        params?.vaccTypeSet?.vaccList?.contains(it.code)
                            .isTrue
                }
                val vaccineList: List<VaccineTerms>? = vaccines?.toList()
                channels?.forEach {
                    it.isChecked = params?.channelSet?.channelList?.contains(it.channelCode)
                        .isTrue
                }
                val channelList: List<ReminderChannelsDic>? = channels?.toList()
                // The channel range is read once because it decides below whether a Channel
                // section is built at all.
                val effectiveRange = params?.channelSet?.effectiveRange
                overdueDays?.forEach {
                    // Overdue days is a single choice, so the only terms marked are those whose
                    // code equals the one saved code.
                    it.isChecked = params?.overdueDaySet?.code == it.code
                }
                val overdueDaySet = overdueDays?.toList()
                // The saved record is returned next to the marked lists so callers keep both the
                // raw saved values and the display lists.
                Result.success(
                    Pair(
                        params, FilterConditionsConstantsData(
                            monthAgeSet = FilterConditionsConstantsData.MonthAge(
                                monthAgeList?.toMutableList(),
                                params?.monthAgeSet?.effectiveRange
                            ),
                            vaccineSet = FilterConditionsConstantsData.Vaccine(
                                vaccineList?.toMutableList(),
                                params?.vaccTypeSet?.effectiveRange,
                                params?.vaccTypeSet?.onlyHasStockFlag
                            ),
                            channelSet = if (effectiveRange != null || channelList != null) FilterConditionsConstantsData.Channel(
                                channelList?.toMutableList(),
                                effectiveRange
                            ) else null,
                            overdueDaySet = overdueDaySet?.toMutableList()
                        )
                    )
                )
            } else {
                // The !! cannot fail here because this branch runs only when the result is a
                // failure and therefore carries an exception.
                Result.failure(result.exceptionOrNull()!!)
            }
        } else {
            // When nothing is saved, months and vaccines get an effective range of 2, the
            // stock-only flag is false and the channel range is null. The term lists are returned
            // without changing any isChecked flags.
            Result.success(
                Pair(
                    null, FilterConditionsConstantsData(
                        monthAgeSet = FilterConditionsConstantsData.MonthAge(
                            months?.toMutableList(),
                            2
                        ),
                        vaccineSet = FilterConditionsConstantsData.Vaccine(
                            vaccines?.toMutableList(),
                            2,
                            false
                        ),
                        channelSet = if (channels != null) FilterConditionsConstantsData.Channel(
                            channels.toMutableList(),
                            null
                        ) else null,
                        overdueDaySet = overdueDays?.toMutableList()
                    )
                )
            )
        }
    }

    fun queryAgeTerms(): Flow<Result<List<Terms>?>> {
        // Passes the repository method reference straight to requestFlow, which supplies the
        // callback.
        return requestFlow<List<Terms>>(repository::fetchAgeTerms)
    }

    fun queryReminderChannels(): Flow<Result<List<ReminderChannelsDic>?>> {
        // Channel terms feed both the marking in echoFilterConditions and the null check that
        // decides whether a Channel section exists.
        return requestFlow<List<ReminderChannelsDic>>(
            repository::fetchReminderChannels
        )
    }

    fun queryVaccineTerms() = requestFlow<List<VaccineTerms>?> {
        // Calls fetchVaccineTerms with true as its first argument. Its failures reach
        // queryFilterConditions as a null vaccine list through getOrNull.
        repository.fetchVaccineTerms(true, it)
    }

    fun queryOpenStock(): Flow<Result<OpenStockData?>> {
        // Loads OpenStockData separately from the filter conditions. The combined query does not
        // use it.
        return requestFlow<OpenStockData>(repository::fetchOpenStock)
    }

    fun querySavedFilterConditions(remindersTypes: RemindersTypes) =
        requestFlow<FilterConditionsSavedData?> {
            // Only the type value of the reminder type is sent, wrapped in ReminderTypeParams, so
            // saved conditions are stored per type.
            repository.fetchFilterConditions(
                ReminderTypeParams(remindersTypes.type), it
            )
        }

    fun queryToBeNotified(params: ToBeNotifiedParams) =
        requestFlow<ToBeNotifiedResult> {
            // Returns the full ToBeNotifiedResult. Its Document and Vaccine types are also what
            // documentFlow, selectedDocumentFlow and vaccineListFlow hold.
            repository.fetchToBeNotified(params, it)
        }

    fun queryChildDocument(params: QueryChildDocumentParams) =
        requestFlow<ChildDocumentInfo?> { repository.queryChildDocument(params, it) }
}
