package app.ext

/**
 * No-op lambda helper.
 */
internal object NoopAction : () -> Unit {
    /**
     * Serves as the awaitClose block, where there is nothing to unregister.
     */
    override fun invoke() {}
}
