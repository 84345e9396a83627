/*
 * Shows a guidance screen whose media is loaded from the view model by function code. The media is
 * either a swipeable image banner or a single video. inflate must run first: it creates the
 * binding, the banner and the video controller that loadMedia, showMediaByType and
 * onConfigurationChanged use, and calling any of those earlier throws on the uninitialized
 * properties. loadMedia collects the resource flow and parses its JSON into a MediaResource.
 * updateGuidanceView then picks new or old URLs, and showMediaByType fills the banner or the
 * player. The start button only invokes the supplied applyFunction callback.
 */
package app.guidance.widget

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.GuidanceMediaBinding
import app.ext.inflater
import app.ext.toastError
import app.guidance.GuidanceActionHandler
import app.guidance.fetchOpenType
import app.guidance.ui.GuidanceImageAdapter
import app.cynelin.ObmetixSettingViewModel
import app.player.FullscreenVideoController
import com.bumptech.glide.Glide
import com.evrodor.common.util.GsonUtils
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.model.MediaResource
import com.evrodor.doctor.module.base.model.MediaType
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanHomeActivity
import com.evrodor.doctor.module.player.DVideoPlayer
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GuidanceMediaView(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    router: GuidanceActionHandler?,
    val applyFunction: () -> Unit,
) : ContentView(activity, viewModel, functionPathCode, router) {

    private lateinit var binding: GuidanceMediaBinding
    private lateinit var videoPlayer: DVideoPlayer
    private lateinit var videoPlayerManager: FullscreenVideoController
    private lateinit var banner: Banner<String, GuidanceImageAdapter>


    override fun inflate(container: FrameLayout) {
        binding = GuidanceMediaBinding.inflate(activity.inflater, container, true)
        binding.viewStatus.matchScreenHeight()
        binding.tpTitle.text = functionPathCode.functionName
        binding.tpLeftIcon.setOnClickListener {
            // With a null router the back icon does nothing.
            router?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }

        binding.tvGuidanceStart.setOnClickListener {
            applyFunction()
        }

        banner = binding.guidanceBanner as Banner<String, GuidanceImageAdapter>
        banner.addBannerLifecycleObserver(activity)
        banner.setIndicator(CircleIndicator(activity))
        val imageAdapter = GuidanceImageAdapter()
        // The adapter starts without data; showMediaByType supplies the image URLs later through
        // setDatas.
        banner.setAdapter(imageAdapter)

        videoPlayer = binding.gsyPlayer
        videoPlayerManager = FullscreenVideoController(activity)
        // The controller is bound to this player once, here; later video URLs and configuration
        // changes all go through the same controller.
        videoPlayerManager.setUpPlayNoCache(videoPlayer)
    }

    fun loadMedia() {
        binding.emptyView.showLoading()
        viewModel.getFunctionResource(functionPathCode.functionCode)
            .flowWithLifecycle(activity.lifecycle)
            .onEach {
                // The loading view is hidden on every emission, so a failed request or an
                // unparsable resource leaves an empty area rather than the loading indicator.
                binding.emptyView.visibility = View.GONE

                it.getOrNull()?.let { resource ->
                    val mediaResource = GsonUtils.fromJsonOrNull(resource.resource, MediaResource::class.java)
                    if (mediaResource != null) {
                        updateGuidanceView(mediaResource)
                    }
                }
                // Called for every emission, success or failure, after any media has been shown.
                it.toastError()
            }.launchIn(activity.lifecycleScope)
    }

    private fun updateGuidanceView(resource: MediaResource) {
        // Only this activity consults fetchOpenType, and launchWhenResumed holds the choice back
        // until the activity is resumed; every other host uses the new URLs at once.
        if (activity is VaccinationPlanHomeActivity) {
            activity.lifecycleScope.launchWhenResumed {
                val fetchOpenType = fetchOpenType()
                // open type 1 shows the old media urls
                showMediaByType(fetchOpenType.openType == 1, resource)
            }
        } else {
            showMediaByType(false, resource)
        }
    }

    private fun showMediaByType(useOld: Boolean, resource: MediaResource) {
        // Media types other than IMAGE and VIDEO change nothing on screen.
        if (resource.media.type == MediaType.IMAGE) {
            videoPlayer.visibility = View.GONE
            banner.visibility = View.VISIBLE
            val urls = if (useOld) {
                resource.media.extra.oldUrls
            } else {
                resource.media.extra.urls
            }

            // The URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg" becomes
            // two banner pages, and a.jpg alone decides the header color.
            urls?.let { url ->
                val split = url.split(",")
                if (split.isNotEmpty()) {
                    banner.setDatas(split)
                    loadBannerBackground(split[0])
                }
            }
        } else if (resource.media.type == MediaType.VIDEO) {
            videoPlayer.visibility = View.VISIBLE
            banner.visibility = View.GONE
            resource.media.extra.let {
                val url = if (useOld) {
                    it.oldUrl
                } else {
                    it.url
                }
                val coverUrl = if (useOld) {
                    it.oldCoverUrl
                } else {
                    it.coverUrl
                }
                // Video and cover follow the same useOld choice, so the cover always comes from
                // the same URL set as the video.
                videoPlayerManager.setUpLazyPlay(url, coverUrl)
            }
        }
    }

    // Tints the top bar and status area with the first image's top-left pixel color
    private fun loadBannerBackground(url: String) {
        Glide.with(banner)
            .asDrawable()
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Only a GIF's first frame or a plain bitmap can be sampled; any other
                    // drawable type falls back to white.
                    val bitmap = when (resource) {
                        is GifDrawable -> {
                            resource.firstFrame
                        }

                        is BitmapDrawable -> {
                            resource.bitmap
                        }

                        else -> {
                            null
                        }
                    }
                    val pixel = if (bitmap != null) {
                        // getPixel returns an ARGB int, so a transparent top-left corner gives a
                        // transparent bar.
                        bitmap.getPixel(0, 0)
                    } else {
                        Color.WHITE
                    }

                    binding.topBar.setBackgroundColor(pixel)
                    binding.viewStatus.setBackgroundColor(pixel)
                }

                // Nothing needs releasing, because only a color int was kept from the loaded
                // drawable.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the fullscreen video react to rotation; needs inflate to have run.
        videoPlayerManager.onConfigurationChanged(newConfig)
    }
}
