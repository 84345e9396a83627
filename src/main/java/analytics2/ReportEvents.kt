/*
 * Each helper obtains an EventPacket bound to its receiver, runs the optional block with that
 * packet as receiver, then sends it.
 */
package analytics2

import android.content.Context
import android.view.View
import analytics.event.EventPacket

/**
 * Click and exposure reports: the block fills the packet before it is sent.
 */
fun View.reportClickEvent(eventName: String, block: (EventPacket.() -> Unit)? = null) {
    // The view becomes the packet's target here; the exposure report below uses obtainWithView
    // instead.
    val packet = EventPacket.obtainWithViewTarget(eventName, this)
    block?.invoke(packet)
    packet.send()
}

fun View.reportExposureEvent(eventName: String, block: (EventPacket.() -> Unit)? = null) {
    val packet = EventPacket.obtainWithView(eventName, this)
    block?.invoke(packet)
    packet.send()
}

/**
 * Shares its name with the View overload; Kotlin picks one by receiver type.
 */
fun Context.reportExposureEvent(eventName: String, block: (EventPacket.() -> Unit)? = null) {
    val packet = EventPacket.obtainWithContext(eventName, this)
    block?.invoke(packet)
    packet.send()
}
