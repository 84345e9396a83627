package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing

import android.content.Intent
import app.ext.bindTo
import app.ext.toastError
import app.ext.toastShort
import app.guidance.IntentMatcher
import app.media.PageRouter
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.ChildDocumentInfo
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsSavedData
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildDocumentParams
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildVaccineParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VaccinationReminderSettingActivity {
    class ReminderTypeResolver: IntentMatcher<RemindersTypes> {
        override fun extract(intent: Intent): RemindersTypes {
            // Throws if the "type" extra is absent or is not a RemindersTypes.
            return intent.getSerializableExtra("type") as RemindersTypes
        }

        // Each reminder type maps to the activity name it is shown in
        override fun matches(name: String, strategy: RemindersTypes): Boolean {
            // Any other reminder type maps to an empty string, so it only matches an empty name.
            return when (strategy) {
                is OverdueVaccination -> "ReminderOverdueVaccinationSettingActivity"
                is BeforeVaccination -> "ReminderBeforeVaccinationSettingActivity"
                is InvalidVaccination -> "ReminderInvalidVaccinationSettingActivity"
                else -> ""
            } == name
        }

    }

    class InitDataFilterCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Result<Pair<FilterConditionsSavedData, FilterConditionsConstantsData>>> {
        override suspend fun emit(value: Result<Pair<FilterConditionsSavedData, FilterConditionsConstantsData>>) {
            // Loading is dismissed before the result is checked, so it closes on failure too.
            activity.dismissLoading()
            if (value.isSuccess) {
                val (filter, constantsData) = value.getOrThrow()
                activity.constantsData = constantsData
                // Constants are stored on the activity first so topFilter reads the new value.
                activity.topFilter.applyConstants(activity.constantsData)
                // Emitting here reaches SavedFilterCollector, which stores the filter and loads
                // the list.
                activity.viewModel.filterConditionsFlow.emit(Pair(15, filter))
            }
            // Runs after success as well as failure.
            value.toastError()
        }

    }

    class InitDataFilterCoroutine(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            activity.resetTitle()
            activity.viewModel.queryFilterConditions(activity.reminderType).collect(InitDataFilterCollector(activity))
        }
    }

    class SavedFilterCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Pair<Int, FilterConditionsSavedData>> {
        override suspend fun emit(value: Pair<Int, FilterConditionsSavedData>) {
            // Stored before loadList so the load uses this filter, and so later
            // ReloadIfFilterSetCoroutine runs can reload.
            activity.filterData = value.second
            activity.loadList()
        }
    }

    class SavedFilterLoader(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            activity.viewModel.filterConditionsFlow.collect(SavedFilterCollector(activity))
        }
    }

    class ReloadIfFilterSetCoroutine(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            // Before the first filter arrives there is nothing to load with, so the reload is
            // skipped.
            if (activity.filterData != null) {
                activity.loadList()
            }
        }
    }

    class DocumentCheckFlatMap(private val activity: VaccinationReminderSettingActivity) {
        suspend fun invokeFlow(collector: FlowCollector<Any?>, it: ToBeNotifiedResult.Document) {
            val params = CheckChildDocumentParams(
                activity.reminderType.type,
                it.documentCode,
                it.checked
            )
            collector.emitAll(activity.viewModel.checkChildDocument(params).bindTo(activity))
        }

    }

    class VaccineCheckFlatMap(private val activity: VaccinationReminderSettingActivity) {
        /**
         * One request sets every vaccine in the list to the same checked state in pair.first, and
         * the ids are sent in list order.
         */
        suspend fun invokeFlow(collector: FlowCollector<Any?>, pair: Pair<Boolean, MutableList<ToBeNotifiedResult.Document.Vaccine>>) {
            val params = CheckChildVaccineParams(
                activity.reminderType.type,
                pair.second.map {
                    it.remindVaccId
                },
                pair.first
            )
            collector.emitAll(activity.viewModel.checkChildVaccine(params).bindTo(activity))
        }

    }

    class ChildDocumentCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Result<ChildDocumentInfo?>> {
        override suspend fun emit(value: Result<ChildDocumentInfo?>) {
            activity.dismissLoading()
            // A failed or null result opens nothing.
            val res = value.getOrNull()
            res?.let {
                // A document linked to another hospital only shows a toast and its page is not
                // opened.
                if (it.relativeOtherHospital) {
                    "该档案已不在本门诊".toastShort()
                } else {
                    PageRouter.openUrl(activity, it.documentInfoUrl)
                }
            }
            value.toastError()
        }

    }
}
