/*
 * Decides whether a screen shows a floating suspend ad, and shows it. Both public overloads wait
 * until the screen is resumed, then resolve one SuspendAdPage for it. Web screens are matched by
 * URL regex on the first page-listener callback. Other activities are matched first by a strategy
 * name from the StrategyNames annotation, then by class simple name, against pagePathList. showAd
 * then fetches banners for that page's code and hands the first one to the overlay.
 */
package app.advertisement

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.advertisement2.BannerRepository
import app.ext.isNotBlank
import app.guidance.ArgumentProvider
import app.guidance.StrategyNames
import app.guidance.overlay.GuidanceOverlay
import app.share.ShareCallback
import app.share.StatisticsFragment
import com.evrodor.doctor.module.advertisement.suspend.SuspendAdController
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.SuspendAdPage
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.banner.param.GetBannerListParam
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.ui.WebActivity
import com.evrodor.doctor.module.base.ui.WebFragment
import guide.overlay.OverlayKind
import java.util.regex.Pattern

object SuspendAdPageChecker {

    private val cachedPages = emptyList<SuspendAdPage>()

    /**
     * 展示广告
     */
    private fun showAd(layout: FrameLayout, owner: LifecycleOwner, page: SuspendAdPage) {
        // Requests banners for this page's code; the callback either shows the SUSPEND_AD overlay
        // on layout or removes it.
        BannerRepository.getBannerList(GetBannerListParam(12, page.pageCode),
            object : DataCallback<List<Advertisement>>() {

                override fun onSuccess(data: List<Advertisement>?) {
                    // Only the first advertisement is used; a null or empty list takes the removal
                    // branch, as an error does.
                    val ad = if (data.isNullOrEmpty()) null else data[0]
                    if (ad != null) {
                        GuidanceOverlay.instance.showGuidance(layout, OverlayKind.SUSPEND_AD) {
                            SuspendAdController(it).show(ad, page.pageCode)
                        }
                    } else {
                        GuidanceOverlay.instance.removeAdView(layout, OverlayKind.SUSPEND_AD)
                    }
                }

                override fun onError(code: String?, msg: String?) {
                    GuidanceOverlay.instance.removeAdView(layout, OverlayKind.SUSPEND_AD)
                }
            })
    }

    /**
     * 检查页面是否有需要展示的悬浮广告
     */
    fun checkNeedShowSuspendAdvertisement(activity: BaseActivity) {
        // launchWhenResumed holds the block until the lifecycle reaches RESUMED, so the page
        // lookup and the ad request start only on a visible screen.
        activity.lifecycleScope.launchWhenResumed {
            findActivityPage(activity) {
                showAd(activity.rootView, activity, it)
            }
        }
    }

    fun checkNeedShowSuspendAdvertisement(fragment: StatisticsFragment) {
        // Same flow as the activity overload, but the ad goes into the fragment's contentView.
        fragment.lifecycleScope.launchWhenResumed {
            findFragmentPage(fragment) {
                showAd(fragment.contentView, fragment, it)
            }
        }
    }

    private fun findActivityPage(activity: BaseActivity, action: (SuspendAdPage) -> Unit) {
        if (activity is WebActivity) {
            // One-shot listener: find() lets a pageRegex match anywhere in the URL, and a null URL
            // is tested as an empty string. The listener removes itself after the first result,
            // whether or not a page matched.
            val callback = object : ShareCallback {
                override fun onResult(url: String?) {
                    //只检查设置了规则的统计页面, 避免 pageRegex == null, 导致全部匹配
                    loadPages()
                        .filter { it.pageRegex.isNotBlank() }
                        .firstOrNull {
                            Pattern.compile(it.pageRegex).matcher(url ?: "").find()
                        }?.let(action)
                    activity.removePageListener(this)
                }
            }
            activity.addPageListener(callback)
            return
        }
        // Names are trimmed, and an empty array gives null. A single name is used directly. With
        // several names, an ArgumentProvider's extractor reads an argument from the intent and the
        // first name matching it wins; otherwise the result is null.
        val strategyName = activity::class.java.getAnnotation(StrategyNames::class.java)
            ?.names
            ?.map { it.trim() }
            ?.ifEmpty { null }
            ?.let {
                return@let if (it.size == 1) {
                    it[0]
                } else (activity as? ArgumentProvider)?.extractor?.run {
                    val argument = extract(activity.intent)
                    it.firstOrNull { sn ->
                        matches(sn, argument)
                    }
                }
            }

        // A strategy name that matches no page falls through to the class-name lookup instead of
        // returning.
        if (null != strategyName) {
            val result = loadPages()
                .firstOrNull { strategyName in it.pagePathList }
            if (result != null) {
                action(result)
                return
            }
        }

        val classSimpleName = activity::class.java.simpleName
        val result = loadPages()
            .firstOrNull { classSimpleName in it.pagePathList }
        if (result != null) {
            action(result)
        }

    }

    private fun findFragmentPage(fragment: StatisticsFragment, action: (SuspendAdPage) -> Unit) {
        if (fragment is WebFragment) {
            // Same one-shot URL matching as findActivityPage; fragments have no strategy-name
            // step.
            val callback = object : ShareCallback {
                override fun onResult(url: String?) {
                    //只检查设置了规则的统计页面, 避免 pageRegex == null, 导致全部匹配
                    loadPages()
                        .filter { it.pageRegex.isNotBlank() }
                        .firstOrNull {
                            Pattern.compile(it.pageRegex).matcher(url ?: "").find()
                        }?.let(action)

                    fragment.removePageListener(this)
                }
            }
            fragment.addPageListener(callback)
            return
        }

        val classSimpleName = fragment::class.java.simpleName
        val result = loadPages().firstOrNull { classSimpleName in it.pagePathList }
        if (result != null) {
            action(result)
        }
    }

    /**
     * Returns cachedPages when it has entries, otherwise every row from the DAO. A null result or
     * any exception gives an empty list, so no page is found.
     */
    private fun loadPages(): List<SuspendAdPage> = if (cachedPages.isNotEmpty()) cachedPages else {
        try {
            DoctorDatabase.getInstance().suspendAdPageDao().queryAll() ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

}
