/*
 * Runs a growth-value and equity page: a pull-to-refresh parallax header above a two-tab pager, an
 * equity panel whose content depends on the session user's isBindZjs flag, and a bottom tip that
 * copies a WeChat account. onCreate wires the views in a fixed order, then loads config and equity
 * state once. After that, the view model's refresh trigger (fired by pull-to-refresh) re-runs both
 * loads, and any EventBus UserEvent re-runs the equity load. The last config that loaded
 * successfully is kept in configInfo, which the check-equity click reads later.
 */
package com.evrodor.doctor.module.user.ui

import adapter.GrowEquityPagerAdapter
import analytics.event.EventPacket
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.text2.ColorAlphaUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.rey.material.widget.TabIndicatorView
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.ParallaxScrollView
import com.evrodor.common.widget.ptr.PtrFrameLayout
import com.evrodor.doctor.R
import app.binding.GrowEquityActivityBinding
import com.evrodor.doctor.module.base.model.GetGrowthValueData
import com.evrodor.doctor.module.base.model.User
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager
import event.UserEvent
import com.evrodor.common.util.ResUtils
import app.ext.viewInflator
import app.ext.releaseBinding
import melvenia.DalraNixViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ptr.handler.PtrHandler
import app.session.UserSession
import share.WeChatShare
import tracking.ClickTracker
import tracking.TrackClick
import app.media.BarHeightUtil
import app.media.PageRouter
import app.util3.ClipboardUtils
import app.util3.ToastUtils
import app.viewmodel2.WeComViewModel
import kotlin.time.Duration.Companion.milliseconds

@Route(path = "/user/activity/growth_equity")
class GrowEquityActivity : BaseActivity(), PtrHandler {

    private val viewBinding: GrowEquityActivityBinding by viewInflator(R.layout.activity_grow_equity) {
        GrowEquityActivityBinding.bind(it)
    }
    private val bindZjsManager: BindZjsManager by lazy {
        BindZjsManager(this)
    }
    private val growthViewModel: DalraNixViewModel by viewModels()
    private val equityViewModel: WeComViewModel by viewModels()
    /**
     * A missing "type" extra gives 1, which keeps the pager on its default page; initViewPager
     * treats any larger value as a request for the second tab.
     */
    private val entryType: Int by lazy {
        intent.getIntExtra("type", 1)
    }
    private val recordId: Long by lazy {
        // A missing "id" extra gives -1, and only positive ids are posted to the growth view
        // model, so the default posts nothing.
        intent.getLongExtra("id", -1)
    }
    /**
     * Stays null until the first successful config load; a check-equity click before then passes a
     * null URL to PageRouter.openUrl.
     */
    private var configInfo: DalraNixConfigInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useWrapper = false
        viewBinding.releaseBinding()
        trackPage("growth_v")
        // Registered here and unregistered in onDestroy, so UserEvent posts reach this page only
        // while it exists.
        EventBus.getDefault().register(this)
        initTitleAndHeader()
        initRefresh()
        initViewPager()
        observeRefresh()
        observeTip()
        loadConfigInfo()
        refreshEquityStateView()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes view visibility; any UserEvent,
     * even null, re-evaluates the bound or unbound equity panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUserEvent(event: UserEvent?) {
        refreshEquityStateView()
    }

    @TrackClick
    private fun onBackClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        finish()
    }

    private fun initTitleAndHeader() {
        setTitle(R.string.task_center)
        viewBinding.backBtn.setOnClickListener(::onBackClick)

        viewBinding.topBar.run {
            layoutParams.height = pageTheme
            val statusBarHeight = BarHeightUtil.getStatusBarHeight()
            // The status bar height is added to the existing top padding only when the page is
            // wrapped, so the bar's content is pushed below the status bar.
            val paddingTop = paddingTop + if (isWrapped) statusBarHeight else 0
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        viewBinding.topBarBg.run {
            layoutParams.height = pageTheme
            requestLayout()
        }
        // The header image is split: the top part backs the title bar, the rest the info area.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_task_center)
        // Splits the header image at 21.4% of its height; a 1000 px tall bitmap gives a 214 px
        // title-bar slice and a 786 px slice for the info background.
        val topHeight = (bitmap.height * 0.214f).toInt()
        viewBinding.topBarBg.setImageBitmap(
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, topHeight)
        )
        viewBinding.topInfoBg.setImageBitmap(
            Bitmap.createBitmap(bitmap, 0, topHeight, bitmap.width, bitmap.height - topHeight)
        )
    }

    private fun initRefresh() {
        viewBinding.parallaxScrollView.addOnScrollListener(::onParallaxScroll)
        // Starts a refresh as soon as the page opens, so the first data load goes through
        // onRefreshBegin.
        viewBinding.rotateHeaderListViewFrame.autoRefresh()
        viewBinding.rotateHeaderListViewFrame.setPtrHandler(this)
    }

    override fun checkCanDoRefresh(
        frame: PtrFrameLayout?,
        content: View?,
        header: View
    ): Boolean {
        // Pulling to refresh is allowed only when the scroll view is at its very top, so the
        // gesture does not compete with normal scrolling.
        return viewBinding.parallaxScrollView.getScrollY() == 0
    }

    // Fades the title bar to white and slides the info background up while scrolling.
    private fun onParallaxScroll(
        scrollView: ParallaxScrollView,
        x: Int,
        y: Int,
        oldY: Int,
    ) {
        // The ratio of x to y drives both effects; for example, x = 30 and y = 60 give 0.5, a
        // background halfway between transparent white and white, and a top margin of minus half
        // the info background's height. A ratio of 1 or more gives solid white.
        val parallax = x / y.toFloat()
        val background = if (parallax >= 1) Color.WHITE else {
            ColorAlphaUtil.blendColor(ResUtils.getColor(R.color.white_alpha_0), Color.WHITE, parallax)
        }
        viewBinding.topBar.run {
            setBackgroundColor(background)
        }
        viewBinding.tivTab.run {
            setBackgroundColor(background)
        }
        val params = viewBinding.topInfoBg.layoutParams as ViewGroup.MarginLayoutParams
        // A negative top margin moves the info background up by the same fraction of its measured
        // height.
        params.topMargin = -(parallax * viewBinding.topInfoBg.measuredHeight).toInt()
        viewBinding.topInfoBg.requestLayout()
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        growthViewModel.triggerRefresh()
        lifecycleScope.launch {
            // The spinner stops after a fixed 350 ms, whether or not the refreshed data has
            // arrived.
            delay(350.milliseconds)
            viewBinding.rotateHeaderListViewFrame.refreshComplete()
        }
    }

    private fun initViewPager() {
        val adapter = GrowEquityPagerAdapter(this, supportFragmentManager)
        viewBinding.vpContent.adapter = adapter
        viewBinding.tivTab.setTabIndicatorFactory(TabIndicatorView.ViewPagerIndicatorFactory(viewBinding.vpContent))
        if (entryType > 1) {
            // Coercing to 1..2 maps every type of 2 or above to page index 1.
            val index = entryType.coerceIn(1, 2)
            viewBinding.vpContent.currentItem = index - 1
        }
        if (recordId > 0) {
            growthViewModel.postGrowthValue(recordId)
        }
    }

    private fun observeRefresh() {
        // Trigger emissions are collected only while the activity is resumed, and each one reloads
        // both equity state and config.
        growthViewModel.getRefreshTrigger().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                refreshEquityStateView()
                loadConfigInfo()
            }
            .launchIn(lifecycleScope)
    }

    private fun observeTip() {
        equityViewModel.aideWechatLiveData.observe(this) { showWechatTip(it.data.orEmpty()) }
        equityViewModel.loadAideWechat()
    }

    private fun refreshEquityStateView() {
        val user: User? = UserSession.getInstance().getUser()
        // A null user falls into the else branch and gets the opened-equity panel.
        if (user != null && !user.isBindZjs) {
            viewBinding.taskCenterUnopenedEquity.visibility = View.VISIBLE
            viewBinding.taskCenterOpenedEquity.visibility = View.GONE
            viewBinding.taskCenterUnopenedEquity.onBindZjs = {
                bindZjsManager.requestBindAuthLink()
            }
        } else {
            viewBinding.taskCenterUnopenedEquity.visibility = View.GONE
            viewBinding.taskCenterOpenedEquity.visibility = View.VISIBLE
            viewBinding.taskCenterOpenedEquity.onCheckEquity = {
                EventPacket.obtainPlain("growth_view_c").send()
                PageRouter.openUrl(this, configInfo?.equityUrl)
            }
            // Every call starts a new collection of the growth-value flow in lifecycleScope, and
            // each collection is active only while the activity is resumed.
            growthViewModel.getGrowthValue()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    // A failed result shows the score of a default GetGrowthValueData instead of
                    // leaving the previous value.
                    val growthValueData = it.getOrNull() ?: GetGrowthValueData()
                    viewBinding.taskCenterOpenedEquity.showEquityValue(growthValueData.score)
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun loadConfigInfo() {
        // This collection is not gated by lifecycle state. A failed result is ignored, so
        // configInfo and the guide button keep their previous state.
        growthViewModel.getDalraNixConfig()
            .onEach {
                it.getOrNull()?.let { configInfo ->
                    this.configInfo = configInfo
                    showGuideButton(configInfo)
                    // The config is also stored as the opened-equity view's tag, alongside the
                    // configInfo field.
                    viewBinding.taskCenterOpenedEquity.tag = configInfo
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showWechatTip(account: String) {
        viewBinding.tvBottomTip.visibility = View.VISIBLE
        // Builds a three-part tip in which only the middle segment is clickable, in link blue;
        // tapping it copies the account.
        SpanUtils.with(viewBinding.tvBottomTip)
            .append("如有疑问，请")
            .append("添加微信")
            .setClickSpan(ResUtils.getColor(R.color.theme_web_link_blue), false) { onCopyWechatClick(account, it) }
            .append("了解")
            .create()
    }

    @TrackClick
    private fun onCopyWechatClick(account: String, view: View) {
        ClickTracker.trackViewOnClick(view)
        // An empty account shows an error toast and neither copies nor opens WeChat.
        if (!TextUtils.isEmpty(account)) {
            ClipboardUtils.copyToClipboard(this, account)
            ToastUtils.showShort(getString(R.string.wx_number_is_copy))
            // Opening WeChat is delayed by one second, so the copied-number toast can be seen
            // first.
            viewBinding.tvBottomTip.postDelayed(::onCopyDelayFinished, 1000)
        } else {
            ToastUtils.showShort(getString(R.string.wx_copy_error))
        }
    }

    private fun onCopyDelayFinished() {
        WeChatShare.openApp(this)
    }

    private fun showGuideButton(info: DalraNixConfigInfo) {
        // The guide button appears only when the description text is non-empty; its click opens
        // the link URL from the same config.
        if (!TextUtils.isEmpty(info.hospitalLeaderDistributeDescV2)) {
            viewBinding.guideButton.text = info.hospitalLeaderDistributeDescV2
            viewBinding.guideButton.visibility = View.VISIBLE
            viewBinding.guideButton.setOnClickListener {
                onHospitalGuideClick(info, it)
            }
        } else {
            viewBinding.guideButton.visibility = View.GONE
        }
    }

    @TrackClick
    private fun onHospitalGuideClick(info: DalraNixConfigInfo, view: View) {
        ClickTracker.trackViewOnClick(view)
        PageRouter.openUrl(this, info.hospitalLeaderDistributeLinkUrl)
    }
}
