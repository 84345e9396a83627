package loader

/**
 * A source that can hand over its content, e.g. the bytes or the path to upload.
 */
interface DataSource<T> {
    fun load(): T
}
