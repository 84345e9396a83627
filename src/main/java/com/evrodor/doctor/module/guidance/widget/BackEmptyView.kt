/*
 * Inflates a layout with a back icon, a status view and an EmptyView into this FrameLayout, to
 * show an empty-data message with a way back. The back icon's click reads backClickListener only
 * when clicked, so setOnBackClickListener takes effect whenever it is called, and clicks do
 * nothing until then.
 */
package com.evrodor.doctor.module.guidance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.evrodor.common.widget.EmptyView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.WebActivity

/**
 * 带返回按钮的 空数据状态展示图
 */
class BackEmptyView : FrameLayout {

    private var backClickListener: ((v: View) -> Unit)? = null

    private val emptyView: EmptyView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val container = inflate(context, R.layout.layout_back_empty_view, this)
        // Each lookup uses !!, so construction throws if the inflated layout lacks empty_view,
        // tp_left_icon or view_status.
        emptyView = container.findViewById<EmptyView>(R.id.empty_view)!!
        container.findViewById<View>(R.id.tp_left_icon)!!.setOnClickListener {
            backClickListener?.invoke(it)
        }
        val statusView = container.findViewById<View>(R.id.view_status)!!
        // Only a Context that is itself a WebActivity hides the status view; any other Context,
        // including a wrapper around one, leaves it visible.
        statusView.visibility = if (context is WebActivity) View.GONE else View.VISIBLE
    }

    /**
     * @param viewStatus 空数据状态内容
     */
    fun setEmptyStatus(viewStatus: String) {
        emptyView.setEmptyStatus(viewStatus)
    }

    /**
     * 设置 左上角 返回按钮监听事件
     *
     * @param backListener 返回点击事件回调
     */
    fun setOnBackClickListener(backListener: (v: View) -> Unit) {
        this.backClickListener = backListener
    }

    /**
     * 隐藏
     */
    fun hide() {
        visibility = View.GONE
    }

    /**
     * 显示
     */
    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * 重置
     */
    fun resetEmptyView() {
        emptyView.showEmpty()
    }
}
