/*
 * A cancellation handler that ignores its cause.
 */
package app.ext

internal object NoopErrorAction : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
