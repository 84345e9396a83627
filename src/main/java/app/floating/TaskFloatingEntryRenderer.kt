/*
 * Shows a floating button for a TaskEntity near the bottom-end corner of a host container.
 * showTask and clearTask store or drop the task in a TaskEntityHolder and then pass this renderer
 * to the host's entries().update. canShow follows the holder, attach creates a
 * TaskFloatingEntryButton sized and placed from dimension resources, and detach removes the button
 * this instance last added.
 */
package app.floating

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ext.getDimensionPixelSize
import app.floating2.FloatingEntryRenderer
import app.floating2.FloatingEntryType
import app.floating2.getHost
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import com.evrodor.doctor.module.floating.renders.task.TaskFloatingEntryButton

class TaskFloatingEntryRenderer : FloatingEntryRenderer {

    private val holder = TaskEntityHolder()

    private var button: TaskFloatingEntryButton? = null

    override val type: FloatingEntryType = FloatingEntryType.TASK

    override val priority: Int = type.priority

    override fun canShow(): Boolean {
        return holder.hasEntity
    }

    override fun detach(container: ViewGroup) {
        button?.let {
            container.removeView(it)
            button = null
        }
    }

    override fun attach(container: ViewGroup) {
        // Removes any view already carrying this entry's id, whether or not this instance added
        // it.
        container.findViewById<View>(type.code)?.let {
            container.removeView(it)
        }

        val task = holder.entity ?: return
        val content = container.context
        button = TaskFloatingEntryButton(content).apply {
            this.task = task
        }.also {
            val width = getDimensionPixelSize(R.dimen.dp_140)
            val height = getDimensionPixelSize(R.dimen.dp_130)
            // Setting the id to type.code is what lets the lookup at the start of attach find this
            // button later.
            it.id = type.code
            container.addView(
                it,
                FrameLayout.LayoutParams(width, height).apply {
                    marginEnd = getDimensionPixelSize(R.dimen.dp_30)
                    bottomMargin = getDimensionPixelSize(R.dimen.dp_300)
                    gravity = Gravity.BOTTOM or Gravity.END
                }
            )
        }
    }

    fun clearTask(pageView: ViewGroup) {
        setTask(null)
        pageView.getHost().entries().update(this)
    }

    fun showTask(pageView: ViewGroup, task: TaskEntity?) {
        setTask(task)
        pageView.getHost().entries().update(this)
    }

    /**
     * Only changes the held task; callers that need the container refreshed use showTask or
     * clearTask.
     */
    fun setTask(task: TaskEntity?) {
        holder.entity = task
    }

    companion object {

        fun create(): TaskFloatingEntryRenderer {
            return TaskFloatingEntryRenderer()
        }

    }

}
