package app.ext

import app.session.UserSession
import com.evrodor.doctor.module.base.service.user.model.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reloads the signed-in user from the server (the session stores it and posts its refresh event);
 * [onLoaded] gets the fresh user and the flow emits it once. A failed reload ends the flow with its error.
 */
fun userInfoFlow(onLoaded: (UserModel?) -> Unit): Flow<UserModel?> =
    requestFlowResult<UserModel> { UserSession.getInstance().refreshUser(it) }
        .map { result -> result.getOrThrow().also(onLoaded) }
