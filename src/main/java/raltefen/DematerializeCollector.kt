/*
 * Forwards i_2 values to a downstream FlowCollector: the i_2.a_2.a instance ends collection by
 * throwing c_2 tagged with owner, a b_2 throws the Throwable from d(), a c_2 emits d(), and any
 * other value is dropped.
 */
package raltefen

import kotlinx.coroutines.flow.FlowCollector
import raltefen.i_2
import xf.c_2

internal class DematerializeCollector<T>(
    private val owner: Any,
    private val collector: FlowCollector<T>
) : FlowCollector<i_2<out T>> {
    override suspend fun emit(value: i_2<out T>) {
        emitNotification(value)
    }

    suspend fun emitNotification(value: i_2<out T>) {
        when {
            value == i_2.a_2.a -> {
                throw c_2(owner)
            }
            value is i_2.b_2 -> {
                throw value.d()
            }
            value is i_2.c_2 -> {
                collector.emit(value.d())
            }
        }
    }
}
