/*
 * Null-tolerant collection helpers that run a block only when the receiver is non-null and
 * non-empty, plus small null-safe size and removal utilities.
 */
package app.ext

fun <T> Collection<T>?.isNotNullOrEmpty() = !isNullOrEmpty()

inline fun <T, R : Collection<T>> R?.ifNotEmptyDo(block: (R) -> Unit) {
    // A null receiver makes the safe call yield null, which is not equal to true, so the block is
    // skipped.
    if (this?.isNotNullOrEmpty() == true) {
        block(this)
    }
}

inline fun <T, R : Collection<T>> R?.ifNotEmptyApply(block: (R) -> Unit): R? {
    if (this?.isNotNullOrEmpty() == true) {
        block(this)
    }
    return this
}

/**
 * Non-empty input returns the block's result, while null or empty input is returned as it is.
 */
inline fun <T, R : Collection<out T>> R?.ifNotEmptyTransform(block: (R) -> R): R? {
    if (this?.isNotNullOrEmpty() == true) {
        return block(this)
    }
    return this
}

inline fun <T, R : Collection<out T>> R?.ifNotEmptyRun(block: (R) -> R): R? {
    if (this?.isNotNullOrEmpty() == true) {
        return block(this)
    }
    return this
}

inline fun <T> Iterable<T>.forEachToList(action: (T) -> Unit): List<T> = forEach(action).let { this.toList() }

fun <T> MutableCollection<T>?.removeIfContains(value: T): Boolean {
    return if (this != null) {
        if (contains(value)) {
            remove(value)
        } else {
            false
        }
    } else {
        false
    }
}

fun <T> Collection<T>?.sizeOrDefault(default: Int): Int {
    return this?.size ?: default
}
