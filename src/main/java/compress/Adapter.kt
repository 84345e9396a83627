/*
 * Suspending conversion of one source type into another, or null.
 */
package compress

import image.source.Source

interface Adapter<T : Source<*>, out E : Source<*>> {
    suspend fun adapt(source: T): E?
}
