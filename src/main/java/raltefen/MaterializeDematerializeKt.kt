package raltefen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import raltefen.i_2
import xf.a
import xf.c_2

/*
 * Turns a flow of events back into the values they carry: a value event is emitted,
 * an error event is rethrown and a complete event ends the flow.
 */
fun <T> Flow<i_2<out T>>.dematerialize(): Flow<T> {
    return flow {
        // Marks the abort exceptions thrown by this collection
        val owner = Any()
        // A complete event ends collection by throwing c_2 carrying owner, which is caught here
        // and passed to a along with owner.
        try {
            collect(DematerializeCollector(owner, this))
        } catch (e: c_2) {
            a(e, owner)
        }
    }
}

/*
 * Wraps every value in an event, followed by a complete event when the source finishes
 * normally or an error event when it fails.
 */
fun <T> Flow<T>.materialize(): Flow<i_2<T>> {
    return object : Flow<i_2<T>> {
        override suspend fun collect(collector: FlowCollector<i_2<T>>) {
            this@materialize.collect(MaterializeCollector(collector))
        }
    }.onCompletion { cause ->
        if (cause == null) {
            // Only on normal completion. On failure the catch below emits an error event instead,
            // so exactly one terminal event follows the values.
            emit(i_2.a_2.a)
        }
    }.catch {
        // This sits after onCompletion, so an upstream failure becomes an error event instead of
        // propagating.
        emit(i_2.b_2(it))
    }
}
