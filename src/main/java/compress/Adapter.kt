package compress

import image.source.Source2

/**
 * Converts one source kind into another; null means no result.
 */
interface Adapter<T : Source2<*>, out E : Source2<*>> {
    suspend fun adapt(source: T): E?
}
