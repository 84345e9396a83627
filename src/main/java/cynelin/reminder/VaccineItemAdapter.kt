/*
 * Binds vaccine reminder items into swipeable rows and reports check toggles and removals to the
 * host through two callbacks. onBindViewHolder fills each row from its Vaccine item and shows the
 * check box only with a permission. It also wires the remove button to a confirmation dialog that
 * drops the item before calling onItemRemoved. Binding position 0 stores that row in
 * swipeMenuLayout and starts a one-time guide, which checks a preferences flag and, after a delay,
 * opens the row's menu under a mask.
 */
package cynelin.reminder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.VaccineItemBinding
import app.ext.inflater
import app.ext.isNotBlankOrNull
import app.ext.setTextColorRes
import app.ext.showBubbleAuto
import app.prefs.PrefixedPrefs
import app.reminder3.ReminderTracker
import app.resource.PermissionResManager
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.cynelin.ui.widget.MaskLayout
import com.evrodor.doctor.module.cynelin.ui.widget.SwipeMenuLayout
import com.evrodor.doctor.module.guidance.ui.GuidanceFragment

class VaccineItemAdapter(
    private val remindersTypes: RemindersTypes,
    dataList: MutableList<ToBeNotifiedResult.Document.Vaccine>,
    val username: String,
    private val onCheckedChanged: (position: Int, isChecked: Boolean) -> Unit,
    val onItemRemoved: (position: Int, item: ToBeNotifiedResult.Document.Vaccine) -> Unit
) : ItemListAdapter<VaccineItemAdapter.ViewHolder, ToBeNotifiedResult.Document.Vaccine>(dataList) {

    class ViewHolder(val viewBinding: VaccineItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val viewBinding = holder.viewBinding

        val isShowCheckBox = PermissionResManager.hasPermission("0110070103")
        if (isShowCheckBox) {
            viewBinding.checkBox.visibility = View.VISIBLE
            // The listener is cleared before the state is applied, so a recycled holder does not
            // fire the previous item's listener for the new item's checked value.
            viewBinding.checkBox.setOnCheckedChangeListener(null)
            viewBinding.checkBox.setCheckedImmediately(item.checked)
            viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                // The position is read when the box changes, not captured at bind time, because
                // the row may have moved. NO_POSITION, as during removal, skips the callback.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onCheckedChanged(currentPosition, isChecked)
                }
            }

            // Tapping the content goes through toggle(), so it reaches the same listener as a
            // direct tap on the box.
            viewBinding.contentView.setOnClickListener {
                viewBinding.checkBox.toggle()
            }

        } else {
            // INVISIBLE keeps the box's space in the layout, unlike GONE.
            viewBinding.checkBox.visibility = View.INVISIBLE
        }

        viewBinding.name.text = item.vaccName
        /**
         * A false rationality marks the item as irrational: the icon shows and the name turns red.
         */
        viewBinding.exceptionIv.isVisible = !item.rationality
        viewBinding.name.setTextColorRes(
            if (item.rationality) {
                R.color.theme_text_summary_color
            } else {
                R.color.red_dc5f4f
            }
        )




        viewBinding.personalSettingsTv.isVisible = item.channelTagName.isNotBlankOrNull()
        viewBinding.personalSettingsTv.text = item.channelTagName
        viewBinding.exceptionIv.setOnClickListener {
            it.showBubbleAuto(it.context, item.irrationalityReason)
            ReminderTracker.trackDoubtReason(remindersTypes)
        }
        viewBinding.manufacturerNameTv.text = item.manufacturerName
        /**
         * The manufacturer line is hidden when manufacturerName is null or blank.
         */
        viewBinding.manufacturerNameTv.isGone = (!item.manufacturerName.isNotBlankOrNull())


        // The remove button takes the full height of the row
        viewBinding.root.doOnPreDraw {
            // doOnPreDraw runs once, before the next draw, when the root has its measured height.
            viewBinding.removeTv.setHeight(it.measuredHeight)
        }
        viewBinding.removeTv.setOnClickListener {
            MessageDialog.MessageBuilder(it.context)
                .setMessage("选择不再提醒，【" + username + " - " + item.vaccName + "】的计划将被收入忽略名单内，您依然可前往查看")
                .setTitle("是否不再提醒该计划？")
                .setOkLabel("不再提醒")
                .setCancelLabelRes(R.string.cancel)
                .setAllowCloseByKeyCodeBack(false)
                .setListener(object : SimpleAlertDialog.DialogListener() {
                    override fun onCancelClick(): Boolean {
                        // Cancelling closes the row's swipe menu, which the user opened to reach
                        // the remove button.
                        viewBinding.root.close()
                        return super.onCancelClick()
                    }

                    override fun onOkClick(): Boolean {
                        // The position is read again when OK is pressed. The item is removed from
                        // the list first, then the callback gets the old position and the removed
                        // item.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            removeItemAt(currentPosition)
                            onItemRemoved(currentPosition, item)
                        }
                        return super.onOkClick()
                    }
                }).build().show()
        }
        /**
         * This runs on every bind of position 0, so swipeMenuLayout always holds the latest row
         * bound there.
         */
        if (position == 0) {
            swipeMenuLayout = holder.viewBinding.root
            showVaccineGuide()
        }
    }

    /**
     * Reading this before any row at position 0 has been bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var swipeMenuLayout: SwipeMenuLayout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = VaccineItemBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    private val showVacGuideKey = "show_vac_guide"
    private val vaccineGuidePrefName = "vaccine_guide"

    // Shows the swipe guide on the first row only once
    fun showVaccineGuide() {
        val pPrefs = PrefixedPrefs.forPrefix(vaccineGuidePrefName)
        if (pPrefs.getBoolean(showVacGuideKey, false)) {
            return
        }
        // The flag is checked again after the 500 ms delay because repeated binds of row 0 can
        // queue several posts. Saving the flag before the mask shows makes every later post
        // return.
        swipeMenuLayout.postDelayed({
            // A gate page over the screen (GuidanceFragment) covers the rows: the guide waits for a
            // visit without one, and the flag is saved once it shows.
            val gate = (swipeMenuLayout.context as? FragmentActivity)?.supportFragmentManager
                ?.findFragmentByTag(GuidanceFragment.CLASS_NAME)
            if (gate == null && !pPrefs.getBoolean(showVacGuideKey, false)) {
                pPrefs.putBoolean(showVacGuideKey, true)
                showGuideMask()
            }
        }, 500)
    }

    /**
     * The mask targets the stored row, and expand() opens its swipe menu so the remove button
     * shows under the guide. The mask's listener closes the menu again.
     */
    private fun showGuideMask() {
        MaskLayout
            .Builder(swipeMenuLayout.context)
            .setTarget(swipeMenuLayout)
            .setListener {
                closeSwipeMenu()
            }.build().apply {
                showWithGuide()
                attach()
            }
        swipeMenuLayout.expand()
    }

    private fun closeSwipeMenu() {
        swipeMenuLayout.close()
    }

}
