/*
 * Declares callbacks for an authorization's start, success status, error and finish.
 */
package app.authorize

interface AuthActivityCallback {
    fun onSuccess(status: String)
    fun onError(error: String)
    fun onStart()
    fun onFinish()
}
