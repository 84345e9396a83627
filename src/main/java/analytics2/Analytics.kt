/*
 * Each helper obtains an EventPacket for a named event, lets the optional block configure it, then
 * sends it. The helpers differ only in the factory used, which binds the packet to no target, a
 * Context, a Fragment, a View or the app context. The block runs before send, so anything it sets
 * goes out with the packet. A null block sends the packet as obtained.
 */
package analytics2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import analytics.event.EventPacket
import analysis.AnalysisPacket

/**
 * 提供分析事件，请求上报的简便方式
 */

/**
 * 分析一个事件
 * 事件的目标是plain不带任何目标对象
 * @param eventName 事件名称
 */
fun trackEvent(eventName:String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    // No receiver here, so the packet carries only the event name plus whatever the block adds.
    val packet=EventPacket.obtainPlain(eventName)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 上下文事件
 */
fun Context.trackContextEvent(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    val packet=EventPacket.obtainWithContext(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 碎片事件
 */
fun Fragment.trackFragmentEvent(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    val packet=EventPacket.obtainWithFragment(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 视图事件
 */
fun View.trackViewEvent(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    val packet=EventPacket.obtainWithView(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 应用事件
 */
fun Context.trackAppEvent(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    // Unlike trackContextEvent, this goes through obtainWithAppContext, although both take the
    // same Context receiver.
    val packet=EventPacket.obtainWithAppContext(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 屏幕事件
 */
fun Fragment.trackScreenEvent(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    // Uses obtainWithFragmentTarget, whereas trackFragmentEvent uses obtainWithFragment for the
    // same receiver type.
    val packet=EventPacket.obtainWithFragmentTarget(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 视图点击事件
 */
fun View.trackViewClick(eventName: String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    // Uses obtainWithViewTarget, whereas trackViewEvent uses obtainWithView.
    val packet=EventPacket.obtainWithViewTarget(eventName,this)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}

/**
 * 普通数据
 */
fun View.trackViewDefault(eventName:String,block:((AnalysisPacket<AnalysisPacket<*>>) -> Unit)? = null){
    // obtainPlain takes no View, so the receiver is not passed on and the result matches
    // trackEvent.
    val packet=EventPacket.obtainPlain(eventName)
    block?.invoke(packet as AnalysisPacket<AnalysisPacket<*>>)
    packet.send()
}
