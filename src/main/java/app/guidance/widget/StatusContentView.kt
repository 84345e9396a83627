/*
 * Adds error and hide helpers for the empty-state view binding.evEmpty, inherited from
 * BaseStatusContentView; both need that binding to exist.
 */
package app.guidance.widget

import android.view.View
import app.guidance.GuidanceActionHandler
import app.cynelin.ObmetixSettingViewModel
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

class StatusContentView(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    router: GuidanceActionHandler?
) : BaseStatusContentView(activity, viewModel, functionPathCode, router) {

    /**
     * Without onRetry the error is shown as a plain status; with it, tapping the error action runs
     * onRetry.
     */
    fun showError(sequence: CharSequence?, onRetry: (() -> Unit)? = null) {
        if (onRetry == null) {
            binding.evEmpty.setErrorStatus(sequence)
        } else {
            binding.evEmpty.setErrorAction(sequence, View.OnClickListener {
                onRetry()
            })
        }
    }

    fun hideStatus() {
        binding.evEmpty.visibility = View.GONE
    }
}
