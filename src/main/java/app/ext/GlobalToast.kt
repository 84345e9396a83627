/*
 * Shows and cancels toasts from any thread, keeping one reusable Toast per thread. Each thread's
 * Toast lives in a ThreadLocal and is built on first use by obtainToast from the application
 * context. Calls from a thread without a looper are posted to the main handler, so the main
 * thread's Toast is the one used. Every show replaces the text and duration on that same instance
 * before showing it.
 */
package app.ext

import android.annotation.SuppressLint
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.evrodor.doctor.module.DoctorApp

object GlobalToast {

    /**
     * Each thread sees its own Toast, so a toast shown on one thread can only be cancelled from
     * that same thread, or from the main thread when it was posted there.
     */
    @JvmField
    val currentToast: ThreadLocal<Toast> = ThreadLocal()

    fun cancelToast() {
        val myLooper = Looper.myLooper()
        // A thread without a looper cannot handle a toast, so hand it to the main thread.
        if (myLooper != Looper.getMainLooper() && myLooper == null) {
            // obtainToast runs inside the posted block, so it acts on the main thread's Toast, not
            // this thread's.
            AppContext.mainHandler.post { obtainToast().cancel() }
            return
        }
        // If this thread has no Toast yet, one is created here only to be cancelled.
        obtainToast().cancel()
    }

    @SuppressLint("ShowToast")
    fun obtainToast() : Toast {
        // The Toast starts with empty text; showToastNow sets the real text before it is shown.
        var toast = currentToast.get()
        if (toast == null) {
            val applicationContext = DoctorApp.getInstance3().applicationContext
            toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT)
            currentToast.set(toast)
        }
        return toast
    }

    fun showShortResource(@StringRes resId: Int) {
        val text = DoctorApp.getInstance3().applicationContext.getString(resId)
        showShortText(text)
    }

    fun showShortText(text: CharSequence) {
        showToast(text,false)
    }

    fun showLongResource(@StringRes resId: Int) {
        val text = DoctorApp.getInstance3().applicationContext.getString(resId)
        showLongText(text)
    }

    fun showLongText(text: CharSequence) {
        showToast(text,true)
    }

    private fun showToast(text: CharSequence, isLong: Boolean) {
        val myLooper = Looper.myLooper()
        // A thread without a looper cannot show a toast, so hand it to the main thread.
        if (myLooper != Looper.getMainLooper() && myLooper == null) {
            AppContext.mainHandler.post {
                showToastNow(text,isLong)
            }
        } else {
            showToastNow(text, isLong)
        }
    }

    private fun showToastNow(text: CharSequence, isLong: Boolean) {
        // obtainToast returns the same instance on each of these three calls, because the first
        // call stores it in the ThreadLocal.
        obtainToast().setText(text)
        obtainToast().setDuration(if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        obtainToast().show()
    }
}
