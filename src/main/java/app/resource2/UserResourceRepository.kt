/*
 * Fetches all user resources by enqueuing the API call and routing the caller's callback through
 * LocalCacheCallBack. The repository is exposed through the static instance property.
 */
package app.resource2

import app.base.usecase.BaseRepository
import app.ext.lazy
import app.session.LocalCacheCallBack
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.resource.model.UserResource

class UserResourceRepository : BaseRepository() {

    companion object {
        private val lazyInstance = lazy { UserResourceRepository() }

        @JvmStatic
        val instance: UserResourceRepository get() = lazyInstance.value
    }

    fun fetchResources(callback: DataCallback<List<UserResource>>) {
        // enqueue returns at once, and the result reaches the callback asynchronously.
        UserResourceApi.api.findAllResources().enqueue(LocalCacheCallBack(callback))
    }

}
