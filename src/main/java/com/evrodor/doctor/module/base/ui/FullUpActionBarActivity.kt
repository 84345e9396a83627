/*
 * Hosts page content inside a FullUpActionBarHost that sits beneath a title bar that can be made
 * transparent. onCreate inflates a fixed wrapper layout and finds the host. Both setContentView
 * overloads then replace the host's content and call adjustForStatusBar, so onCreate must run
 * before any content is set. adjustForStatusBar removes the root's other child, stretches the
 * title bar over the status bar and remembers the content's top_bar_below view.
 * setScrollTransparency needs that view; without it, transparency calls do nothing. The scroll
 * listener fades the title bar background as that view moves, and onDestroy detaches it.
 */
package com.evrodor.doctor.module.base.ui

import app.tip.ButtonConfig
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.text2.ColorAlphaUtil
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.EmptyView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.widget.ActionButton
import com.evrodor.doctor.module.base.widget.FullUpActionBarHost
import kotlin.math.absoluteValue
import kotlin.math.min

/**
 * 沉浸式页面。支持顶部自定义布局
 */
open class FullUpActionBarActivity : BaseActivity() {


    /**
     * Assigned in onCreate; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionBarHost: FullUpActionBarHost

    /**
     * 决定是否沉浸式及透明度的控件
     */
    private var topBarBelow: View? = null
    /**
     * Non-null only while registered on topBarBelow's ViewTreeObserver, and it also guards against
     * registering a second listener.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    fun resetTopBar() {
        actionBarHost.resetTopBar()
    }

    fun adjustForStatusBar() {
        // Removing one child leaves fewer than two, so later setContentView calls skip this block
        // unless children are added back.
        if (rootView.childCount == 2) {
            // 默认情况，此时有导航条和内容区域
            // 移除导航条
            val navBar =
                rootView.children.find {
                    // With two children, this picks the one that is not the host.
                    it.id != actionBarHost.id
                }

            rootView.removeView(navBar)

            // Zeroing the top margin lets the host start at the very top of the window, under the
            // status bar; the cast requires margin layout params.
            val layoutParam = actionBarHost.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.topMargin = 0
            actionBarHost.layoutParams =  layoutParam

            //内容区域
            val contentView = actionBarHost.contentView
            //计算状态栏高度
            val statusBarHeight = ResUtils.getStatusBarHeight()
            //调整状态栏区域高度
            val topBar = actionBarHost.titleBar
            // Top padding pushes the title bar's contents below the status bar.
            topBar.setPaddingRelative(0, statusBarHeight, 0, 0)

            val barParam = topBar.layoutParams
            // The height grows by the same amount, so the visible bar keeps its size: a 48px bar
            // with a 24px status bar becomes 72px with 24px of top padding.
            barParam.height = barParam.height + statusBarHeight
            topBar.layoutParams = barParam


            //内容中可能没有这个View，为空的话不用处理
            val findByID = contentView.findViewById<View?>(R.id.top_bar_below)
            // Returning here leaves topBarBelow null, so later transparency calls do nothing.
            val watch = findByID ?: return
            // Start padding is preferred, with a fallback to left padding when it reads 0, so
            // padding set either way survives setPaddingRelative below; the end side works the
            // same way.
            val paddingStart =
                if (watch.paddingStart == 0) watch.paddingLeft else watch.paddingStart
            val paddingEnd =
                if (watch.paddingEnd == 0) watch.paddingRight else watch.paddingEnd

            //将上方的高度作为Padding填入给内容的View 避免内容在StatusBar后面显示不正常
            watch.setPaddingRelative(
                paddingStart, watch.paddingTop + statusBarHeight + ResUtils.getNavBarHeight(),
                paddingEnd, watch.paddingBottom
            )
            // Recorded only after the padding is adjusted; setScrollTransparency depends on it.
            topBarBelow = watch

        }
    }

    /**
     * 监听 Scroll的参数处调整含有ActionBar的TopBar的透明度
     */
    protected fun setTransparentTopBar(state: Boolean) {
        // Null colours select the defaults, fading from transparent white to opaque white.
        setScrollTransparency(state, null, null)
    }

    /**
     * 监听 Scroll的参数处调整含有ActionBar的TopBar的透明度
     */
    protected fun setScrollTransparency(
        state: Boolean,
        @ColorRes
        transparentColor: Int?,
        @ColorRes
        nonTransparentColor: Int?
    ) {
        // With no top_bar_below view, both attaching and detaching are skipped.
        if (topBarBelow == null) return
        if (state) {
            // 监听 Scroll的参数处调整含有ActionBar的TopBar的透明度
            val endColor = if (nonTransparentColor == null) Color.WHITE else ContextCompat.getColor(this, nonTransparentColor)
            val startColor = if (transparentColor == null) Color.parseColor("#00FFFFFF") else ContextCompat.getColor(this, transparentColor)

            // While a listener exists, later calls are ignored, including new colours, because the
            // colours are captured in the first lambda.
            if (scrollListener == null) {
                scrollListener = ViewTreeObserver.OnScrollChangedListener {
                    //获取自己在屏幕上的位置
                    val locationOnScreen = intArrayOf(0, 0)
                    topBarBelow!!.getLocationOnScreen(locationOnScreen)
                    // The distance the view must scroll before the bar is fully opaque: its own
                    // height minus the title bar height.
                    val translationFull = topBarBelow!!.height - actionBarHost.titleBar.height
                    //相对于最顶上的偏移就算透明度
                    val y = locationOnScreen[1]
                    //算百分比，就是找参照，参照是自己的高度减去titlebar的Height
                    val transparentRatio = min(
                        1f, y.absoluteValue / translationFull.toFloat()
                    )
                    val color = ColorAlphaUtil.blendColor(
                        startColor, endColor, transparentRatio
                    )
                    // The host receives the raw ratio as well as the blended background colour.
                    actionBarHost.setTransparentRatio(transparentRatio)
                    actionBarHost.setTopBarBackgroundColor(color)
                }

                topBarBelow!!.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

        } else if (scrollListener != null) {
            // Removal uses topBarBelow's observer, the same one the listener was added to.
            topBarBelow!!.viewTreeObserver.removeOnScrollChangedListener(
                scrollListener
            )
            scrollListener = null
        }
    }

    /**
     * 调整状态栏的背景颜色
     *
     */
    protected fun setTopBarBackgroundRes(@ColorRes res: Int) {
        actionBarHost.setTopBarBackgroundColor(ContextCompat.getColor(this, res))
    }

    /**
     * The incoming int is treated as a colour resource id, not as a colour value.
     */
    override fun setWrapperBackground(color: Int) {
        setTopBarBackgroundRes(color)
    }

    override fun addEmptyView(emptyView: EmptyView) {
        // The empty view fills the host's content frame, on top of content already added there.
        actionBarHost.contentView.addView(emptyView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    protected fun setLeftButtonListener(listener: View.OnClickListener?) {
        actionBarHost.setLeftButtonListener(listener)
    }


    fun getActionBarHost(): FullUpActionBarHost {
        return actionBarHost
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        //set layout
        super.onCreate(savedInstanceState)
        // Calls super directly because this class's overrides write into the host, which does not
        // exist until this layout is inflated.
        super.setContentView(R.layout.full_up_action_bar_content_layout)
        // The !! fails at once if the layout lacks action_bar_host.
        actionBarHost = findViewById<FullUpActionBarHost>(R.id.action_bar_host)!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the scroll listener; it does nothing if none is attached or no top_bar_below
        // view was found.
        setTransparentTopBar(false)
    }


    override fun setTitle(@StringRes titleId: Int) {
        super.setTitle(titleId)
        // Keeps the host's title bar in step with the activity title.
        actionBarHost.setTitle(titleId)
    }

    fun addRightButton(configRes: ButtonConfig?): ActionButton {
        return actionBarHost.addRightButton(configRes)
    }

    override fun setContentView( view: View) {
        // Clearing first makes each call replace the content instead of stacking views.
        actionBarHost.contentView.removeAllViews()
        actionBarHost.contentView.addView(view)
        adjustForStatusBar()
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        actionBarHost.contentView.removeAllViews()
        // Inflating with the frame as root attaches the new layout straight into it.
        LayoutInflater.from(this).inflate(layoutResID, actionBarHost.contentView)
        // protected trace for adjust
        adjustForStatusBar()
    }

    override fun setTitle( title:CharSequence) {
        super.setTitle(title)
        actionBarHost.setTitle(title)
    }
}
