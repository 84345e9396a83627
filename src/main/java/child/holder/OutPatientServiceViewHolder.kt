/*
 * Binds an outpatient-service card. It shows the module title, an optional "more" button, child
 * info with stacked avatars and an instruction text, and a nested list of services. `bind` fills
 * every part from the wrapped `OutpatientState` and hands the service list to a single adapter
 * object. `setExposed` reports whatever services that adapter last received. A "more" click passes
 * through a permission check before the module's URL opens.
 */
package child.holder

import analytics.event.EventPacket
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.access.HospitalJoinAccess
import app.access.checkNavPermission
import app.binding.ItemLayoutHomeOutpatientServiceBinding
import app.ext.Absent
import app.ext.ValueHolder
import app.ext.getDimensionPixelSize
import app.ext.layoutInflater
import app.ext.lazy
import app.media.PageRouter
import tracking.ClickTracker
import tracking.TrackClick
import childmodule.ChildDynamicModuleWrapper
import childmodule.OrderedEntry
import com.evrodor.common.widget.Expandable
import com.evrodor.common.widget.PileLayout
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientState
import android.text.TextUtils as StringUtils

class OutPatientServiceViewHolder(private val binding: ItemLayoutHomeOutpatientServiceBinding) :
    RecyclerView.ViewHolder(binding.root), Expandable {

    /**
     * One adapter for this holder, shared by `bind`, which fills it, and `setExposed`, which reads
     * its services.
     */
    private val adapter by lazy {
        EntryViewHolder()
    }

    fun bind(itemData: OrderedEntry) {
        val wrapper = itemData.data as ChildDynamicModuleWrapper<OutpatientState>
        binding.tvOutpatientName.text = wrapper.dynamicModule.name
        // `TextUtils.isEmpty` treats both null and "" as empty, so either one hides the button.
        if (StringUtils.isEmpty(wrapper.dynamicModule.moreUrl)) {
            binding.moreBtn.isVisible = false
        } else {
            binding.moreBtn.isVisible = true
            binding.moreBtn.setOnClickListener {
                onMoreClick(wrapper, it)
            }
        }
        // When `childInfo` is null, only `tvChildInfo` is hidden; the member list and the
        // description keep whatever state the previous bind gave them.
        wrapper.data.childInfo?.let { memberInfo ->
            binding.tvChildInfo.isVisible = memberInfo.showAvatars.isNotEmpty() || memberInfo.instruction.isNotEmpty()
            binding.memberList.isVisible = memberInfo.showAvatars.isNotEmpty()
            showAvatars(binding.memberList, memberInfo.showAvatars)
            binding.tvOutpatientMemberDesc.isVisible = memberInfo.instruction.isNotEmpty()
            binding.tvOutpatientMemberDesc.text = memberInfo.instruction

        } ?: run {
            binding.tvChildInfo.isVisible = false
        }
        // Services are handed to the adapter in both branches, so `setExposed` matches this bind
        // even when the list is empty. `ValueHolder` or `Absent` records which branch ran, and the
        // `when` below hides the list only for `Absent`.
        val serviceState = if (wrapper.data.outpatientService.isNotEmpty()) {
            binding.rvOutpatientService.apply {
                isVisible = true
                // Stops the inner list from scrolling on its own inside the outer scrolling list.
                isNestedScrollingEnabled = false
                // The qualified `this` is needed because, inside `apply`, a bare `adapter` would
                // be the RecyclerView's own property.
                adapter = this@OutPatientServiceViewHolder.adapter
            }
            adapter.setServices(wrapper.data.outpatientService)
            ValueHolder(Unit)
        } else {
            adapter.setServices(wrapper.data.outpatientService)
            Absent
        }
        when (serviceState) {
            is Absent -> binding.rvOutpatientService.isVisible = false
            is ValueHolder<*> -> serviceState.value
        }
    }

    @TrackClick
    private fun onMoreClick(wrapper: ChildDynamicModuleWrapper<OutpatientState>, clickView: View) {
        ClickTracker.trackViewOnClick(clickView)
        checkNavPermission(clickView.context, HospitalJoinAccess) {
            openWrapperUrl(clickView, wrapper)
        }
    }

    // Reuses existing avatar views, adds missing ones and hides the extras
    private fun showAvatars(
        memberList: PileLayout,
        showAvatars: List<String?>
    ) {
        val size = showAvatars.size
        val childCount = memberList.childCount
        // Example: with 3 existing views and 5 URLs, the 3 views are reused and 2 are created.
        // With 5 views and 2 URLs, 2 are loaded and 3 are hidden. Views are never removed.
        for (index in 0 until maxOf(childCount, size)) {
            // Assumes every child of `memberList` is a `RemoteImageView`; any other child type
            // makes the cast throw.
            val imageView: RemoteImageView = if (index < childCount) {
                memberList.getChildAt(index) as RemoteImageView
            } else {
                // New avatars are 44dp squares with a white stroke and are appended, so a child's
                // index stays equal to its URL's index.
                RemoteImageView(memberList.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        getDimensionPixelSize(R.dimen.dp_44),
                        getDimensionPixelSize(R.dimen.dp_44)
                    )
                    strokeColor = ColorStateList.valueOf(Color.WHITE)
                    memberList.addView(this)
                }
            }
            if (index < size) {
                // A null URL is passed through, with `icon_round_avatar` given as the fallback
                // drawable.
                imageView.loadUrlRounded(showAvatars[index], R.drawable.icon_round_avatar)
                imageView.isVisible = true
            } else {
                imageView.isVisible = false
            }
        }
    }

    /**
     * When visible, sends one event per service the adapter last received, tagged with that
     * service's type; hiding sends nothing.
     */
    override fun setExposed(visible: Boolean) {
        if (visible) {
            adapter.services.forEach {
                EventPacket.obtainWithContext("child_hosservice_s", itemView.context)
                    .type(it.type)
                    .send()
            }
        }
    }

    private fun openWrapperUrl(view: View, wrapper: ChildDynamicModuleWrapper<OutpatientState>) {
        // Looks up `moreUrl` again from the wrapper captured at bind time.
        PageRouter.openUrl(view.context, wrapper.dynamicModule.moreUrl)
    }

    companion object Creator {
        @JvmStatic
        fun create(parent: ViewGroup): OutPatientServiceViewHolder {
            return OutPatientServiceViewHolder(ItemLayoutHomeOutpatientServiceBinding.inflate(parent.layoutInflater, parent, false))
        }
    }
}
