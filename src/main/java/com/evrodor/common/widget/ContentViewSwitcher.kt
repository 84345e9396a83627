/*
 * Hosts one content view plus three state views in a ViewAnimator, at fixed child indices 0
 * content, 1 loading, 2 error, 3 empty, which match the STATE_ constants. Because of this, each
 * show method only sets displayedChild. The content view must come first, through addContentView
 * or a single addView, and setFactory must come after it. setFactory then inserts the state views
 * built by the factory and starts on the empty view. The addView overrides reject any second
 * child, so the state views are added through super.addView.
 */
package com.evrodor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ViewAnimator

/**
 * 在内容视图与加载中、出错、空内容等状态视图之间切换的容器。
 *
 */
class ContentViewSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {
    /**
     * Any method may return null, and an empty placeholder View then keeps the child indices in
     * line.
     */
    interface ViewFactory {
        fun getEmptyView(): View?
        fun getLoadingView(): View?
        fun getErrorView(): View?
    }

    companion object {
        /**
         * 正常状态，展示实际内容
         */
        const val STATE_CONTENT = 0

        /**
         * 加载中状态
         */
        const val STATE_LOADING: Int = 1

        /**
         * 出错状态
         */
        const val STATE_ERROR: Int = 2

        /**
         * 空内容状态
         */
        const val STATE_EMPTY: Int = 3
    }

    /**
     * Set in setFactory just before the state views are built; calling addStateView earlier fails
     * because the property is still uninitialized.
     */
    private lateinit var factory: ViewFactory

    override fun addView(child: View?) {
        // The same check in all four overloads lets only one child in through the normal path,
        // whether it comes from layout inflation or from code.
        if (childCount != 0) {
            throw IllegalStateException("ContentViewSwitcher can host only one direct child")
        }

        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if (childCount != 0) {
            throw IllegalStateException("ContentViewSwitcher can host only one direct child")
        }

        super.addView(child, index)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (childCount != 0) {
            throw IllegalStateException("ContentViewSwitcher can host only one direct child")
        }

        super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount != 0) {
            throw IllegalStateException("ContentViewSwitcher can host only one direct child")
        }

        super.addView(child, index, params)
    }

    /**
     * Inserts the content at index 0 under the same one-child rule as the addView overrides.
     */
    fun addContentView(
        contentView: View,
        params: ViewGroup.LayoutParams = generateDefaultLayoutParams()
    ) {
        if (childCount != 0) {
            throw IllegalStateException("Please addContentView first before setFactory!")
        }

        super.addView(contentView, 0, params)
    }

    /**
     * Returns the factory's own view, or null when a placeholder was inserted; a child without
     * layout params gets MATCH_PARENT by WRAP_CONTENT.
     */
    fun addStateView(index: Int, viewProvider: (vf: ViewFactory) -> View?): View? {
        val view = viewProvider.invoke(factory)
        // A null view is replaced by an empty placeholder so later indices still match.
        val child = view ?: View(context)
        val lp = child.layoutParams ?: LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        super.addView(child, index, lp)

        return view
    }

    fun showContent() {
        // displayedChild is assigned only when the wanted state differs from the current one.
        if (displayedChild != STATE_CONTENT) {
            displayedChild = STATE_CONTENT
        }
    }

    fun showError() {
        if (displayedChild != STATE_ERROR) {
            displayedChild = STATE_ERROR
        }
    }

    fun showLoading() {
        if (displayedChild != STATE_LOADING) {
            displayedChild = STATE_LOADING
        }
    }

    fun showEmpty() {
        if (displayedChild != STATE_EMPTY) {
            displayedChild = STATE_EMPTY
        }
    }

    fun setFactory(factory: ViewFactory) {
        // Exactly one child is required: with no content view it throws, and a second call throws
        // too, because by then there are four children.
        if (childCount != 1) {
            throw IllegalStateException("Please addContentView first before setFactory!")
        }

        this.factory = factory

        addStateView(index = STATE_LOADING) {
            it.getLoadingView()
        }

        addStateView(index = STATE_ERROR) {
            it.getErrorView()
        }

        addStateView(index = STATE_EMPTY) {
            it.getEmptyView()
        }

        // The switcher starts on the empty view until a show method is called.
        displayedChild = STATE_EMPTY
    }

}
