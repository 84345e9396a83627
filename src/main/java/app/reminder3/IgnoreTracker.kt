/*
 * Reports the single exposure event remindlist_ignore_s through the given Context, with no extra
 * fields.
 */
package app.reminder3

import android.content.Context
import analytics2.reportExposureEvent

/**
 * 待判活动忽略上报
 */
object IgnoreTracker {

    @JvmStatic
    fun trackIgnore(
        context: Context
    ) {
        context.reportExposureEvent("remindlist_ignore_s")
    }

}
