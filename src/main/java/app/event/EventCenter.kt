/*
 * Decides for each object whether and when to register it with the default EventBus. Objects whose
 * class chain declares no @Subscribe method are skipped, because EventBus.register rejects them.
 * Plain objects are registered at once. A LifecycleOwner instead gets an observer that registers
 * it on ON_CREATE and unregisters it on ON_DESTROY.
 */
package app.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers a page with EventBus when its class declares @Subscribe methods. A page that is a
 * LifecycleOwner is registered once its onCreate has returned, unless it registered itself there,
 * and is unregistered when destroyed.
 */
class EventCenter private constructor(private val bus: EventBus) {

    fun register(subscriber: Any) {
        if (!hasSubscriberMethods(subscriber.javaClass)) {
            return
        }
        if (subscriber !is LifecycleOwner) {
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
            return
        }
        subscriber.lifecycle.addObserver(object : LifecycleEventObserver {
            private var registeredHere = false

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // LifecycleRegistry replays ON_CREATE to an observer added later, so this also
                // runs for an owner that is already created. A page that registered itself is left
                // to unregister itself.
                if (event == Lifecycle.Event.ON_CREATE && !bus.isRegistered(subscriber)) {
                    bus.register(subscriber)
                    registeredHere = true
                } else if (event == Lifecycle.Event.ON_DESTROY && registeredHere) {
                    bus.unregister(subscriber)
                }
            }
        })
    }

    private fun hasSubscriberMethods(type: Class<*>): Boolean {
        var c: Class<*>? = type
        // The walk stops at the first class whose name starts with "android", which also covers
        // androidx. Only the app's own classes and Object are scanned.
        while (c != null && !c.name.startsWith("android")) {
            if (c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
                return true
            }
            c = c.superclass
        }
        return false
    }

    companion object {
        @JvmStatic
        val instance: EventCenter by lazy { EventCenter(EventBus.getDefault()) }
    }
}
