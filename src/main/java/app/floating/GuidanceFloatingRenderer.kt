/*
 * Shows a guidance button bound to a FunctionPathCode as a floating entry in the bottom-end corner
 * of a host container. showPath stores the code in a FunctionPathHolder and passes this renderer
 * to the host's entries().update. canShow reports whether a code is held, and attach rebuilds a
 * GuidanceFloatingButton for that code. One shared instance is created lazily through the
 * companion.
 */
package app.floating

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ext.getDimensionPixelSize
import app.floating2.FloatingEntryRenderer
import app.floating2.FloatingEntryType
import app.floating2.getHost
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.floating.renders.guidance.GuidanceFloatingButton

class GuidanceFloatingRenderer : FloatingEntryRenderer {

    private val holder = FunctionPathHolder()
    private var button: GuidanceFloatingButton? = null

    override val type: FloatingEntryType = FloatingEntryType.GUIDANCE

    override val priority: Int = type.priority

    override fun canShow(): Boolean {
        return holder.hasPathCode
    }

    override fun detach(container: ViewGroup) {
        button?.let {
            container.removeView(it)
            button = null
        }
    }

    override fun attach(container: ViewGroup) {
        // Removing the previous button first keeps repeated attach calls from stacking buttons in
        // the container.
        detach(container)

        // With no code held, the old button is already gone, so nothing is shown.
        val pathCode = holder.pathCode ?: return

        val content = container.context
        button = GuidanceFloatingButton(content).apply {
            setFunctionPathCode(pathCode)
        }.also {
            val width = getDimensionPixelSize(R.dimen.dp_228)
            val height = getDimensionPixelSize(R.dimen.dp_100)
            // Using the entry type's code as the view id lets lookups by type.code find this
            // button.
            it.id = type.code
            container.addView(
                it,
                FrameLayout.LayoutParams(width, height).apply {
                    bottomMargin = getDimensionPixelSize(R.dimen.dp_88)
                    marginEnd = getDimensionPixelSize(R.dimen.dp_20)
                    gravity = Gravity.BOTTOM or Gravity.END
                }
            )

        }
    }

    fun showPath(pageView: ViewGroup, pathCode: FunctionPathCode?) {
        updatePath(pathCode)
        pageView.getHost().entries().update(this@GuidanceFloatingRenderer)
    }

    /**
     * Only changes the held code; showPath also refreshes the host entry.
     */
    fun updatePath(pathCode: FunctionPathCode?) {
        holder.pathCode = pathCode
    }

    companion object {

        val instance: GuidanceFloatingRenderer by lazy { create() }

        fun create(): GuidanceFloatingRenderer {
            return GuidanceFloatingRenderer()
        }

    }
}
