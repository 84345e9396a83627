/*
 * Generic contract that resolves an ApiServiceProvider into a nullable result, with a shared EMPTY
 * instance.
 */
package app.resolver

import app.collections.empty
import app.provider.ApiServiceProvider

interface Resolver<T> {
    fun resolve(target: ApiServiceProvider): T?
    
    companion object {
        val EMPTY: Resolver<Nothing> = EmptyResolver<Nothing>(empty())
    }
}
