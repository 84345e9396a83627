/*
 * A view that keeps its place in a layout but paints nothing, because draw and dispatchDraw are
 * both left empty.
 */
package com.evrodor.common.widget.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

// A placeholder view that never draws anything
class GuideViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * draw does not call super, so neither background nor children render.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
    }

    public override fun dispatchDraw(canvas: Canvas) {
    }
}
