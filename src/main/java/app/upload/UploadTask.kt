/*
 * Uploads one source through the Qiniu storage SDK and returns the key reported on success. upload
 * moves to the IO dispatcher and derives the upload key from prefixKey. It then wraps the
 * callback-based UploadManager.put in suspendCoroutine, so the coroutine waits until the
 * completion handler or a failing branch resumes it. The payload type returned by the source picks
 * which put overload runs.
 */
package app.upload

import android.net.Uri
import com.evrodor.common.util.LogUtils
import image.source.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import upload.source.BytesSource
import upload.source.ContextSource
import upload.token.Token
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A null listener means progress updates are dropped.
 */
internal class UploadTask(
    private val source: Source<*>, private val token: Token,
    private val prefixKey: String, private val listener: UpProgressHandler?,
) {
    /**
     * One UploadManager is shared by every UploadTask. It is configured for resumable upload
     * version 2 over HTTPS with at most three retries.
     */
    companion object {
        @JvmStatic
        private val client = UploadManager(
            Configuration.Builder()
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .useHttps(true)
                .retryMax(3)
                .build()
        )
    }

    /**
     * 上传结果Key
     */
    suspend fun upload(): String = withContext(Dispatchers.IO) {
        // generate returns a function. Applying it to prefixKey gives the object key passed to
        // put. A non-String result makes the cast throw ClassCastException before any upload
        // starts.
        val data0 = source.generate()
        val data = data0.invoke(prefixKey) as String
        // Each branch below either resumes the continuation itself or hands it to the completion
        // handler. suspendCoroutine does not react to coroutine cancellation, so the wait lasts
        // until one of them resumes.
        suspendCoroutine { continuation ->
            val options = UploadOptions(
                null, null, false,
                object : UpProgressHandler {
                    // Passes each SDK progress callback straight to the optional listener, along
                    // with the key.
                    override fun progress(uploadKey: String?, progress: Double) {
                        listener?.progress(uploadKey, progress)
                    }

                },
                object : UpCancellationSignal {
                    // Always returns false, so the SDK is never asked to cancel this upload.
                    override fun isCancelled(): Boolean {
                        return false
                    }
                }
            )
            // When info.isOK() is true, resumes with the response's "key" field, or an empty string
            // if the response is null. Otherwise it resumes with the failure exception. The log
            // line runs in both cases, after resuming.
            val completionHandler = UpCompletionHandler { _, info, response ->
                if (info.isOK()) {
                    continuation.resume(response?.optString("key") ?: "")
                } else {
                    continuation.resumeWithException(Exception("上传失败"))
                }
                LogUtils.logLong("QiNiu", "info: ${info.error}")
            }
            // Only a BytesSource supplies data, and the runtime type of that data chooses the
            // overload. Any other source yields null, which falls to the else branch.
            when (val data2 = (source as? BytesSource)?.data()) {
                is ByteArray -> client.put(
                    data2,
                    data,
                    token.value,
                    completionHandler,
                    options
                )

                is String -> client.put(
                    data2, data, token.value,
                    completionHandler, options
                )

                is Uri -> {
                    // A Uri upload needs a ContentResolver, which comes from the application
                    // context of a ContextSource. A Uri from any other source fails immediately.
                    if (source is ContextSource) {
                        client.put(
                            data2, source.context.applicationContext.contentResolver,
                            data, token.value,
                            completionHandler, options
                        )
                    } else {
                        continuation.resumeWithException(Exception("上传失败"))
                    }
                }

                else -> {
                    // Null and any unhandled payload type fail with the same message as a rejected
                    // upload.
                    continuation.resumeWithException(Exception("上传失败"))
                }
            }
        }
    }
}
