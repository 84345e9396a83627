/*
 * Loads and edits one reminder type's rule settings through the shared repository, each call
 * returning an apiFlow flow. loadReminderRulesSettingData spreads the fetched rules, plus special
 * vaccine info for OverdueVaccination, over four replaying shared flows. These fill only while its
 * returned flow is collected, so collect it first.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel
import app.ext.apiFlow
import app.obmetix.CynelinRepository
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.SpecialVaccineInfo
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderSwitchParamsV2
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderTypeParams
import com.evrodor.doctor.module.base.service.cynelin.param.SpecialVaccineReminderParams
import com.evrodor.doctor.module.base.service.cynelin.param.UpdateReminderNoticeTimeParams
import com.evrodor.doctor.module.base.service.cynelin.param.VaccineCodeParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ReminderRulesSettingViewModel : ViewModel() {
    private val repository = CynelinRepository.instance()

    /**
     * With replay = 1 each flow keeps its latest value, so a collector subscribing after the load
     * still receives it; the tryEmit calls below write into that cache.
     */
    val titleFlow = MutableSharedFlow<String>(replay = 1)
    val dayOffsetFlow = MutableSharedFlow<Int>(replay = 1)
    val channelsFlow = MutableSharedFlow<List<ReminderRulesV2.Channel>?>(replay = 1)
    val specialVaccineInfoFlow = MutableSharedFlow<SpecialVaccineInfo?>(replay = 1)

    fun submitVaccineCode(groupCode: String, vaccineCodeId: Int) =
        apiFlow<Void> { repository.queryVaccineCode(VaccineCodeParams(groupCode, vaccineCodeId), it) }

    fun loadSpecialVaccineInfo(reminderType: Int) =
        apiFlow<SpecialVaccineInfo> { repository.fetchSpecialVaccineInfo(ReminderTypeParams(reminderType), it) }

    fun loadReminderRules(reminderType: Int) =
        apiFlow<ReminderRulesV2> { repository.fetchReminderRules(ReminderTypeParams(reminderType), it) }

    /**
     * The returned flow reports only success or a failure; the loaded data reaches the screen
     * through the shared flows, not downstream.
     */
    fun loadReminderRulesSettingData(reminderType: RemindersTypes) =
        if (reminderType is OverdueVaccination) {
            loadReminderRules(reminderType.type)
                .combine(loadSpecialVaccineInfo(reminderType.type)) { rulesResult, vaccineInfoResult ->
                    if (rulesResult.isSuccess && vaccineInfoResult.isSuccess) {
                        val rules: ReminderRulesV2? = rulesResult.getOrNull()
                        // A null rules payload or null title falls back to the reminder type's own
                        // name.
                        titleFlow.tryEmit(rules?.title ?: reminderType.name)
                        channelsFlow.tryEmit(rules?.remindMode)

                        specialVaccineInfoFlow.tryEmit(vaccineInfoResult.getOrNull())

                        Result.success(Unit)
                    } else {
                        // The rules failure takes precedence: if both requests fail, the rules
                        // error is passed on.
                        if (rulesResult.isFailure) rulesResult else vaccineInfoResult
                    }
                }
        } else {
            loadReminderRules(reminderType.type)
                .map { result ->
                    if (result.isSuccess) {
                        val rules: ReminderRulesV2? = result.getOrNull()
                        titleFlow.tryEmit(rules?.title ?: reminderType.name)
                        // Only these two types emit a day offset; for other types dayOffsetFlow
                        // keeps whatever it last replayed, or nothing.
                        if (reminderType is BeforeVaccination || reminderType is InvalidVaccination) {
                            // A missing payload or offset emits 0.
                            dayOffsetFlow.tryEmit(rules?.remindDayOffset ?: 0)
                        }
                        channelsFlow.tryEmit(rules?.remindMode)
                        Result.success(Unit)
                    } else {
                        result
                    }
                }
        }

    /**
     * The caller picks the channel here, unlike setReminderSwitch in ReminderModeViewModel, which
     * always sends 4.
     */
    fun switchReminder(on: Boolean, reminderType: Int, channel: Int) =
        apiFlow<Boolean> {
            repository.updateReminderSwitch(
                ReminderSwitchParamsV2(
                    on,
                    reminderType,
                    channel,
                ), it
            )
        }

    fun loadVaccineGroups() = apiFlow(repository::fetchVaccineGroupInfo)

    /**
     * The parameter object takes groupCode, offset and hour first, with reminderType last, not in
     * this method's argument order.
     */
    fun saveSpecialVaccineReminder(reminderType: Int, groupCode: String, offset: Int, hour: Int) =
        apiFlow<Void> {
            repository.setSpecialVaccineReminder(
                SpecialVaccineReminderParams(
                    groupCode,
                    offset,
                    hour,
                    reminderType
                ), it
            )
        }

    /**
     * Takes the RemindersTypes object but sends only its numeric type along with the hour.
     */
    fun updateReminderNoticeTime(reminderType: RemindersTypes, hour: Int) =
        apiFlow<Void> {
            repository.updateReminderNoticeTime(
                UpdateReminderNoticeTimeParams(
                    reminderType.type,
                    hour
                ),
                it
            )
        }
}
