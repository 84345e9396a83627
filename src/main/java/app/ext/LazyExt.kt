package app.ext

/**
 * Calls inside app.ext resolve to this instead of kotlin.lazy. NONE mode takes no lock, so use it
 * from one thread only.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
