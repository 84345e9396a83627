/*
 * Holds at most one renderer per FloatingEntryType and publishes the visible one with the highest
 * priority through a StateFlow. Every update, remove or clear recomputes that winner under a lock.
 * The flow therefore changes only when the chosen instance changes, or becomes null when none can
 * show.
 */
package app.floating2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

class FloatingEntryCoordinatorImpl  : FloatingEntryCoordinator {

    /**
     * Last published renderer; compared with each recomputed winner to skip repeated emissions.
     */
    @Volatile
    private var activeRenderer: FloatingEntryRenderer? = null
    private val renderers = ConcurrentHashMap<FloatingEntryType, FloatingEntryRenderer>()

    private val state = MutableStateFlow<FloatingEntryRenderer?>(null)

    override val current: StateFlow<FloatingEntryRenderer?> get() = state

    override fun remove(type: FloatingEntryType) {
        renderers.remove(type)
        updateActive()
    }

    override fun update(renderer: FloatingEntryRenderer) {
        renderers[renderer.type] = renderer
        updateActive()
    }

    fun clear() {
        renderers.clear()
        updateActive()
    }

    /**
     * canShow is asked again on every recompute, e.g. visible renderers of priority 100 and 300
     * yield the 300 one; ties go to the first maximum in the map's iteration order.
     */
    private  fun current(): FloatingEntryRenderer? {
        renderers.values.filter {
            it.canShow()
        }.maxByOrNull {
            it.priority
        }.let {
            return it
        }
    }

    @Synchronized
    private  fun updateActive() {
        val newRenderer = current()
        if (newRenderer == null && activeRenderer != null) {
            activeRenderer = null
            state.value = null
        } else if (newRenderer != null) {
            // The instance is compared, so a replacement of the active type is republished.
            if (activeRenderer !== newRenderer) {
                activeRenderer = newRenderer
                state.value = newRenderer
            }
        }

    }
}
