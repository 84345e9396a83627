/*
 * Renders a RecyclerView row that lists recommended activities and sends analytics events for
 * them. `bind` unwraps the entry, records the "more" link and rebuilds the row's child views only
 * when the list differs from the last one bound. `showActivities` inflates one item view per
 * activity into `activitiesList`, or shows an empty state instead, and wires the click handlers.
 * `setExposed` walks the last bound list, so exposure events are sent only after `bind` has run.
 */
package child.holder

import analytics.event.EventPacket
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemActivitiesBinding
import app.binding.MineActivityItemBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.layoutInflater
import app.media.PageRouter
import tracking.ClickTracker
import tracking.TrackClick
import childmodule.ChildDynamicModuleWrapper
import childmodule.OrderedEntry
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.RecommendActivity

class ActivitiesViewHolder(val viewBinding: ItemActivitiesBinding) :
    RecyclerView.ViewHolder(viewBinding.root), Expandable {

    /**
     * Last bound list: `bind` compares against it to skip rebuilding, and `setExposed` iterates
     * it.
     */
    var activities: List<RecommendActivity.Activity>? = null
    /**
     * Replaced on every `bind`, even when the list is unchanged; the click handlers read it when
     * clicked, not when wired.
     */
    var moreUrl: String? = null

    /**
     * Sends nothing when the row becomes hidden or the list is null or empty; otherwise one event
     * per activity, so three activities give three events.
     */
    override fun setExposed(visible: Boolean) {
        if (visible) {
            val dataList = activities
            if (!dataList.isNullOrEmpty()) {
                for (activity in dataList) {
                    EventPacket.obtainWithView("child_active_s", itemView)
                        .put("status", activity.publishStatus)
                        .id(activity.id)
                        .send()
                }
            }
        }
    }

    fun bind(itemData: OrderedEntry) {
        // At runtime the cast checks only the wrapper class; the element type is erased.
        val wrapper = itemData.data as ChildDynamicModuleWrapper<List<RecommendActivity.Activity>>
        moreUrl = wrapper.dynamicModule.moreUrl
        // `!=` compares with `equals`, so a new list with equal contents does not trigger a
        // rebuild.
        if (activities != wrapper.data) {
            activities = wrapper.data
            showActivities(wrapper.data)
        }
    }

    private fun showActivities(dataList: List<RecommendActivity.Activity>?) {
        // Clears the previous rows first, so a rebuild does not append duplicates.
        viewBinding.activitiesList.removeAllViews()
        if (dataList.isNullOrEmpty()) {
            viewBinding.emptyView.isVisible = true
            viewBinding.activitiesContent.isVisible = false
            viewBinding.emptyMoreBtn.setOnClickListener { onEmptyClick(it) }
        } else {
            viewBinding.emptyView.isVisible = false
            viewBinding.activitiesContent.isVisible = true
            // Only null hides the button; an empty string still shows it.
            if (moreUrl != null) {
                viewBinding.moreBtn.isVisible = true
                viewBinding.moreBtn.setOnClickListener { onMoreClick(it) }
            } else {
                viewBinding.moreBtn.isVisible = false
            }
            val layoutInflater = LayoutInflater.from(itemView.context)
            val parent = viewBinding.activitiesList
            for (activity in dataList) {
                val itemBinding = MineActivityItemBinding.inflate(layoutInflater, parent, false)
                // Built for each item; only the two top corners are rounded, by the `dp_24`
                // dimension.
                val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, getDimensionPixelSize(R.dimen.dp_24).toFloat())
                    .setTopRightCorner(CornerFamily.ROUNDED, getDimensionPixelSize(R.dimen.dp_24).toFloat())
                    .build()
                itemBinding.bannerIv.shapeAppearanceModel = shapeAppearanceModel
                itemBinding.bannerIv.setImageUri(activity.defaultImg)
                itemBinding.activityNameTv.text = activity.title
                itemBinding.tagTv.radius = getDimensionPixelSize(R.dimen.dp_6)
                // Status 20 and status 30 each get their own label and two-colour gradient; any
                // other value gets a third label on a flat gray.
                when (activity.publishStatus) {
                    20 -> {
                        itemBinding.tagTv.text = "进行中"
                        itemBinding.tagTv.setGradientColors(Color.parseColor("#FF7D06"), Color.parseColor("#FFBC6E"))
                    }
                    30 -> {
                        itemBinding.tagTv.text = "即将开始"
                        itemBinding.tagTv.setGradientColors(Color.parseColor("#3BC084"), Color.parseColor("#29DE8C"))
                    }
                    else -> {
                        itemBinding.tagTv.text = "已结束"
                        itemBinding.tagTv.setRectColor(getColor(R.color.gray_96959a))
                    }
                }
                // Start and end are joined with a hyphen exactly as they arrive, with no
                // formatting.
                itemBinding.activityTimeTv.text = "${activity.startTime}-${activity.endTime}"
                // The lambda captures this iteration's activity and binding, so each row opens its
                // own URL.
                itemBinding.root.setOnClickListener { onActivityClick(activity, itemBinding, it) }
                parent.addView(itemBinding.root)
            }

        }
    }

    /**
     * Records the click, sends an event with the activity's status and id, then opens the
     * activity's URL using the row's context.
     */
    @TrackClick
    private fun onActivityClick(
        activity: RecommendActivity.Activity,
        itemBinding: MineActivityItemBinding,
        clickView: View
    ) {
        ClickTracker.trackViewOnClick(clickView)
        EventPacket.obtainPlain("child_active_c")
            .put("status", activity.publishStatus)
            .id(activity.id)
            .send()
        PageRouter.openUrl(itemBinding.root.context, activity.url)
    }

    /**
     * Reads `moreUrl` at click time, so it uses the value from the latest `bind`.
     */
    @TrackClick
    private fun onMoreClick(clickView: View) {
        ClickTracker.trackViewOnClick(clickView)
        PageRouter.openUrl(clickView.context, moreUrl)
    }

    /**
     * Opens the same link as the "more" button; it is wired only while the empty state is shown.
     */
    @TrackClick
    private fun onEmptyClick(clickView: View) {
        ClickTracker.trackViewOnClick(clickView)
        PageRouter.openUrl(clickView.context, moreUrl)
    }

    companion object Creator {
        /**
         * Inflates without attaching to the parent, leaving attachment to RecyclerView.
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = ItemActivitiesBinding.inflate(parent.layoutInflater, parent, false)
            return ActivitiesViewHolder(itemView)
        }
    }
}
