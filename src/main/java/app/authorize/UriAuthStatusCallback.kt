/*
 * Declares a single callback that delivers a URL's authorization status.
 */
package app.authorize

import com.evrodor.doctor.module.base.service.authorize.model.UriAuthStatus

interface UriAuthStatusCallback {
    fun onStatusResult(status: UriAuthStatus)
}
