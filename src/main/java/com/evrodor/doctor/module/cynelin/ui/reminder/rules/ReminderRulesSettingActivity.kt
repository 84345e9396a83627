/*
 * Builds the reminder-rule screen for one reminder type, which is read from the intent. The type
 * picks a RulesSectionFactory, whose top, middle and bottom sections, where not null, inflate into
 * their ViewStubs in that order. The inflated sections are kept in sections so that activity
 * results reach them. The view model then loads the rules for the type; this activity only shows a
 * loading indicator, toasts errors and takes later titles from titleFlow. Section, SectionView and
 * TopRulesView only group sections by place, and TopRulesView routes onCreateView to
 * inflateTopTips.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules

import android.content.Intent
import android.os.Bundle
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityReminderRulesSettingBinding
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.ext.showLoadingAt
import app.ext.toastError
import app.reminder.rules.BirthRulesSetting
import app.reminder.rules.CustomRulesSetting
import app.reminder.rules.DefaultRulesSetting
import app.reminder.rules.DoseRulesSetting
import app.reminder.rules.ScheduleRulesSetting
import app.reminder.rules.VaccineRulesSetting
import app.reminder3.RuleTracker
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.CareAfterCynelin
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 提醒规则设置：按提醒类型选出顶部、中部、底部三段规则视图，载入规则后由各段自行展示。
 */
@Route(path = CynelinRouter.VACCINATION_REMINDER_RULES_SETTINGS_ROUTE)
class ReminderRulesSettingActivity : ActionBarActivity() {

    /** 一段规则视图，由所在的 ViewStub 展开 */
    abstract class RulesSection(
        val activity: BaseActivity,
        val viewModel: ReminderRulesSettingViewModel,
        val reminderType: RemindersTypes
    ) {
        /**
         * onCreate calls this once, with the stub for this section's slot, and the section
         * inflates its own layout there.
         */
        abstract fun onCreateView(viewStub: ViewStub)

        /**
         * Every result the activity gets arrives here unfiltered, so a section must check
         * requestCode itself.
         */
        open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    /** 底部区域 */
    abstract class Section(
        activity: BaseActivity,
        viewModel: ReminderRulesSettingViewModel,
        reminderType: RemindersTypes
    ) : RulesSection(activity, viewModel, reminderType)

    /** 中部区域 */
    abstract class SectionView(
        activity: BaseActivity,
        viewModel: ReminderRulesSettingViewModel,
        reminderType: RemindersTypes
    ) : RulesSection(activity, viewModel, reminderType)

    /** 顶部区域：展开的是提示 */
    abstract class TopRulesView(
        activity: BaseActivity,
        viewModel: ReminderRulesSettingViewModel,
        reminderType: RemindersTypes
    ) : SectionView(activity, viewModel, reminderType) {
        /**
         * Subclasses of a top section implement inflateTopTips instead of onCreateView.
         */
        override fun onCreateView(viewStub: ViewStub) = inflateTopTips(viewStub)

        abstract fun inflateTopTips(viewStub: ViewStub)
    }

    /** 一种提醒类型的三段规则视图，没有的一段为 null */
    abstract class RulesSectionFactory(
        val activity: BaseActivity,
        val viewModel: ReminderRulesSettingViewModel,
        val reminderType: RemindersTypes
    ) {
        /**
         * onCreate calls each of the three once. A null result leaves that slot's stub uninflated
         * and the section out of sections.
         */
        abstract fun topView(): RulesSection?
        abstract fun middleView(): RulesSection?
        abstract fun bottomView(): RulesSection?
    }

    private val viewModel by viewModels<ReminderRulesSettingViewModel>()

    /**
     * Holds only sections that were created and inflated, in top, middle, bottom order;
     * onActivityResult forwards to them in that order.
     */
    private val sections = mutableListOf<RulesSection>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed "type" extra makes this cast throw, so every caller must pass
        // a RemindersTypes.
        val reminderType = intent.getSerializableExtra("type") as RemindersTypes
        val viewBinding = ActivityReminderRulesSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The type's name is the first title; titleFlow below replaces it with each value it
        // emits.
        title = reminderType.name

        // Five is-checks pick the factory. A type matching none of them uses CustomRulesSetting.
        val factory = when (reminderType) {
            is BeforeVaccination -> VaccineRulesSetting(this, viewModel, reminderType)
            is OverdueVaccination -> DefaultRulesSetting(this, viewModel, reminderType)
            is InvalidVaccination -> ScheduleRulesSetting(this, viewModel, reminderType)
            is CatchUpImmunization -> BirthRulesSetting(this, viewModel, reminderType)
            is CareAfterCynelin -> DoseRulesSetting(this, viewModel, reminderType)
            else -> CustomRulesSetting(this, viewModel, reminderType)
        }
        // Pairs each factory slot with its stub, so the factory's top, middle and bottom results
        // always land in the matching stub.
        listOf(
            factory.topView() to viewBinding.topLayoutStub,
            factory.middleView() to viewBinding.middleLayoutStub,
            factory.bottomView() to viewBinding.bottomLayoutStub
        ).forEach { (section, stub) ->
            section?.also {
                it.onCreateView(stub)
                sections += it
            }
        }

        viewModel.titleFlow.onEach { title = it }.launchIn(lifecycleScope)
        viewModel.loadReminderRulesSettingData(reminderType)
            .showLoadingAt(this)
            .onEach { it.toastError() }
            .launchIn(lifecycleScope)
        // Tracked once per onCreate, so a recreated activity tracks again.
        RuleTracker.trackRuleSet(this, reminderType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first. Each kept section then sees the same requestCode, resultCode and data.
        sections.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
