/*
 * Scope helpers. applyIf and runIf run a block on the receiver only when the condition holds and
 * return the receiver either way. applyTo runs a block on a value and returns that value. An infix
 * function extends a Pair to a Triple, and ifNotNull runs a block only on a non-null receiver.
 */
package app.ext

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {

    // Tells the compiler the block runs in place, at most once.
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    if (condition) {
        this.block()
    }
    return this
}

@OptIn(ExperimentalContracts::class)
inline fun <T> T.runIf(condition: Boolean, block: T.() -> Unit): T {

    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    if (condition) {
        this.block()
    }
    return this
}

infix fun <A, B, C> Pair<A, B>.toTriple(third: C) = Triple(first, second, third)

inline fun <T : Any> T?.ifNotNull(block: T.() -> Unit) {
    this?.let(block)
}

/**
 * Act as `also` function of Kotlin
 */
@OptIn(ExperimentalContracts::class)
inline fun <T : Any> applyTo(receiver: T, block: (T) -> Unit): T {

    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    block(receiver)
    return receiver
}
