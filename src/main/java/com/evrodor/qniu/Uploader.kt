/*
 * Uploads a list of image sources concurrently with one fetched upload token and reports the
 * resulting URLs and overall progress through callbacks. upload() first obtains the token, then
 * performUpload starts one async child per source; each child either keeps the source's own URI or
 * adapts the source and runs an UploadTask, writing the URL at the source's index. Per-file
 * progress lives in progressFlow, which is updated under a mutex, and the mean across files is
 * pushed to progressListener. When a lifecycle owner is given, its destruction cancels the
 * outstanding jobs.
 */
package com.evrodor.qniu

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import auth.UploadToken
import client.UploadClient
import com.evrodor.common.util.LogUtils
import compress.Adapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import image.source.Source
import app.upload.UploadTask

class Uploader<T : Source<*>> constructor(
    private val sources: List<T>,
    private val keyPrefix: String?,
    private val tokenMethod: suspend () -> Result<UploadToken>,
    private val fileFilter: Adapter<T, *>?,
    private val lifecycleOwner: LifecycleOwner?,
    private val allMustSucceed: Boolean,
    private val client: UploadClient?,
    private val progressListener: ((Float) -> Unit)?,
    private var successCallback: ((String, List<String>) -> Unit)?,
    private var errorCallback: ((Throwable) -> Unit)?,
    private var startCallback: (() -> Unit)?,
    private var finishCallback: (() -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Holds one slot per source in input order, so URLs line up with sources whatever order the
     * uploads finish in. Each slot starts as the empty Uri string and keeps that value if its job
     * never writes one.
     */
    private val urlsFlow = MutableStateFlow<List<String>>(List(sources.size) { Uri.EMPTY.toString() })

    /**
     * Jobs are added here on every performUpload call and are removed only by cancelJobs, so the
     * later cancelled-job count covers the whole list.
     */
    private val jobs = mutableListOf<Job>()

    private val fileCount = sources.size

    /**
     * Serializes the read-modify-write of progressFlow, so that concurrent progress reports from
     * different files do not overwrite each other.
     */
    private val mutex = Mutex()
    private val progressFlow =
        MutableStateFlow<List<Float>>(List(sources.size) { 0f })

    init {
        // Registering as an observer is what lets onDestroy cancel uploads that are still running.
        // Without an owner, the jobs run to completion.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelJobs()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun cancelJobs() {
        jobs.filter { it.isActive }.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    private suspend fun performUpload(token: UploadToken): Result<List<String>> =
        coroutineScope {
            startCallback?.invoke()
            val resultJobs = buildList {
                sources.forEachIndexed { index, s ->
                    val job = async {
                        // A source that the client refuses is treated as finished. Its original
                        // URI is stored as the URL and its progress is set to full, and nothing is
                        // uploaded.
                        if (client != null && !client.accept(s)) {
                            // skip upload
                            urlsFlow.update {
                                it.toMutableList().apply {
                                    this[index] = s.source.toString()
                                }
                            }
                            updateFileProgress(index, 1f)
                            return@async
                        }
                        val img = fileFilter?.adapt(s) ?: s

                        // The token's prefix wins when it is non-empty; otherwise keyPrefix is
                        // used, and an empty string if that is null. For example, a token prefix
                        // of "" with keyPrefix "avatars/" gives "avatars/".
                        val prefix = token.prefix.takeIf { !it.isNullOrEmpty() } ?: keyPrefix ?: ""

                        val task = UploadTask(img, token, prefix) { k, p ->
                            launch { updateFileProgress(index, p.toFloat()) }
                        }
                        val url = task.upload()

                        // Marks the file as complete even when the task's last progress report
                        // stayed below 1.
                        if (progressFlow.value[index] < 1f) {
                            updateFileProgress(index, 1f)
                        }

                        urlsFlow.update {
                            it.toMutableList().apply {
                                this[index] = url
                            }
                        }
                    }
                    jobs.add(job)
                    add(job)
                }
            }
            try {
                // With allMustSucceed, awaitAll throws on the first failing job, and the catch
                // below cancels the rest. Otherwise each await's exception is caught on its own.
                if (allMustSucceed) {
                    resultJobs.awaitAll()
                } else {
                    resultJobs.forEach {
                        runCatching { it.await() }
                    }
                }
                // Job.isCancelled is also true for jobs that ended with an exception, so failed
                // uploads are counted here too.
                val cancelledJobSize = jobs.count { it.isCancelled }
                // With allMustSucceed, any single cancelled job is a failure. Otherwise failure
                // means every job was cancelled.
                val isFailure = if (allMustSucceed) {
                    cancelledJobSize > 0
                } else {
                    cancelledJobSize == jobs.size
                }
                if (isFailure) {
                    finishCallback?.invoke()
                    return@coroutineScope Result.failure(RuntimeException("上传失败"))
                }
                finishCallback?.invoke()
                Result.success(urlsFlow.value)
            } catch (ex: Exception) {
                jobs.filter { it.isActive }.forEach { it.cancel() }
                finishCallback?.invoke()
                Result.failure(ex)
            }
        }

    private suspend fun updateFileProgress(index: Int, progress: Float) =
        mutex.withLock {
            val newMap = progressFlow.value.toMutableList().apply {
                // A file's progress never goes down, and every report is clamped to the range 0 to
                // 1. If the stored value is 0.6, a report of 0.4 leaves 0.6, and a report of 1.3
                // stores 1.0.
                this[index] = maxOf(this[index], progress.coerceIn(0f, 1f))
            }

            progressFlow.value = newMap

            // The total is the mean over all files. With two files at 1.0 and 0.5, the total is
            // 0.75.
            val totalProgress = newMap.sum() / fileCount
            LogUtils.logLong("QiNiu", "update upload progress ：$totalProgress")
            progressListener?.invoke(totalProgress)
        }

    /**
     * If fetching the token fails, the error goes to errorCallback and startCallback is never
     * invoked. On success, successCallback receives token.key and the URLs in source order.
     */
    suspend fun upload() {
        tokenMethod().fold(onSuccess = { token ->
            performUpload(token).fold(onSuccess = { successCallback?.invoke(token.key, it) },
                onFailure = { errorCallback?.invoke(it) })
        }, onFailure = { errorCallback?.invoke(it) })
    }
}
