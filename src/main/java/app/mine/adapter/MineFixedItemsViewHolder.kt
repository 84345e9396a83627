/*
 * Builds a card of setting cells inside a MineFixedItemsLayout, with remote settings in the upper
 * container and fixed items in the lower. updateItems is the entry point. It rebuilds a container
 * only when that container's list has changed and is non-empty, and it caches the last bound list
 * in a field. A cell click goes through a tracked private method to a callback that the owner can
 * replace. The default callbacks route fixed items by their type code and open remote settings by
 * path behind a certificate check.
 */
package app.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.access.CertAccess
import app.access.checkNavPermission
import app.binding.ItemMineCellBinding
import app.core.UrlProvider
import app.ext.getDrawable
import app.media.PageRouter
import app.router.HospitalRouter
import app.router.MineRouter
import app.router.PersonCertificateRouter
import app.router.UserRouter

import tracking.ClickTracker
import tracking.TrackClick

import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.app.model.RemoteSettingData

import item.CardItemData
import app.mine.model.FixedItemData

class MineFixedItemsViewHolder(context: Context) :
    MineBaseViewHolder<MineFixedItemsLayout>(MineFixedItemsLayout(context)) {

    private var fixedItems: List<FixedItemData>? = null

    private var remoteSettings: List<RemoteSettingData>? = null

    /**
     * The default routes by type code, and codes 0 to 6 each open one page. Any other code does
     * nothing, because the when has no else branch. Setting this to null leaves clicks tracked but
     * with no other effect.
     */
    var onFixedItemClick: ((FixedItemData) -> Unit)? = {
        when (it.type) {
            0 -> {
                PersonCertificateRouter.openPersonHome(context)
            }
            1 -> {
                UserRouter.openBindExpertWithAuth(context, false)
            }
            2 -> {
                checkNavPermission(context, CertAccess) {
                    PageRouter.openUrl(context, UrlProvider.getHelpCenterUrl())
                }
            }
            3 -> {
                MineRouter.openSetting(context)
            }
            4 -> {
                MineRouter.openAbout(context)
            }
            5 -> {
                HospitalRouter.openHospitalManage(context)
            }
            6 -> {
                PageRouter.openUrl(context, UrlProvider.getDepartmentNoticeUrl())
            }
        }
    }

    /**
     * Reads the context from itemView when the click happens and opens the setting's path as a URL
     * once the CertAccess check passes.
     */
    var onRemoteSettingClick: ((RemoteSettingData) -> Unit)? = {
        checkNavPermission(itemView.context, CertAccess) {
            PageRouter.openUrl(itemView.context, it.path)
        }
    }

    init {
        itemView.setBackgroundResource(R.drawable.shape_bg_white_corner24)
    }

    @TrackClick
    private fun onRemoteItemClicked(data: RemoteSettingData, v: View) {
        // Tracking runs before the callback, so a click is still tracked when onRemoteSettingClick
        // is null.
        ClickTracker.trackViewOnClick(v)
        onRemoteSettingClick?.invoke(data)
    }

    @TrackClick
    private fun onFixedItemClicked(item: FixedItemData, v: View) {
        ClickTracker.trackViewOnClick(v)
        onFixedItemClick?.invoke(item)
    }

    /**
     * Clears remoteSettingsContainer and adds one cell per entry, so an update replaces the cells
     * instead of appending to them.
     */
    private fun bindRemoteSettings(list: List<RemoteSettingData>) {
        val inflater = LayoutInflater.from(itemView.context)
        viewBinding.remoteSettingsContainer.removeAllViews()
        list.forEach { data ->
            val wb = ItemMineCellBinding.inflate(inflater, viewBinding.remoteSettingsContainer, false)
            wb.icon.setImageUri(data.icon)
            wb.key.text = data.name
            wb.root.setOnClickListener {
                onRemoteItemClicked(data, it)
            }
            viewBinding.remoteSettingsContainer.addView(wb.root)
        }
    }

    private fun bindFixedItems(list: List<FixedItemData>) {
        val inflater = LayoutInflater.from(itemView.context)
        // Removing the old cells first means a rebind replaces the list instead of adding to it.
        viewBinding.fixedItemsContainer.removeAllViews()
        list.forEachIndexed { index, it ->
            val wb = ItemMineCellBinding.inflate(inflater, viewBinding.fixedItemsContainer, false)
            // 图标
            wb.icon.setImageDrawable(getDrawable(it.iconRes))
            // 红点
            wb.redTag.visibility = if (it.showRedTag) View.VISIBLE else View.GONE
            // 名字
            wb.key.text = it.title

            wb.root.setOnClickListener { iv ->
                onFixedItemClicked(it, iv)
            }
            // The last cell hides its divider. For example, with three items, indices 0 and 1 show
            // it and index 2 hides it. Both branches set the visibility, so the result does not
            // depend on the cell layout's default.
            if (index == list.size - 1) {
                wb.dividerLine.visibility = View.GONE
            } else {
                wb.dividerLine.visibility = View.VISIBLE
            }
            viewBinding.fixedItemsContainer.addView(wb.root)
        }
    }

    fun updateItems(items: CardItemData) {
        // Compares with the cached list using equals. A null or empty incoming list is ignored, so
        // the earlier cells stay instead of being cleared. Passing the same list twice binds it
        // once.
        if (fixedItems != items.fixedItems && !items.fixedItems.isNullOrEmpty()) {
            fixedItems = items.fixedItems
            bindFixedItems(items.fixedItems ?: emptyList())
        }
        // Remote settings follow the same rule, checked separately from the fixed items.
        if (remoteSettings != items.remoteSettings && !items.remoteSettings.isNullOrEmpty()) {
            remoteSettings = items.remoteSettings
            bindRemoteSettings(items.remoteSettings ?: emptyList())
        }
    }
}
