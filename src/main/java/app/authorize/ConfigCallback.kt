/*
 * Receives the outcome of a config load, either failure or the loaded items.
 */
package app.authorize

import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem

interface ConfigCallback {
    fun onFailure()
    fun onLoaded(authConfigItems: List<AuthConfigItem>)
}
