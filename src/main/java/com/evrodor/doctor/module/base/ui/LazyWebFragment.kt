/*
 * Delays WebView creation until onStatPageEnd. onViewCreated2 reads page metadata and the URL from
 * the arguments and shows an empty state when the URL is blank. On its first call, onStatPageEnd
 * builds an MWebView into webContainer, then loads the stored url each time. loadUrl always
 * records the url but passes it on only once a web view exists and the fragment is not destroyed,
 * so earlier requests are replayed later.
 */
package com.evrodor.doctor.module.base.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.widget.MWebView
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.isEmptyOrBlank
import app.ext.isNotBlankOrNull

/**
 * 懒加载URL
 */
open class LazyWebFragment : WebFragment() {

    /**
     * 放置WebView的容器
     */
    protected lateinit var webContainer: ViewGroup


    override fun loadUrl(url: String?) {
        // Stored before the checks so onStatPageEnd loads the most recent request.
        this.url = url
        //检查两个环境
        if (webView == null || destroyed) return
        super.loadUrl(url)
    }


    override fun onViewCreated2(view: View?) {
        arguments?.apply {
            // Missing keys default to empty strings, but the URL has no default.
            title = getString("html_Title", "")
            topic = getString("html_topic", "")
            intro = getString("html_Intro", "")
            shareImage = getString("html_Share_Image", "")
            url = getString("html_Url")
        }

        emptyView = contentView.findViewById(R.id.empty_view)
        webContainer = contentView.findViewById(R.id.web_container)
        // A blank URL shows the empty view and calls the showEmptyState hook.
        if (url.isEmptyOrBlank()) {
            emptyView.showEmpty()
            showEmptyState()
        }

    }

    open fun showEmptyState() {}

    /**
     * 懒加载：WebView为空时创建，然后加载URL
     */
    override fun onStatPageEnd() {
        super.onStatPageEnd()
        // The view is created only once; later calls just reload the url.
        if (webView == null) {
            //去创建Web
            val web = MWebView(context)
            web.setScrollBarSize(R.dimen.dp_7.getDimensionPixelSize())
            // Setting the scrollbar thumb drawable needs API 29 or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                web.verticalScrollbarThumbDrawable = ColorDrawable(R.color.theme_text_descr_color.getColor())
            }

            // -1 is MATCH_PARENT in both directions.
            web.layoutParams = ViewGroup.LayoutParams(-1, -1)
            webView = web
            // Index 0 puts the web view beneath any views already in the container.
            webContainer.addView(webView, 0)
            // Runs after webView is assigned so initialisation sees the new view.
            initViews()
        }
        loadUrl(url)
    }


    override fun restoreUrl(url: Bundle?) {
        super.restoreUrl(url)
        //从保存的Bundle中取出URL
        if (url != null) {
            url.getString("html_Url").apply {
                // Reloads only a non-blank saved URL that differs from the current one.
                if (this.isNotBlankOrNull() && this != this@LazyWebFragment.url) {
                    loadUrl(this)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_empty_web_layout
    }

    override fun onDestroy() {
        // webContainer is set only in onViewCreated2, so this check avoids an exception when the
        // view was never created.
        if (::webContainer.isInitialized) {
            webContainer.removeView(webView)
        }
        super.onDestroy()
    }


}
