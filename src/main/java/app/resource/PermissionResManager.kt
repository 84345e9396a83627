package app.resource

import app.resource2.UserResourceRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.resource.model.UserResource

/**
 * Feature permissions of the signed-in user: the resource codes that user/resource/findAll
 * returns. refresh() reloads them; hasPermission() tells whether a code is among them.
 */
object PermissionResManager {

    @Volatile
    private var codes: Set<String> = emptySet()

    fun refresh() {
        UserResourceRepository.instance.fetchResources(object : DataCallback<List<UserResource>>() {
            override fun onSuccess(t: List<UserResource>?) {
                codes = t.orEmpty().map { it.code }.toSet()
            }

            override fun onError(code: String, message: String) {
            }
        })
    }

    fun hasPermission(code: String): Boolean = code in codes
}
