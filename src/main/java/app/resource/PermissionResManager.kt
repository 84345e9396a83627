package app.resource

import app.resource2.UserResourceRepository
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.resource.model.UserResource

/**
 * The codes of the resources (features) the logged-in user may use, fetched by refresh. Until the
 * first reply arrives no code is granted.
 */
object PermissionResManager {

    @Volatile
    private var codes: Set<String> = emptySet()

    fun refresh() {
        UserResourceRepository.instance.fetchResources(object : DataCallback<List<UserResource>>() {
            override fun onSuccess(data: List<UserResource>?) {
                codes = data.orEmpty().map { it.code }.toSet()
            }

            override fun onError(code: String, errorMsg: String) {
                // The codes of the last successful reply stay in force.
            }
        })
    }

    fun hasPermission(code: String): Boolean = codes.contains(code)
}
