/*
 * Shows an advertisement as a floating entry in a host container and stops offering it once its
 * presenter reports removal. setAd skips an ad whose image-path and index key is already recorded
 * in ImageCacheUtils; otherwise it stores the ad in AdFloatingState and passes this renderer to
 * the host's entries().update. canShow reports whether the state is ready, and attach builds an
 * AdFloatingEntryPresenter on the container. On removal the key is recorded and the AD entry is
 * dropped from the host, so later setAd calls with the same ad and index are ignored.
 */
package app.floating

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.floating2.FloatingEntryRenderer
import app.floating2.FloatingEntryType
import app.floating2.getHost
import app.stats.ImageCacheUtils
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.floating.renders.ad.AdFloatingEntryPresenter

class AdFloatingEntryRenderer : FloatingEntryRenderer {

    private val adState = AdFloatingState()

    private var adRenderer: AdFloatingEntryPresenter? = null

    override val type: FloatingEntryType = FloatingEntryType.AD

    override val priority: Int = type.priority

    override fun canShow(): Boolean {
        return adState.adReady
    }

    override fun detach(container: ViewGroup) {
        adRenderer?.hide()
        adRenderer = null
    }

    override fun attach(container: ViewGroup) {
        // Drops any leftover view carrying this entry's id before a new presenter is shown.
        container.findViewById<View>(type.code)?.let {
            container.removeView(it)
        }

        val advertisement = adState.advertisement ?: return
        val adIndex = adState.adIndex ?: return
        // The container must be a FrameLayout for this cast to succeed.
        adRenderer = AdFloatingEntryPresenter(container as FrameLayout).apply {
            show(advertisement)
            setOnRemoveListener {
                ImageCacheUtils.record("${advertisement.imgPath}_${adIndex}")
                container.getHost().entries().remove(type)
            }
        }

    }

    fun clearAd(pageView: ViewGroup) {
        updateAdState(null, null)
        pageView.getHost().entries().update(this)
    }

    fun setAd(pageView: ViewGroup, advertisement: Advertisement?, adIndex: Int?) {
        // Same format as the key recorded by the remove listener in attach; for example imgPath
        // a.png with index 2 gives a.png_2.
        val adKey = "${advertisement?.imgPath}_$adIndex"
        val hasShowAd = ImageCacheUtils.isRecorded(adKey)
        if (hasShowAd) {
            return
        }

        updateAdState(advertisement, adIndex)
        pageView.getHost().entries().update(this)
    }

    /**
     * Only changes the stored state; setAd and clearAd also refresh the host entry.
     */
    fun updateAdState(advertisement: Advertisement?, adIndex: Int?) {
        adState.setAd(advertisement, adIndex)
    }

    companion object {

        fun create(): AdFloatingEntryRenderer {
            return AdFloatingEntryRenderer()
        }

    }

}
