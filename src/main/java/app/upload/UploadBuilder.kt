/*
 * Collects upload settings for a fixed list of sources through chainable setters, each returning
 * the same builder. build passes every setting to the Uploader constructor. Unset settings reach
 * Uploader as null, except enabled, which becomes false.
 */
package app.upload

import androidx.lifecycle.LifecycleOwner
import com.evrodor.qniu.Uploader
import compress.Adapter
import image.source.Source
import upload.source.UploadStorage
import upload.token.Token
import upload.token.TokenProvider
import upload.token.TokenProviderRegistry

class UploadBuilder<T : Source<*>>(
    private val sources: List<T>,
) {
    private var key: String? = null
    /**
     * build reads this lateinit property, so setTokenProvider must be called first. Otherwise
     * build throws UninitializedPropertyAccessException.
     */
    private lateinit var token: suspend () -> Result<Token>
    private var converter: Adapter<T, *>? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Null means never set. build maps null to false.
     */
    private var enabled: Boolean? = null
    private var storage: UploadStorage? = null
    private var progressListener: ((Float) -> Unit)? = null
    private var completeListener: ((String, List<String>) -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var finishListener: (() -> Unit)? = null

    fun setConverter(converter: Adapter<T, *>?): UploadBuilder<T> = apply {
        this.converter = converter
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): UploadBuilder<T> = apply {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setKey(key: String?): UploadBuilder<T> = apply {
        this.key = key
    }

    fun setTokenProvider(token: suspend () -> Result<Token>): UploadBuilder<T> = apply {
        this.token = token
    }

    fun setEnabled(enabled: Boolean): UploadBuilder<T> = apply {
        this.enabled = enabled
    }

    fun setStorage(storage: UploadStorage?): UploadBuilder<T> = apply {
        this.storage = storage
    }

    fun setProgressListener(listener: ((Float) -> Unit)?): UploadBuilder<T> = apply {
        progressListener = listener
    }

    fun setCompleteListener(listener: ((String, List<String>) -> Unit)?): UploadBuilder<T> = apply {
        completeListener = listener
    }

    fun setErrorListener(listener: ((Throwable) -> Unit)?): UploadBuilder<T> = apply {
        errorListener = listener
    }

    fun setCancelListener(listener: (() -> Unit)?): UploadBuilder<T> = apply {
        cancelListener = listener
    }

    fun setFinishListener(listener: (() -> Unit)?): UploadBuilder<T> = apply {
        finishListener = listener
    }

    /**
     * Setters may run in any order, and a repeated call keeps the last value. build passes the
     * values held at that moment, so setter calls made afterwards do not reach the Uploader
     * already built.
     */
    fun build() = Uploader(
        sources, key, token, converter, lifecycleOwner,
        enabled ?: false, storage,
        progressListener, completeListener, errorListener,
        cancelListener, finishListener
    )

    /**
     * Lets the configuration block fetch a token itself, for example setTokenProvider {
     * getToken(SomeProvider::class.java, null) }. It does not check that QiniuUploader.init has
     * run.
     */
    suspend fun getToken(
        clazz: Class<out TokenProvider>,
        params: Map<String, Any?>?
    ): Result<Token> = TokenProviderRegistry.getActiveToken(clazz, params)
}
