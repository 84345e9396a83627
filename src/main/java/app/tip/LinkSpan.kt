/*
 * Clickable span that records the tap, then opens its text through PageRouter. It is drawn without
 * underline, at the dp_28 size, in the theme summary color.
 */
package app.tip

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import tracking.ClickTracker
import tracking.TrackClick
import app.ext.getColor
import app.media.PageRouter
import com.evrodor.doctor.R
import dm.ScreenUtil

/**
 * 链接span
 */
class LinkSpan(val context: Context?, val text: String?) : ClickableSpan() {
    @TrackClick
    override fun onClick(widget: View) {
        // Tracking runs before navigation, so the click is recorded even if opening the URL leaves
        // the screen.
        ClickTracker.trackViewOnClick(widget)
        PageRouter.openUrl(context, text)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call sets the default link styling first, and the lines below then override
        // it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.textSize = ScreenUtil.getDimension(R.dimen.dp_28)
        ds.color = getColor(R.color.theme_text_summary_color)
    }
}
