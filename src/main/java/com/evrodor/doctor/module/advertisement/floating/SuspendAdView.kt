/*
 * Builds a floating advertisement overlay for the overlay framework, which calls createView and
 * measureBounds. loadAdvertisement fetches a banner list, keeps its first entry and binds that
 * entry's image only if ImageCacheUtils has not marked its key as shown. A null or empty result
 * removes the root view from its parent instead. One shared instance holds the binding, so
 * createView must run before the success callback reads binding.
 */
package com.evrodor.doctor.module.advertisement.floating

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.advertisement2.BannerRepository
import app.binding.AdFloatingButtonBinding
import app.stats.ImageCacheUtils
import tracking.ClickTracker
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.banner.param.GetBannerListParam
import dm.ScreenUtil
import guide.overlay.OverlayFactory
import guide.overlay.OverlayKind

/**
 * 悬浮广告⽅案——创建悬浮广告窗体
 *
 */
class SuspendAdView : OverlayFactory {

    companion object {

        /**
         * Kotlin's default lazy creates one instance under synchronization, so every caller shares
         * the same binding and ad state.
         */
        private val lazyInstance = lazy { SuspendAdView() }
        fun getInstance(): SuspendAdView {
            return lazyInstance.value
        }
    }

    private lateinit var binding: AdFloatingButtonBinding

    private var advertisement: Advertisement? = null

    private var position = 0

    override fun getOverlayKind(): OverlayKind {
        return OverlayKind.SUSPEND_AD
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): View {
        // The view is inflated only once, so later calls return the same root view, even for
        // another parent.
        if (!::binding.isInitialized) {
            binding = AdFloatingButtonBinding.inflate(inflater, parent, attachToParent);
        }
        return binding.root
    }

    /**
     * Example: a visible rect from 0 to 2000 px, a 60 px status bar and dp_88 resolving to 264 px
     * give top 60 and bottom 1736.
     */
    override fun measureBounds(parent: ViewGroup): Rect {
        val rect = Rect()
        parent.getGlobalVisibleRect(rect)
        rect.top += ResUtils.getStatusBarHeight()
        rect.bottom -= ScreenUtil.getDimensionPixelSize(R.dimen.dp_88)
        return rect
    }

    private fun bindAdvertisement(ad: Advertisement) {
        binding.adImage.setImageUri(ad.imgPath)
        binding.closeButton.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            // The key is the image path plus the position, such as "a.png_3". loadAdvertisement
            // checks the same form of key.
            ImageCacheUtils.recordClick(ad.imgPath + "_" + position)
        }
    }

    fun loadAdvertisement(position: Int) {
        BannerRepository.getBannerList(
            GetBannerListParam(12, position),
            object : DataCallback<List<Advertisement>>() {
                override fun onSuccess(data: List<Advertisement>?) {
                    if (data != null && data.isNotEmpty()) {
                        advertisement = data[0]
                        // Stored here so that the key built in bindAdvertisement uses the position
                        // of the ad that was loaded.
                        this@SuspendAdView.position = position
                        if (!ImageCacheUtils.isShown(advertisement?.imgPath + "_" + position)) {
                            bindAdvertisement(data[0])
                        }
                    } else {
                        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                    }
                }

                override fun onError(code: String, errorMsg: String) {
                }
            })
    }
}
