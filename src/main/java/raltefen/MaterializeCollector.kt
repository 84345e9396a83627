/*
 * Wraps each upstream value in i_2.c_2 before passing it on, turning a flow of T into a flow of
 * i_2.
 */
package raltefen

import kotlinx.coroutines.flow.FlowCollector
import raltefen.i_2

internal class MaterializeCollector<T>(private val collector: FlowCollector<i_2<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(i_2.c_2(value))
    }
}
