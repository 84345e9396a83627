package app.ext

/**
 * Calls inside app.ext resolve to this instead of kotlin.lazy. NONE mode takes no lock, so use it
 * from one thread only.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

/** A lazy value built on first read, from one thread. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/** A lazily built singleton instance, safe to read from any thread. */
fun <T> lazyInstance(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/** A lazy value built on first read without locking; read it from one thread only. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
