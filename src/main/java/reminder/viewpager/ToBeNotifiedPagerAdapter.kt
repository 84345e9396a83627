/*
 * Feeds a pager of vaccination-reminder pages built from one result split by each document's doubt
 * flag. splitDocuments turns a result into one item per status, and createHolder picks the normal
 * or exception holder by the page's status code. The init block collects the view model's count
 * flow for as long as the activity's lifecycle scope lives, and rebinds a page whose document list
 * is empty or missing.
 */
package reminder.viewpager

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.adapter.ViewPagerAdapter
import app.binding.VaccinationReminderSettingContentLayoutBinding
import app.ext.inflater
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.reminder.NormalStatus
import app.reminder.QuestionableStatus
import app.reminder.ReminderStatus
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator.ToBeNotifiedTabIndicatorView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reminder.pageholder.ExceptionPageHolder
import reminder.pageholder.NormalPageHolder
import reminder.pageholder.ToBeNotifiedPageHolder

/**
 * Pages follow the order of ReminderStatus.all. The same status codes act as page types
 * and as indices in the countFlow updates.
 */
class ToBeNotifiedPagerAdapter(
    context: BaseActivity,
    private val viewModel: VaccinationReminderSettingViewModel,
    private val remindersTypes: RemindersTypes,
    private val tabView: ToBeNotifiedTabIndicatorView
) : ViewPagerAdapter<ToBeNotifiedResult, ToBeNotifiedPageHolder>() {

    /**
     * Kept to supply lifecycleScope for the flow and the context passed to every page holder.
     */
    private val activity = context

    init {
        viewModel.countFlow
            .onEach {
                // The emitted status code is used directly as the page position, so status codes
                // must match positions in ReminderStatus.all.
                val index = it.first!!.code
                val item = getItems()?.get(index)
                // A page is rebound when its item is missing, its list is null or its list is
                // empty; for example, code 1 with an empty list at index 1 calls rebindItem(1),
                // while a filled list is left as it is.
                if (item?.documentInfoList == null || item?.documentInfoList?.isEmpty() == true) {
                    rebindItem(index)
                }
            }
            .launchIn(activity.lifecycleScope)
    }

    private val tabs = ReminderStatus.all

    /**
     * The status code is the page type, so createHolder receives the code and not the position.
     */
    override fun getPageType(position: Int) = tabs[position].code

    override fun getPageTitle(position: Int): CharSequence = tabs[position].label

    override fun createHolder(parent: ViewGroup, pageType: Int): ToBeNotifiedPageHolder {
        val binding =
            VaccinationReminderSettingContentLayoutBinding.inflate(parent.inflater, parent, false)
        // Any code other than NormalStatus.code gets an ExceptionPageHolder fixed to
        // QuestionableStatus.
        return if (pageType == NormalStatus.code) {
            NormalPageHolder(activity, viewModel, remindersTypes, NormalStatus, tabView, binding)
        } else {
            ExceptionPageHolder(
                activity,
                viewModel,
                remindersTypes,
                QuestionableStatus,
                tabView,
                binding
            )
        }
    }

    /**
     * 返回结果可能同时包含两种page的数据，所以要自己区分
     */
    fun splitDocuments(result: ToBeNotifiedResult?) {
        // A null result or a null list leaves both lists empty, and both items then carry a null
        // noticeTime.
        val normalList = ArrayList<ToBeNotifiedResult.Document>()
        val abnormalList = ArrayList<ToBeNotifiedResult.Document>()
        result?.documentInfoList?.forEach {
            if (it.existDoubt) {
                abnormalList.add(it)
            } else {
                normalList.add(it)
            }
        }
        // The capacity argument does not set the size; add(index, element) inserts at a position,
        // so with NormalStatus at 0 and QuestionableStatus at 1 the list ends up as [normal,
        // abnormal].
        setItems(ArrayList<ToBeNotifiedResult>(tabs.size).apply {
            this.add(
                tabs.indexOf(NormalStatus),
                ToBeNotifiedResult(result?.noticeTime, normalList)
            )
            this.add(
                tabs.indexOf(QuestionableStatus),
                ToBeNotifiedResult(result?.noticeTime, abnormalList)
            )
        })
    }
}
