/*
 * Lets the user pick a special vaccine group and a child age range in months, saves that reminder
 * rule, and returns the edited vaccine to the caller. The caller launches it through
 * startForResult with a reminder type and an optional existing vaccine. onCreate puts that vaccine
 * into the specialVaccine field, and each click handler changes the field and then calls
 * refreshViews to redraw. Choosing a group goes out to SelectSpecialVaccineActivity and comes back
 * through onActivityResult. Ages come from a two-column picker, and saving goes through the view
 * model before the activity finishes with RESULT_OK.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.R
import app.binding.ActivitySpecailVaccineEditBinding
import com.evrodor.doctor.kotlin.ext.bindingDelegate
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.SpecialVaccineInfo
import com.evrodor.doctor.module.base.service.cynelin.model.VaccineGroupInfo
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import app.ext.createLazy as lazyValue
import app.ext.setRoundRectEnabled
import app.ext.setup
import app.ext.toastError
import app.ext.toastShort
import app.ext.showLoadingAt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tip.DoublePickerDialog
import app.cynelin.viewmodel.ReminderRulesSettingViewModel

class SpecialVaccineEditActivity : ActionBarActivity() {

    companion object {

        /**
         * onActivityResult checks for this request code, but onSelectGroupClick passes the literal
         * 100, so the two values must stay equal.
         */
        const val REQUEST_SELECT_VACCINE = 100
        const val RESULT_VACCINE_KEY = "result_vaccine"

        /**
         * The "type" and "data" extra keys must match the ones read by remindersType and onCreate.
         */
        fun startForResult(context: Activity, remindersTypes: RemindersTypes, vaccine: SpecialVaccineInfo.Vaccine? = null, requestCode: Int) {
            val intent = Intent(context, SpecialVaccineEditActivity::class.java)
            intent.putExtra("type", remindersTypes)
            intent.putExtra("data", vaccine)
            context.startActivityForResult(intent, requestCode, null)
        }
    }

    private val viewBinding: ActivitySpecailVaccineEditBinding by bindingDelegate(R.layout.activity_specail_vaccine_edit)

    private val viewModel: ReminderRulesSettingViewModel by viewModels()

    private lateinit var specialVaccine: SpecialVaccineInfo.Vaccine

    /**
     * This is read lazily from the launching intent on first access, which in this code happens
     * only when saving.
     */
    private val remindersType: RemindersTypes by lazyValue {
        intent.getSerializableExtra("type") as RemindersTypes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.setup()
        setTitle("特殊疫苗提醒时间")
        // Without a "data" extra a blank vaccine is edited, so a new rule starts empty and the
        // save button starts disabled.
        specialVaccine = intent.getParcelableExtra("data")?:SpecialVaccineInfo.Vaccine()
        refreshViews()
        bindClicks()
    }

    private fun onSelectGroupClick(activity: SpecialVaccineEditActivity, view: View) {
        // The current groupCode goes along to the selection screen, and the chosen group comes
        // back through onActivityResult.
        SelectSpecialVaccineActivity.start(activity,100,specialVaccine.groupCode)
    }

    private fun onMinAgeClick(activity: SpecialVaccineEditActivity, view: View) {
        activity.showAgeMonthPicker { monthAge, monthAgeStr ->
            val max = activity.specialVaccine.maxMonthAge ?: Int.MAX_VALUE
            // An unset maximum counts as Int.MAX_VALUE, so any minimum is accepted, and a minimum
            // equal to the maximum is allowed.
            if (max < monthAge) {
                "最小月龄不能大于最大月龄".toastShort()
                return@showAgeMonthPicker
            }
            activity.specialVaccine.minMonthAgeStr = monthAgeStr
            activity.specialVaccine.minMonthAge = monthAge
            activity.refreshViews()
        }
    }

    private fun onMaxAgeClick(activity: SpecialVaccineEditActivity, view: View) {
        activity.showAgeMonthPicker { monthAge, monthAgeStr ->
            val min = activity.specialVaccine.minMonthAge ?: 0
            // An unset minimum counts as 0, so any maximum passes. When a value is rejected, the
            // stored ages stay unchanged.
            if (min > monthAge) {
                "最大月龄不能小于最小月龄".toastShort()
                return@showAgeMonthPicker
            }
            activity.specialVaccine.maxMonthAgeStr = monthAgeStr
            activity.specialVaccine.maxMonthAge = monthAge
            activity.refreshViews()
        }
    }

    private fun onSaveClick(activity: SpecialVaccineEditActivity, view: View) {
        // The non-null assertions below rely on isDataComplete having checked these fields. An
        // incomplete rule is ignored without a message, in line with the disabled button.
        if (activity.specialVaccine.isDataComplete()) {
            activity.viewModel.saveSpecialVaccineReminder(activity.remindersType.type,
                activity.specialVaccine.groupCode!!,
                activity.specialVaccine.minMonthAge!!,
                activity.specialVaccine.maxMonthAge!!
            ).showLoadingAt(activity).onEach {
                // Only a successful result closes the screen, and each emitted result is also
                // passed to toastError.
                if (it.isSuccess) {
                    "保存成功".toastShort()
                    finishWithResult()
                }
                it.toastError()
            }.launchIn(activity.lifecycleScope)
        }
    }

    private fun bindClicks() {
        val activity = this
        viewBinding.apply {
            vaccineNameTv.setOnClickListener { onSelectGroupClick(activity, it) }
            childMinMonthAgeTv.setOnClickListener { onMinAgeClick(activity, it) }
            childMaxMonthAgeTv.setOnClickListener { onMaxAgeClick(activity, it) }
            saveBtn.setOnClickListener { onSaveClick(activity, it) }
        }
    }

    private fun refreshViews() {
        viewBinding.apply {
            vaccineNameTv.text = specialVaccine.groupName
            childMinMonthAgeTv.text = specialVaccine.minMonthAgeStr
            childMaxMonthAgeTv.text = specialVaccine.maxMonthAgeStr
            // The button's enabled look follows the same isDataComplete check that onSaveClick
            // uses, so the two stay in step.
            saveBtn.setRoundRectEnabled(specialVaccine.isDataComplete())
        }
    }

    private fun finishWithResult() {
        val data = Intent()
        // Callers read the edited vaccine under RESULT_VACCINE_KEY.
        data.putExtra(RESULT_VACCINE_KEY, specialVaccine)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_VACCINE && resultCode == RESULT_OK) {
            // If the result carries no detail, both group fields become null, which makes the rule
            // incomplete again.
            val info = data?.getParcelableExtra<VaccineGroupInfo.Detail>("result_vaccine_info")
            specialVaccine.groupCode = info?.groupCode
            specialVaccine.groupName = info?.groupName
            refreshViews()
        }
    }

    private fun showAgeMonthPicker(result: (Int, String) -> Unit) {
        val dialog = DoublePickerDialog(this, "请选择月龄")
        // Years run from 0 to 100 and months from 0 to 11, so totals range from 0 up to 1211
        // months.
        val ages = (0..100).map {
            it.toString()
        }.toTypedArray()
        val months = (0..11).map {
            it.toString()
        }.toTypedArray()
        dialog.setOptions(
            DoublePickerDialog.PickerOptions(
                DoublePickerDialog.PickerOptions.PickerColumn(ages, "岁"),
                DoublePickerDialog.PickerOptions.PickerColumn(months, "月龄")
            )
        )
        dialog.setPickerListener { _, indexs, _ ->
            val age = ages[indexs[0]]
            val month = months[indexs[1]]
            // total month age = years * 12 + months
            result(age.toInt() * 12 + month.toInt(), "${age}岁-${month}月龄")
        }
        dialog.show()
    }

}
