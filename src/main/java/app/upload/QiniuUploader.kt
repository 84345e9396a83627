/*
 * Registers token providers once and turns each kind of input (document URIs, bitmaps, file paths,
 * image URIs, plain strings) into a list of matching sources. The list and the caller's
 * configuration block then go to uploadAll. Every upload entry point except uploadUrls first calls
 * checkInitialized, so init must run before those calls.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import image.source.BitmapSource
import image.source.DocumentSource
import image.source.FilePathSource
import image.source.ImageUriSource
import image.source.TextSource
import upload.token.Token
import upload.token.TokenProvider
import upload.token.TokenProviderRegistry

object QiniuUploader {
    private var initialized = false
    /**
     * Only the first call registers providers. Any later call is ignored, even if it passes a
     * different list.
     */
    fun init(providers: List<TokenProvider>) {
        if (!initialized) {
            TokenProviderRegistry.register(providers)
            initialized = true
        }
    }

    /**
     * Throws UnsupportedOperationException until init has run once. After that it never throws.
     */
    @Throws(UnsupportedOperationException::class)
    fun checkInitialized() {
        if (!initialized) {
            throw UnsupportedOperationException("TokenProvider未初始化")
        }
    }

    /**
     * Forwards to the registry unchanged, and needs no prior init check.
     */
    suspend fun getActiveToken(
        clazz: Class<out TokenProvider>,
        params: Map<String, Any?>?
    ): Result<Token> = TokenProviderRegistry.getActiveToken(clazz, params)

    suspend fun uploadFiles(
        context: Context, list: List<Uri>,
        block: UploadBuilder<DocumentSource>.() -> Unit
    ) {
        checkInitialized()
        uploadAll(list.map { DocumentSource(context, it) }.toList(), block)
    }

    suspend fun uploadBitmaps(
        list: List<Bitmap>, block: UploadBuilder<BitmapSource>.() -> Unit
    ) {
        checkInitialized()
        uploadAll(list.map { BitmapSource(it) }, block)
    }

    suspend fun uploadPaths(
        list: List<String>, block: UploadBuilder<FilePathSource>.() -> Unit
    ) {
        checkInitialized()
        uploadAll(list.map { FilePathSource(it) }, block)
    }

    suspend fun uploadFileTasks(
        context: Context,
        list: List<Uri>, block: UploadBuilder<ImageUriSource>.() -> Unit
    ) {
        checkInitialized()
        uploadAll(list.map { ImageUriSource(context, it) }.toList(), block)
    }

    /**
     * This entry point does not call checkInitialized, so it runs even before init.
     */
    suspend fun uploadUrls(
        list: List<String>, block: UploadBuilder<TextSource>.() -> Unit
    ) {
        uploadAll(list.map { TextSource(it) }, block)
    }
}
