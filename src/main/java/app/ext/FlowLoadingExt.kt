package app.ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.evrodor.common.widget.IphoneLoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Shows the loading dialog over [context] while this flow runs. It closes on the first value and
 * when the flow ends, fails or is cancelled. A context that is no activity shows nothing.
 */
fun <T> Flow<T>.withLoading(context: Context?): Flow<T> {
    val activity = context as? Activity ?: return this
    var dialog: IphoneLoadingDialog? = null
    val dismiss = {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
    return onStart {
        if (!activity.isFinishing) {
            dialog = IphoneLoadingDialog(activity).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }.onEach { dismiss() }.onCompletion { dismiss() }
}

/** Same as [withLoading] over the fragment's activity. */
fun <T> Flow<T>.withLoading(fragment: Fragment): Flow<T> = withLoading(fragment.activity)
