/*
 * Shows reminder data-source channels in a list, lets the user tick them and choose an effective
 * range with a switch, and passes a new Channel to onConfirm on submit. The adapter edits
 * channelItems, which holds copy() of each entry in srcChannel.channelList. collectChannel writes
 * the ticks back to the source list by index and builds the result. The help icon asks the view
 * model for a URL tied to remindersTypes.type and opens it. The switch is restored from
 * srcChannel.effectiveRange 300 ms after show is called.
 */
package filter.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.DialogFactory.createWithView
import app.ext.toastError
import app.ext.toastShortRes
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.media.PageRouter
import filter.adapter.ChannelAdapter
import com.rey.material.widget.SwitchButton
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderChannelsDic
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderTypeParams
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DataSourceFilterDialog(
    private val context: BaseActivity,
    private val viewModel: VaccinationReminderSettingViewModel,
    private val remindersTypes: RemindersTypes,
    private val srcChannel: FilterConditionsConstantsData.Channel,
    private val onConfirm: (FilterConditionsConstantsData.Channel) -> Unit,
) {
    /**
     * channelList must not be null here or construction throws. The working list keeps the source
     * order, so collectChannel can pair entries by index.
     */
    private val channelItems: List<ReminderChannelsDic> =
        srcChannel.channelList!!.map { it.copy() }.toMutableList()

    fun show() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.document_data_source_dialog_layout, null)

        val dialog: Dialog = createWithView(context, dialogView)

        val questionIcon = dialogView.findViewById<ImageView>(R.id.question_icon)!!
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.data_source_rv)!!.apply {
            layoutManager = LinearLayoutManager(this@DataSourceFilterDialog.context)
        }
        val adapter = ChannelAdapter().apply {
            replaceItems(channelItems)
        }
        recyclerView.adapter = adapter
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close_btn)!!

        val submitBtn = dialogView.findViewById<View>(R.id.submit_btn)!!
        val isAllYearSB = dialogView.findViewById<SwitchButton>(R.id.sb_long_term)!!


        questionIcon.setOnClickListener {
            onHelpClick(it)
        }


        closeBtn.setOnClickListener {
            onCloseClick(dialog, it)
        }

        submitBtn.setOnClickListener {
            onSubmitClick(isAllYearSB, dialog, it)
        }

        // Posted before dialog.show(), so the delay also covers the time the dialog takes to
        // appear. The switch then mirrors srcChannel.effectiveRange, where 2 means on.
        Handler(Looper.getMainLooper()).postDelayed({
            restoreSwitchState(isAllYearSB)
        }, 300)

        dialog.show()
    }


    private fun onHelpClick(v: View) {
        openHelper()
    }

    private fun onCloseClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun onSubmitClick(isAllYearSB: SwitchButton, dialog: Dialog, v: View) {
        val result =
            collectChannel(if (isAllYearSB.switchButtonState) 2 else 1)
        // A null result means nothing was ticked. The dialog stays open, and collectChannel has
        // already shown a toast.
        if (null != result) {
            dialog.dismiss()
            onConfirm(result)
        }
    }

    private fun restoreSwitchState(isAllYearSB: SwitchButton) {
        isAllYearSB.switchButtonState = (srcChannel.effectiveRange == 2)
    }

    private fun collectChannel(range: Int): FilterConditionsConstantsData.Channel? {
        // The loop copies every isChecked onto srcChannel.channelList even when nothing ends up
        // ticked, so a rejected submit still clears the source ticks. Example: with two channels
        // and only the first ticked, the result is a one-element list wrapped in a Channel with
        // the chosen range.
        val arrayList = if (channelItems.isNotEmpty()) {
            ArrayList<ReminderChannelsDic>().apply {
                for ((i, c) in channelItems.withIndex()) {
                    srcChannel.channelList!![i].isChecked = c.isChecked
                    if (c.isChecked) {
                        this.add(c)
                    }
                }
            }
        } else {
            null
        }

        return if (arrayList.isNullOrEmpty()) {
            toastShortRes(R.string.select_document_data_source)
            null
        } else {
            // effectiveRange on the source changes only when at least one channel was selected.
            srcChannel.effectiveRange = range
            return FilterConditionsConstantsData.Channel(arrayList, range)
        }
    }

    /**
     * showLoading runs before the query and initData runs on every emission. A returned URL is
     * opened, and toastError receives every result, successful or not.
     */
    private fun openHelper() {
        context.showLoading()

        // Collection runs in the activity's lifecycleScope, so it is cancelled together with that
        // scope.
        viewModel.queryReminderTypeName(ReminderTypeParams(remindersTypes.type))
            .onEach {
                context.initData()
                // A null from getOrNull skips opening a page, but the result is still passed to
                // toastError.
                val data = it.getOrNull()
                if (null != data) {
                    PageRouter.openUrl(context, data)
                }

                it.toastError()
            }
            .launchIn(context.lifecycleScope)
    }
}
