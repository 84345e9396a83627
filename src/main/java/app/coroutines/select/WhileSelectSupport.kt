/*
 * Repeats a select until a clause yields false. Each pass builds a fresh WhileSelectBuilder on the
 * current context, registers the clauses and awaits.
 */
package app.coroutines.select

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    var isContinue: Boolean
    do {
        isContinue = WhileSelectBuilder<Boolean>(coroutineContext).apply {
            builder.invoke(this)
        }.awaitSelection()
    } while (isContinue)
}
