/*
 * Pairs a wrapped value with a factory that derives a new key from an existing one.
 */
package image.source

interface Source<T> {
    fun generate(): (String) -> String

    val source: T
}
