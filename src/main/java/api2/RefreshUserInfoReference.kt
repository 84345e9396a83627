package api2

import kotlinx.coroutines.flow.Flow

/**
 * Suspend-adapted reference to [BindZjsRepository.refreshUserInfo].
 */
class RefreshUserInfoReference(val receiver: BindZjsRepository)  {

    suspend fun refreshUserInfo(result: Result<Void>): Flow<Result<Void>> =
        receiver.refreshUserInfo(result)

    /**
     * Lets this object be called like a function, forwarding the result to refreshUserInfo.
     */
    suspend operator fun invoke(result: Result<Void>): Flow<Result<Void>> = refreshUserInfo(result = result)
}
