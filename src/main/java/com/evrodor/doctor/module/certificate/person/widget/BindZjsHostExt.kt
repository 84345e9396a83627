package com.evrodor.doctor.module.certificate.person.widget

import android.os.Handler
import android.os.Looper
import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity

/**
 * The host calls BindZjsManager makes on the fragment or activity it runs in: delayed work on the
 * main thread and ending the host page's wait (its loading) once the auth round trip is over, as
 * the activity host does with initData().
 */
private val hostHandler = Handler(Looper.getMainLooper())

fun StatisticsFragment.finishHost() {
    hideLoading()
}

fun StatisticsFragment.postRunnableDelayed(runnable: Runnable, delayMillis: Long) {
    hostHandler.postDelayed(runnable, delayMillis)
}

fun StatisticsFragment.removeRunnable(runnable: Runnable) {
    hostHandler.removeCallbacks(runnable)
}

fun BaseActivity.postRunnableDelayed(runnable: Runnable, delayMillis: Long) {
    hostHandler.postDelayed(runnable, delayMillis)
}

fun BaseActivity.removeRunnable(runnable: Runnable) {
    hostHandler.removeCallbacks(runnable)
}
