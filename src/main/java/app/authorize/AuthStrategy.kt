/*
 * Lets callers define how unauthorized outcomes and loading are shown.
 */
package app.authorize

abstract class AuthStrategy {
    abstract fun onNotAuthorized()
    abstract fun showLoading()
    abstract fun hideLoading()
}
