/*
 * A list item view that shows a horizontal row of daily check-in entries, runs the check-in and
 * drives a notification switch through CheckInsViewModel. bind reads a PointsBean from the Slot
 * payload, fills the title and rule text, then after layout sizes the entries and hands them to
 * CheckInsAdapter. Tapping the enabled entry shows a loading view and calls checkIn; the
 * checkInResult observer registered in onAttachedToWindow hides it and updates the clicked entry.
 * The switch listener ignores changes made through setCheckedSilently, so syncing the switch from
 * results never sends a new setting. The lateinit views and the adapter are set in onInit, which
 * bind, onExpose and the observers rely on.
 */
package com.evrodor.doctor.module.beans.adapter.holder

import app.adapter.Slot
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.rey.material.widget.Switch
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.common.widget.EmptyView
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import com.evrodor.doctor.module.base.service.bean.model.PointsBean
import com.evrodor.doctor.module.base.service.bean.model.PointsItem
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel
import app.ext.addHorizontalDivider
import app.ext.getColor
import app.ext.setBoldTypeface
import app.ext.setNormalTypeface
import app.ext.setTagValue
import app.ext.toastShort
import kotlin.math.roundToInt
import analytics2.reportClickEvent
import analytics2.reportExposureEvent
import dm.ScreenUtil
import tracking.ClickTracker
import tracking.TrackClick
import app.util3.AppUtils
import app.util3.ToastUtils
import viewmodel.CheckInsViewModel

class CheckInsPointsView(context: Context) : AbsItemView<Slot>(context) {

    private lateinit var emptyView: EmptyView
    private lateinit var mTitleTv: TextView
    private lateinit var mContinuousCheckInTv: TextView

    private lateinit var mCheckInsRv: RecyclerView

    private lateinit var mLoadingView: View

    private lateinit var mCheckInsNotifyBtn: Switch

    /**
     * Set when the user is sent to the system notification settings from the dialog; onExpose
     * reads it on the next exposure.
     */
    private var notifyPending = false

    // The owner the observers below are registered with, so a reattach does not register them again.
    private var observedOwner: LifecycleOwner? = null

    /**
     * Setting isChecked here is not silent, so it goes through the filter listener, and because
     * notifications are now enabled onFilteredCheckedChanged calls setNotifyOpen(true).
     */
    override fun onExpose() {
        super.onExpose()
        if (notifyPending) {
            // Cleared before the permission check, so one trip to the settings screen is handled
            // once whether or not the user enabled notifications.
            notifyPending = false
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                mCheckInsNotifyBtn.isChecked = true
            }
        }
    }


    /**
     * Resolved once, on first access, through ViewModelUtil; it may be null, which
     * onAttachedToWindow checks before registering anything.
     */
    private val mViewModel: CheckInsViewModel? by lazy {
        ViewModelUtil.findViewModelByOwner(this, CheckInsViewModel::class.java)
    }

    override fun onInit() {
        super.onInit()
        emptyView = findViewById<EmptyView>(R.id.empty_view)!!
        mTitleTv = findViewById<TextView>(R.id.check_ins_title)!!
        mContinuousCheckInTv = findViewById<TextView>(R.id.continuous_check_ins_tv)!!
        mCheckInsRv = findViewById<RecyclerView>(R.id.check_ins_points_rv)!!
        mLoadingView = findViewById<View>(R.id.loading_view)!!
        mCheckInsNotifyBtn = findViewById<Switch>(R.id.check_ins_notify_btn)!!

        // The divider width ITEM_SPACING is the same spacing layoutItems subtracts when it
        // computes the entry width.
        mCheckInsRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mCheckInsRv.addHorizontalDivider(ITEM_SPACING)
        mAdapter = CheckInsAdapter()
        mCheckInsRv.adapter = mAdapter

        mAdapter.setCheckInClickListener {
            mLoadingView.isVisible = true
            // Only the first component of the bound PointsBean, the id, is needed for the request;
            // item is the Slot last passed to bind.
            val (id, _, _, _, _) = (item!!.payload as PointsBean)
            mViewModel!!.checkIn(id)
        }

        mCheckInsNotifyBtn.setOnCheckedChangeListener(object : OnCheckedChangeListenerFilter() {
            override fun onFilteredCheckedChanged(isChecked: Boolean) {
                // The open state is sent only while system notifications are allowed; otherwise
                // the dialog below asks the user to enable them first.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    mViewModel!!.setNotifyOpen(isChecked)
                }
                reportClickEvent("clock_notice_c") {
                    put("status", if (isChecked) "\u672a\u5f00\u542f" else "\u5df2\u5f00\u542f")
                }

                // Turning the switch on while the system blocks notifications asks the user to
                // open the settings instead of keeping the switch on.
                if (isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val dialog = MessageDialog.MessageBuilder(context)
                        .setMessage("\u5f00\u542f\u901a\u77e5\uff0c\u4e0d\u9519\u8fc7\u7b7e\u5230\u63d0\u9192")
                        .setAllowCloseByKeyCodeBack(false)
                        .setOkLabel("\u53bb\u5f00\u542f")
                        .setCancelLabel("\u53d6\u6d88")
                        .setListener(object : SimpleAlertDialog.DialogListener() {
                            override fun onCancelClick(): Boolean {
                                // Reverted silently so the revert does not come back into this
                                // listener and send another request.
                                mCheckInsNotifyBtn.setCheckedSilently(false)
                                return super.onCancelClick()
                            }

                            override fun onOkClick(): Boolean {
                                // The switch is turned off for now; onExpose turns it on after the
                                // user returns, if notifications were enabled in the settings.
                                notifyPending = true
                                AppUtils.openNotificationSettings(context)
                                mCheckInsNotifyBtn.setCheckedSilently(false)
                                return super.onOkClick()
                            }
                        })
                        .build()
                    dialog.show()
                }
            }
        })
    }

    // Changes the checked state without reaching OnCheckedChangeListenerFilter.onFilteredCheckedChanged
    private fun Switch.setCheckedSilently(checked: Boolean) {
        // The flag is true only during this one assignment, so only the listener call it causes is
        // filtered out. The filter reads the key from the SparseArray under
        // R.id.tag_id_for_any_view, so it relies on setTagValue storing it there.
        setTagValue(CHECKED_TAG_KEY, true)
        isChecked = checked
        setTagValue(CHECKED_TAG_KEY, false)
    }

    abstract class OnCheckedChangeListenerFilter : Switch.OnCheckedChangeListener {
        override fun onCheckedChanged(switchView: Switch, isChecked: Boolean) {
            // A missing tag, a missing key or a non-Boolean value all count as false, so the
            // change is passed on.
            @Suppress("UNCHECKED_CAST")
            val flag = (switchView.getTag(R.id.tag_id_for_any_view) as? SparseArray<Any?>)
                ?.get(CheckInsPointsView.CHECKED_TAG_KEY, false) as? Boolean ?: false
            if (!flag) {
                onFilteredCheckedChanged(isChecked)
            }
        }

        abstract fun onFilteredCheckedChanged(isChecked: Boolean)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner()
        // A null view model means no observers are registered and the notify setting is never
        // requested. The observers are registered once per owner; each attach requests the
        // setting again.
        if (mViewModel != null && owner != null && owner !== observedOwner) {
            observedOwner = owner
            // On success the clicked entry is marked signed, the outside listener gets the result
            // and the event is reported; on failure the message is shown and the entry returns to
            // its signable state.
            mViewModel!!.checkInResult.observe(owner) {
                mLoadingView.isVisible = false
                if (it.isSuccessDataNotNull) {
                    mAdapter.updateSignInState(true)
                    val result = it.nonNullData
                    checkInSuccessListener?.invoke(result)
                    reportClickEvent("sign_in_c") {
                        put("continuousDays", result.continuousSigninDays)
                        put("count", result.beanNum)
                    }
                } else {
                    ToastUtils.showShortToast(it.errorMsg ?: "\u7b7e\u5230\u5931\u8d25")
                    mAdapter.updateSignInState(false)
                }
            }

            mViewModel!!.notifySetResult.observe(owner) {
                // The switch shows on only when the stored setting is open and the system also
                // allows notifications; an error result shows it off.
                val checked = if (it.isSuccessDataNotNull) {
                    val notifySet: NotifySetModel = it.data!!
                    notifySet.open && NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                } else {
                    false
                }
                // Set silently so that syncing from the server does not call setNotifyOpen again.
                mCheckInsNotifyBtn.setCheckedSilently(checked)
            }

            mViewModel!!.notifyResult.observe(owner) {
                // The wording follows the switch state at the time the result arrives, which is
                // the state the request was sent for.
                val desc = if (mCheckInsNotifyBtn.isChecked) "\u5f00\u542f" else "\u5173\u95ed"
                if (it.isSuccess && it.data!!) {
                    "\u63d0\u9192\u901a\u77e5${desc}\u6210\u529f".toastShort()
                } else {
                    "\u63d0\u9192\u901a\u77e5${desc}\u5931\u8d25".toastShort()
                }
            }
        }
        if (mViewModel != null && owner != null) {
            mViewModel!!.requestNotifySet()
        }
    }

    /**
     * Called with the result of each successful check-in; only the latest listener set is kept.
     */
    private var checkInSuccessListener: ((CheckInsResult) -> Unit)? = null

    fun setCheckInSuccessListener(checkInSuccessListener: (CheckInsResult) -> Unit) {
        this.checkInSuccessListener = checkInSuccessListener
    }

    /**
     * Makes the adapter click the enabled entry on its next bind, which starts a check-in without
     * a tap.
     */
    fun setLoadingState() {
        mAdapter.setLoading(true)
    }

    private lateinit var mAdapter: CheckInsAdapter

    override fun bind(position: Int, t: Slot?) {
        super.bind(position, t)
        val data = t?.payload
        // With no payload only the empty status changes; the adapter keeps whatever entries it
        // had.
        if (data == null) {
            this.emptyView.setEmptyStatus("\u6d3b\u52a8\u6b63\u5728\u915d\u917f\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85")
        } else {
            this.emptyView.showContent()
            val (_, title, signinRule, continuousSigninDays, items) = (data as PointsBean)
            this.mTitleTv.text = title
            // The HTML rule is prefixed with a separator; an empty rule leaves the text from an
            // earlier bind. The cast depends on Html.fromHtml returning a SpannableStringBuilder.
            if (!TextUtils.isEmpty(signinRule)) {
                this.mContinuousCheckInTv.text =
                    (Html.fromHtml(signinRule) as SpannableStringBuilder).let {
                        it.insert(0, " | ")
                        it
                    }
            }
            // True when any entry is already signed, which picks the status value for the exposure
            // event.
            val hasSignin = items?.find {
                it.hasSignin
            } != null
            reportExposureEvent("sign_in_s") {
                put("status", if (hasSignin) "\u5df2\u7b7e\u5230" else "\u672a\u7b7e\u5230")
                put("count", continuousSigninDays)
            }
            // Posted so the RecyclerView has been measured; before layout its width is 0.
            mCheckInsRv.post {
                this.layoutItems(items)
            }
        }
    }

    // More than MAX_DISPLAY_COUNT items leave half an item visible to hint at scrolling
    private fun layoutItems(items: List<PointsItem>?) {
        // Example with 8 px spacing and a 1000 px list: space is 48; with 8 or more entries the
        // width is 952 / 6.5 = 146.46, rounded to 146, so six and a half entries fit; with 7 or
        // fewer it is 952 / 7 = 136.
        val parentWidth = this.mCheckInsRv.width
        val space = ITEM_SPACING * (MAX_DISPLAY_COUNT - 1)
        val itemWidth = if (items != null && items.size > MAX_DISPLAY_COUNT) {
            ((parentWidth - space) / (MAX_DISPLAY_COUNT - 0.5F)).roundToInt()
        } else {
            ((parentWidth - space) * 1.0F / MAX_DISPLAY_COUNT).roundToInt()
        }
        // If the list equals the current one, setItems returns early and this width is not
        // applied.
        mAdapter.setItems(itemWidth, items)
    }

    override fun getContentViewLayout(): Int {
        return R.layout.check_ins_points_layout
    }

    /**
     * Chooses a layout per entry from its sign state, remembers which enabled entry was bound
     * last, and can click it automatically when a check-in was requested.
     */
    class CheckInsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val VIEW_TYPE_SIGNED = 0x1
            const val VIEW_TYPE_ENABLED = 0x2
            const val VIEW_TYPE_NORMAL = 0x3

            const val VIEW_TYPE_AWARD = 0x4
        }

        private var checkInClickListener: (() -> Unit)? = null

        fun setCheckInClickListener(checkInClickListener: () -> Unit) {
            this.checkInClickListener = checkInClickListener
        }

        private var itemWidth = 0

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(itemWidth: Int, items: List<PointsItem>?): Boolean {
            // Compared with List equality, so an equal list with a new width is skipped and no
            // refresh happens.
            if (this.items == items) {
                return false
            }
            this.itemWidth = itemWidth
            this.items = items
            notifyDataSetChanged()
            return true
        }

        private var items: List<PointsItem>? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Signed wins over signable, which wins over award; an entry both signable and award is
         * shown as enabled.
         */
        override fun getItemViewType(position: Int): Int {
            val (_, hasSignin, canSign, _, award) = items!![position]
            return if (hasSignin) VIEW_TYPE_SIGNED
            else if (canSign) VIEW_TYPE_ENABLED
            else if (award) VIEW_TYPE_AWARD
            else VIEW_TYPE_NORMAL
        }

        /**
         * Set when an enabled entry is bound, not when it is clicked, so it holds the last bound
         * enabled position; -1 means none.
         */
        private var clickedPosition = -1

        private var loading = false

        fun isLoadingState(): Boolean {
            return loading
        }

        /**
         * Changes the remembered entry in place: success makes it signed and not signable, failure
         * the reverse. The position is reset to -1, so a second call does nothing until an enabled
         * entry is bound again.
         */
        fun updateSignInState(success: Boolean) {
            val items = items ?: return
            if (clickedPosition < 0 || clickedPosition >= items.size) {
                return
            }
            val item = items[clickedPosition]
            item.canSign = !success
            item.hasSignin = success
            val position = clickedPosition
            clickedPosition = -1
            this.notifyItemChanged(position)
        }

        fun setLoading(value: Boolean) {
            this.loading = value
        }

        /**
         * The click is recorded by ClickTracker before the outside listener starts the check-in.
         */
        @TrackClick
        private fun onCheckInClick(v: View) {
            ClickTracker.trackViewOnClick(v)
            checkInClickListener?.invoke()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            val item = items!![position]
            when (getItemViewType(position)) {
                VIEW_TYPE_ENABLED -> {
                    val enableHolder = holder as EnableHolder
                    clickedPosition = position
                    enableHolder.itemView.setOnClickListener {
                        onCheckInClick(it)
                    }
                    // A pending request performs the check-in once the enabled item is bound
                    if (loading) {
                        loading = false
                        // performClick goes through the click listener set just above, so the
                        // loading view and the checkIn call follow as for a tap.
                        enableHolder.itemView.performClick()
                    }
                }

                else -> {
                    // Every type except enabled is created as a NormalHolder in
                    // onCreateViewHolder, so this cast matches.
                    holder as NormalHolder
                    val type = getItemViewType(position)
                    val icon = when (type) {
                        VIEW_TYPE_SIGNED -> {
                            R.drawable.points_check_in_succeed
                        }

                        VIEW_TYPE_AWARD -> {
                            R.drawable.points_check_in_award
                        }

                        else -> {
                            R.drawable.points_check_in_normal
                        }
                    }
                    holder.checkInIv.setImageResource(icon)
                    // A signed entry shows its bean count, so beanNum 5 gives "+5" in bold; other
                    // entries show the formatted date.
                    if (type == VIEW_TYPE_SIGNED) {
                        holder.checkInTv.setTextColor(Color.parseColor("#FF9C07"))
                        holder.checkInTv.text = "+${item.beanNum}"
                        holder.checkInTv.setBoldTypeface()
                    } else {
                        holder.checkInTv.setTextColor(getColor(R.color.gray_9da2ae))
                        holder.checkInTv.text = item.getDateFormat()
                        holder.checkInTv.setNormalTypeface()
                    }
                    // Award entries get their own background; every other normal entry shares one
                    // colour.
                    val bg = if (type == VIEW_TYPE_AWARD) R.color.red_fff0f0 else R.color.gray_f1f5f9
                    val bgColor = getColor(bg)
                    holder.normalItem.shapeDrawableBuilder
                        .setSolidColor(bgColor)
                        .intoBackground()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val isEnable = viewType == VIEW_TYPE_ENABLED
            val layoutId = if (isEnable) {
                R.layout.item_check_in_points_enable_layout
            } else {
                R.layout.item_check_in_points_normal_layout
            }
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            // The width is fixed when the holder is created, using the itemWidth current at that
            // time.
            view.layoutParams.width = itemWidth
            return if (isEnable) EnableHolder(view) else NormalHolder(view)
        }

        class EnableHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val normalItem: ShapeLinearLayout = itemView.findViewById<ShapeLinearLayout>(R.id.normal_item)!!
            val checkInIv: ImageView = itemView.findViewById<ImageView>(R.id.check_in_iv)!!
            val checkInTv: TextView = itemView.findViewById<TextView>(R.id.check_in_tv)!!
        }
    }

    companion object {
        /**
         * The pixel size is looked up once, when the companion object is first used.
         */
        val ITEM_SPACING = ScreenUtil.getDimensionPixelSize(R.dimen.dp_8)

        /**
         * Number of entries that fill the row; more than this triggers the half-entry width in
         * layoutItems.
         */
        const val MAX_DISPLAY_COUNT = 7
        /**
         * Key in the view's tag SparseArray that marks a silent checked change.
         */
        const val CHECKED_TAG_KEY = 100
    }
}
