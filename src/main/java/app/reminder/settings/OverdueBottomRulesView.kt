/*
 * Shows the overdue-vaccination part of the reminder rules screen: an on/off switch, a description
 * and an editable list of special vaccines. The view model's specialVaccineInfoFlow fills the
 * list, and each emission replaces it whole. Add and edit open SpecialVaccineEditActivity for a
 * result, which comes back through onActivityResult. Delete asks for confirmation and then calls
 * the view model. The local vaccines list and the adapter's dataSource are kept in step index by
 * index, so every change is applied to both at the same position.
 */
package app.reminder.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import app.binding.OverdueVaccinationSettingBinding
import app.ext.toastShort
import app.ext.toggle
import app.ext.showLoadingAt
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder2.SpecialVaccineAdapter
import app.resource.PermissionResManager
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.SpecialVaccineInfo
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary.SpecialVaccineEditActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OverdueBottomRulesView(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) :
    ReminderRulesSettingActivity.Section(activity, viewModel, reminderType) {
    /**
     * Bound in onCreateView, so it must not be touched before the ViewStub has been inflated.
     */
    private lateinit var bottomViewBinding: OverdueVaccinationSettingBinding
    /**
     * Created on the first flow emission by setupAdapter. Result or click callbacks that arrive
     * before then would hit an uninitialized property.
     */
    private lateinit var specialVaccineAdapter: SpecialVaccineAdapter
    /**
     * Position of the item handed to the edit screen; -1 means none yet. It is set in editVaccine
     * and read when the EDIT_REQUEST_CODE result returns.
     */
    private var editingPosition = -1
    /**
     * Mirror of specialVaccineAdapter.dataSource. setupAdapter copies it into the adapter, and
     * add, replace and remove are applied to both lists.
     */
    private val vaccines = ArrayList<SpecialVaccineInfo.Vaccine>()
    // Resource code checked before the reminder switch is shown
    private var type : String = "0110070201"

    companion object {
        /**
         * The two request codes tell apart a result from adding a vaccine and a result from
         * editing an existing one.
         */
        const val ADD_REQUEST_CODE = 100
        const val EDIT_REQUEST_CODE = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled screen or missing "result_vaccine" extra changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            val vaccine = data?.getParcelableExtra<SpecialVaccineInfo.Vaccine>("result_vaccine")
            when (requestCode) {
                ADD_REQUEST_CODE -> {
                    vaccine?.apply {
                        vaccines.add(this)
                        specialVaccineAdapter.dataSource.add(this)
                        // The new item is always appended, so its index is the new lastIndex; with
                        // 3 items the insert lands at index 3.
                        specialVaccineAdapter.notifyItemInserted(specialVaccineAdapter.dataSource.lastIndex)
                        // The scroll is posted with a 100 ms delay so it runs after the inserted
                        // row has been laid out.
                        bottomViewBinding.specialVaccineRv.postDelayed({
                            bottomViewBinding.specialVaccineRv.smoothScrollToPosition(vaccines.lastIndex)

                        }, 100)
                    }
                }
                EDIT_REQUEST_CODE -> {
                    vaccine?.apply {
                        // Guards against a stale index, for example when the flow refreshed the
                        // list down to 2 items while item 4 was being edited; that result is then
                        // dropped.
                        if (editingPosition > -1 && editingPosition < vaccines.size) {
                            vaccines[editingPosition] = this
                            specialVaccineAdapter.dataSource[editingPosition] = this
                            specialVaccineAdapter.notifyItemChanged(editingPosition)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(viewStub: ViewStub) {
        viewStub.layoutResource =
            R.layout.activity_reminder_rules_setting_for_overdue_vaccination_bottom_layout
        bottomViewBinding = OverdueVaccinationSettingBinding.bind(viewStub.inflate())
        // The switch only appears, and only gets its click handler, when the resource code in type
        // is granted. The flow collector below repeats the same check before setting the switch
        // state.
        if (!PermissionResManager.hasPermission(type)){
            bottomViewBinding.switchBtn.visibility=View.GONE
        }else{
            bottomViewBinding.switchBtn.visibility=View.VISIBLE
            bottomViewBinding.switchBtn.setSwitchClickListen {
                val state = bottomViewBinding.switchBtn.switchButtonState
                viewModel
                    .switchReminder(state, reminderType.type, 5)
                    .showLoadingAt(activity)
                    .onEach { result ->
                        result.onFailure {
                            it.message?.toastShort()
                            // On failure the switch is flipped back so its shown state matches the
                            // unchanged setting.
                            bottomViewBinding.switchBtn.toggle()
                        }
                        result.onSuccess {
                            "疫苗提醒时间已${if (state) "开启" else "关闭"}".toastShort()

                        }
                    }.launchIn(activity.lifecycleScope)
            }
        }
        bottomViewBinding.addNewVaccine.setOnClickListener {
            SpecialVaccineEditActivity.startForResult(
                activity, reminderType, null,
                ADD_REQUEST_CODE
            )
        }

        // Each emission clears and refills the list. A null emission leaves an empty list, an
        // empty description and the switch off.
        viewModel.specialVaccineInfoFlow.onEach {
            vaccines.clear()
            bottomViewBinding.explainTv.text = it?.description ?: ""
            if (PermissionResManager.hasPermission(type)){
                // The switch state is set in a posted block, so it is applied on a later pass of
                // the view's message queue.
                bottomViewBinding.switchBtn.post {
                    bottomViewBinding.switchBtn.switchButtonState = it?.openFlag == true
                }
            }
            it?.vaccSetList?.apply {
                vaccines.addAll(this)
            }
            setupAdapter()
        }.launchIn(activity.lifecycleScope)
    }

    private fun setupAdapter() {
        // The adapter is built and its click callbacks wired only once; later emissions only
        // replace its items.
        if (!::specialVaccineAdapter.isInitialized) {
            specialVaccineAdapter = SpecialVaccineAdapter()
            bottomViewBinding.specialVaccineRv.adapter = specialVaccineAdapter
            specialVaccineAdapter.onSecondClickListener = ::showConfirmDeleteDialog
            specialVaccineAdapter.onFirstClickListener = ::editVaccine
        }
        specialVaccineAdapter.replaceItems(vaccines)

    }

    private fun showConfirmDeleteDialog(position: Int) {
        MessageDialog.MessageBuilder(activity)
            .setMessage("确认删除此类疫苗的特殊提醒时间?")
            .setTitle("删除特殊疫苗")
            .setCancelLabel("取消")
            .setOkLabel("确定")
            .setListener(object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    // The item is read from the adapter at the moment OK is pressed, using the
                    // position captured when the dialog was opened.
                    val vaccine = specialVaccineAdapter.dataSource[position]
                    deleteSpecialVaccine(position, vaccine)
                    return super.onOkClick()
                }
            })
            .build().show()

    }

    /**
     * The position is stored before the edit screen opens, so the returned vaccine replaces the
     * same slot.
     */
    private fun editVaccine(position: Int) {
        editingPosition = position
        SpecialVaccineEditActivity.startForResult(
            activity, reminderType,
            specialVaccineAdapter.dataSource[position],
            EDIT_REQUEST_CODE
        )
    }

    private fun deleteSpecialVaccine(
        position: Int,
        vaccine: SpecialVaccineInfo.Vaccine
    ) {
        val groupCode = vaccine.groupCode!!
        viewModel.submitVaccineCode(groupCode,reminderType.type)
            .showLoadingAt(activity)
            .onEach {
                // Items are removed from both lists only on success. On failure exceptionOrNull
                // gives the error message to toast; on success it is null, so only the success
                // toast shows.
                if (it.isSuccess) {
                    specialVaccineAdapter.removeItemAt(position)
                    vaccines.removeAt(position)
                    "删除成功".toastShort()
                }
                it.exceptionOrNull()?.message?.toastShort()
            }.launchIn(activity.lifecycleScope)

    }
}
