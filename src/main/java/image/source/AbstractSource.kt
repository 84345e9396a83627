/*
 * Derives keys for non-image sources: the returned function keeps the key's directory and appends
 * a random dashless UUID plus an extension, if one is given.
 */
package image.source

import java.util.UUID

abstract class AbstractSource<T>(override var source: T) : Source<T> {
    abstract val extension: String?

    override fun generate() = { key: String ->
        buildString {
            append(key.substringBeforeLast('/'))
            append("/${UUID.randomUUID().toString().replace("-","")}")
            extension?.let { ext ->
                if (ext.isNotEmpty()) {
                    append(".")
                    append(ext.substringAfterLast(".", ""))
                }
            }
        }
    }
}
