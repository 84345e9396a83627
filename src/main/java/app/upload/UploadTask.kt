package app.upload

import android.net.Uri
import com.evrodor.common.util.LogUtils
import image.source.Source2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pi.c_2
import pi.n_2
import pi.o_2
import pi.r_2
import pi.y_2
import pi.z_2
import upload.source.BytesSource
import upload.source.ContextSource
import upload.token.Token
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class UploadTask(
    private val source: Source2<*>, private val token: Token,
    private val prefixKey: String, private val listener: r_2?,
) {
    /**
     * A single client is shared by every task and created once with the class.
     */
    companion object {
        @JvmStatic
        private val client = y_2(
            c_2.b_2()
                .B(c_2.r)
                .F(true)
                .u(3)
                .s()
        )
    }

    /**
     * 上传结果Key
     */
    suspend fun upload(): String = withContext(Dispatchers.IO) {
        // The generated value is called with prefixKey and must return a String. Anything else
        // makes the cast throw ClassCastException.
        val data0 = source.generate()
        val data = data0.invoke(prefixKey) as String
        suspendCoroutine { continuation ->
            val options = z_2(
                null, null, false,
                object : r_2 {
                    // Progress is forwarded only when a listener was passed. A null listener drops
                    // it.
                    override fun b(uploadKey: String?, progress: Double) {
                        listener?.b(uploadKey, progress)
                    }

                },
                object : n_2 {
                    override fun isCancelled(): Boolean {
                        return false
                    }
                }
            )
            // When info.q() is true, resumes with the response's "key" field, or an empty string
            // if the response is null. Otherwise it resumes with the failure exception. The log
            // line runs in both cases, after resuming.
            val completionHandler = o_2 { _, info, response ->
                if (info.q()) {
                    continuation.resume(response?.optString("key") ?: "")
                } else {
                    continuation.resumeWithException(Exception("上传失败"))
                }
                LogUtils.logLong("QiNiu", "info: ${info.k}")
            }
            // Only BytesSource supplies data here. Any other source yields null and falls to the
            // failure branch.
            when (val data2 = (source as? BytesSource)?.data()) {
                is ByteArray -> client.h(
                    data2,
                    data,
                    token.value,
                    completionHandler,
                    options
                )

                is String -> client.g(
                    data2, data, token.value,
                    completionHandler, options
                )

                is Uri -> {
                    // A Uri is read through the application context's ContentResolver, so the
                    // source must also be a ContextSource. Otherwise the task fails without
                    // calling the client.
                    if (source is ContextSource) {
                        client.d(
                            data2, source.context.applicationContext.contentResolver,
                            data, token.value,
                            completionHandler, options
                        )
                    } else {
                        continuation.resumeWithException(Exception("上传失败"))
                    }
                }

                else -> {
                    continuation.resumeWithException(Exception("上传失败"))
                }
            }
        }
    }
}
