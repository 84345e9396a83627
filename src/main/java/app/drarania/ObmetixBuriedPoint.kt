/*
 * Reports analytics for the home-page shortcut items. Exposure registers one view event per item
 * on the given view, while a click sends one plain event at once. Both carry the item type and the
 * ruleId query parameter taken from the item url.
 */
@file:JvmName("ObmetixBuriedPoint")

package app.drarania

import analytics.event.EventPacket
import analytics2.trackViewEvent
import android.view.View
import com.evrodor.doctor.module.cynelin.ui.widget.PeasView
import link.router.UrlUtils

// 金刚区曝光
fun trackPeasExposure(view: View, peasList: List<PeasView.Peas>) {
    peasList.forEach { peas ->
        view.trackViewEvent("home_ball_s") {
            it.type(peas.type)
            it.put("ruleId", UrlUtils.parseUri(peas.url).getQueryParameter("ruleId"))
        }
    }
}

// 金刚区点击
fun trackPeasClick(peas: PeasView.Peas) {
    EventPacket.obtainPlain("home_ball_c")
        .type(peas.type)
        .put("ruleId", UrlUtils.parseUri(peas.url).getQueryParameter("ruleId"))
        .send()
}
