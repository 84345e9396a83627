package app.guidance.widget

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import app.guidance.GuidanceActionHandler
import app.cynelin.ObmetixSettingViewModel
import com.evrodor.common.util.StatusBarUtil
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

/**
 * Subclasses build their UI in inflate(); members that depend on the inflated views must not run
 * before it.
 */
abstract class ContentView(
    val activity: BaseActivity,
    val viewModel: ObmetixSettingViewModel,
    val functionPathCode: FunctionPathCode,
    val router: GuidanceActionHandler?
) {
    abstract fun inflate(container: FrameLayout)

    open fun onConfigurationChanged(newConfig: Configuration) {
    }

    // Sets the view's height to the status bar height
    fun View.matchScreenHeight() {
        layoutParams.height = StatusBarUtil.getStatusBarHeight()
        // Changing layoutParams in place does not trigger a relayout, so one is requested; the
        // view must already have layoutParams.
        requestLayout()
    }
}
