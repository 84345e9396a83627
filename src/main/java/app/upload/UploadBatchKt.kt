/*
 * Configures a builder with the block, builds it, then uploads.
 */
package app.upload

import image.source.Source

suspend fun <T : Source<*>> uploadAll(
    list: List<T>, block: UploadBuilder<T>.() -> Unit
) {
    UploadBuilder(list).apply(block).build().upload()
}
