/*
 * Boolean checks on any value, plus helpers that read or build a Maybe, which is either Absent or
 * a ValueHolder.
 */
package app.ext

val Any?.isTrue: Boolean
    get() = this == true

val Any?.isFalse: Boolean
    get() = this == false

/**
 * Only null or a Boolean false count here; 0 or an empty string do not.
 */
inline val Any?.isNullOrFalse: Boolean
    get() = this == null || this.isFalse

fun <T> Maybe<T>.getOrElse(block: () -> T): T {
    return when (this) {
        is Absent -> block()
        is ValueHolder<T> -> this.value
    }
}

fun <T> fromCondition(cond: Boolean, block: () -> T): Maybe<T> {
    return if (cond) Absent else ValueHolder(block())
}

fun <T> fromConditionLazy(cond: Boolean, block: () -> T): Maybe<T> {
    return if (cond.not()) Absent else ValueHolder(block())
}
