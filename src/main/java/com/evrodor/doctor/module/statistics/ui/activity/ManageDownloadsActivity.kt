/*
 * Shows a list of downloadable files, lets the user fetch each one and opens finished ones in
 * another app. Tapping download asks StatisticsExportViewModel for a URL, and the result starts a
 * task in the DownloadManager singleton. Tasks report back through its onDownloaded/onFailed
 * callbacks, which move the file's md5 from the adapter's downloadingMd5s to viewableMd5s.
 * Finished paths are saved in the database, so later list loads can mark those files as viewable.
 * Because the singleton outlives the activity, the activity installs the callbacks in onCreate and
 * clears them only once it is finishing.
 */
package com.evrodor.doctor.module.statistics.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import download2.DownloadFileAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import app.binding.ManageDownloadsBinding
import app.ext.viewInflator
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity
import com.evrodor.doctor.module.base.service.statistics.model.DownloadFile
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import app.database.dao.DownloadFileDao
import net.zendezo.DownloadListener
import net.zendezo.FileDownloader
import app.ext.releaseBinding
import app.ext.toastShort
import fileutil.FileTools
import app.util3.ToastUtils
import app.statistics.StatisticsExportViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@Route(path = "/statistics/activity/download_manager")
class ManageDownloadsActivity : ActionBarActivity() {

    private val viewBinding by viewInflator(R.layout.activity_manage_downloads, ManageDownloadsBinding::bind)
    private val viewModel by viewModels<StatisticsExportViewModel>()
    private lateinit var mAdapter: DownloadFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        setTitle("下载管理")
        // An intent extra of "export_info" only adds a toast; the list is loaded the same way
        // either way.
        val type = intent.getStringExtra("type")
        if (TextUtils.equals(type, "export_info")){
            ToastUtils.showShortToast("正在为您导出个人信息")
        }

        mAdapter = DownloadFileAdapter()
        viewBinding.ptrLayout.run {
            lazyListView.layoutManager = LinearLayoutManager(this@ManageDownloadsActivity)
            setAdapter(mAdapter)
        }

        setupDownloadFiles()
        setupDownloadResults()
    }

    private fun setupDownloadFiles() {
        viewModel.downloadFiles.observe(this) { rs ->
            if (rs.isSuccess) {
                // Snapshots from DownloadManager are merged in before the items are bound, so rows
                // already saved on disk or still downloading show the right state.
                mAdapter.viewableMd5s += DownloadManager.getDbFileMap()
                mAdapter.downloadingMd5s += DownloadManager.getDownloadedMap()
                mAdapter.onPullLoaded(rs.data)
            } else {
                rs.errorMsg.toastShort()
                mAdapter.showPullError(rs.errorMsg)
            }
        }
        // A page size of Int.MAX_VALUE and a listener that ignores pageNum and pageSize make every
        // load request fetch the whole list at once.
        mAdapter.setPageSize(Int.MAX_VALUE)
        mAdapter.setLoadRequestListener { pageNum, pageSize, pullLoad ->
            viewModel.loadDownloadFiles()
        }
        mAdapter.refresh()
    }

    private fun setupDownloadResults() {
        viewModel.downloadResult.observe(this) { rs ->
            initData()
            if (rs.isSuccess){
                // On success, data is the pair of the file and its download URL.
                val pair = rs.data!!
                // The md5 is marked as downloading before the task starts, so the row shows
                // progress straight away.
                mAdapter.downloadingMd5s[pair.first.md5] = pair.second
                mAdapter.refreshItem(pair.first)
                DownloadManager.startDownload(pair.first, pair.second)
            } else {
                ToastUtils.showShortToast(rs.errorMsg)
            }
        }
        mAdapter.downloadListener = {
            showLoading()
            viewModel.fetchDownloadUrl(it)
        }
        // A path can go stale if the file was deleted outside the app, so its existence is checked
        // before opening.
        mAdapter.viewListener = {
            val filePath = mAdapter.viewableMd5s[it.md5]
            if (filePath.isNullOrEmpty() || File(filePath).exists().not()) {
                "文件已被删除，请重新下载".toastShort()
                mAdapter.viewableMd5s -= it.md5
                mAdapter.refreshItem(it)
                // This drops only the database row and the cached path; nothing is deleted on
                // disk.
                DownloadManager.deleteDownloadedFile(it)
            } else {
                openFile(filePath)
            }
        }
        // These callbacks live on the singleton and replace any set by an earlier instance of this
        // activity.
        DownloadManager.onDownloaded = { file, filePath ->
            mAdapter.downloadingMd5s.remove(file.md5)
            mAdapter.viewableMd5s[file.md5] = filePath
            mAdapter.refreshItem(file)
        }
        DownloadManager.onFailed = {
            mAdapter.downloadingMd5s.remove(it.md5)
            mAdapter.refreshItem(it)
        }
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content Uri; without a known
     * MIME type, only the data Uri is set.
     */
    private fun openFile(filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val file = File(filePath)
        val fileTools = FileTools.fromFile(file)
        val mimeType = fileTools.getMimeType()
        if (mimeType != null) {
            intent.setDataAndType(getFileUri(file), mimeType)
        } else {
            intent.data = getFileUri(file)
        }
        startActivity(Intent.createChooser(intent, "查看文件：${file.name}"))
    }

    private fun getFileUri(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                DoctorApp.getInstance(),
                DoctorApp.getInstance().packageName + ".download.FileProvider", file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun onPause() {
        super.onPause()
        // Callbacks are dropped only when finishing, not on rotation or backgrounding. Downloads
        // keep running and are still saved, but no UI is notified.
        if (isFinishing) {
            DownloadManager.clearCallbacks()
        }
    }

    /**
     * Keeps download tasks alive across activity instances and caches the local paths
     * of finished downloads, keyed by file md5.
     */
    object DownloadManager {
        private val fileDao: DownloadFileDao by lazy {
            DoctorDatabase.getInstance().downloadFileDao()
        }

        /**
         * Renaming the getter avoids a JVM signature clash with getDbFileMap().
         */
        @get:JvmName("loadDbFileMap")
        private val dbFileMap by lazy {
            // The table is read once, on first access, into a mutable map. For example, a row with
            // md5 "a" and path "/x/a.xls" becomes "a" to "/x/a.xls". After that, only saveFile and
            // deleteDownloadedFile keep it in sync.
            fileDao.getAll().map { it.md5 to it.localPath }.toMap(mutableMapOf())
        }

        /**
         * Copy-on-write lets cancelAll iterate while task callbacks remove entries.
         */
        private val tasks = CopyOnWriteArrayList<Task>()

        // md5 -> download url of the tasks still in progress
        private val downloadedMap = ConcurrentHashMap<String, String>()
        var onDownloaded: ((file: DownloadFile, filePath: String) -> Unit)? = null
        var onFailed: ((file: DownloadFile) -> Unit)? = null

        /**
         * Set to true when a task runs, and false when the last task is removed or cancelAll runs.
         */
        @Volatile
        var isRunning = false
            private set

        /**
         * Returns a copy, so callers never hold the live concurrent map.
         */
        fun getDownloadedMap(): Map<String, String> {
            return downloadedMap.map { it.key to it.value }.toMap()
        }

        fun getDbFileMap(): Map<String, String> {
            return dbFileMap.map { it.key to it.value }.toMap()
        }

        private fun saveFile(file: DownloadFile, path: String) {
            fileDao.insert(DownloadFileEntity(file.id, file.fileName, file.md5, path))
            dbFileMap += file.md5 to path
        }

        /**
         * Registering the task before run() ensures that removeTask in its callbacks finds it.
         * run() is called on the caller's thread.
         */
        fun startDownload(downloadFile: DownloadFile, downloadUrl: String) {
            val task = Task(downloadFile, downloadUrl)
            tasks += task
            downloadedMap[task.file.md5] = task.downloadUrl
            task.run()
        }

        fun deleteDownloadedFile(file: DownloadFile) {
            dbFileMap -= file.md5
            fileDao.deleteByMd5(file.md5)
        }

        /**
         * Matching relies on DownloadFile's equals. A later onError for the same task calls
         * removeTask again, which finds nothing to remove.
         */
        fun cancelTask(downloadFile: DownloadFile) {
            tasks.find { it.file == downloadFile }?.let {
                it.cancel()
                removeTask(it)
            }
        }

        fun cancelAll() {
            // Callbacks are cleared before cancelling, so the cancelled tasks' onError only shows
            // a toast.
            isRunning = false
            clearCallbacks()
            tasks.forEach {
                it.cancel()
            }
            tasks.clear()
            downloadedMap.clear()
        }

        private fun removeTask(task: Task) {
            tasks.remove(task)
            downloadedMap.remove(task.file.md5)
            if (tasks.isEmpty()) {
                isRunning = false
            }
        }

        fun clearCallbacks() {
            onFailed = null
            onDownloaded = null
        }

        data class Task(val file: DownloadFile, val downloadUrl: String) : Runnable,
            FileDownloader.Cancelable {
            /**
             * Volatile because cancel() may come from a different thread than the one that set the
             * handle in run().
             */
            @Volatile
            private var cancelable: FileDownloader.Cancelable? = null

            override fun run() {
                isRunning = true
                cancelable = FileDownloader().download(file.fileName, downloadUrl, object :
                    DownloadListener {
                    override fun onProgress(current: Long, total: Long, done: Boolean) {
                    }

                    // The order matters: first remove the task, then persist the path, then notify
                    // the UI, so the listener sees consistent maps.
                    override fun onFileReady(xlsFile: File) {
                        removeTask(this@Task)
                        saveFile(file, xlsFile.absolutePath)
                        onDownloaded?.invoke(file, xlsFile.absolutePath)
                    }

                    override fun onError(e: IOException) {
                        (if ("Canceled" == e.message) "下载任务被取消" else "下载失败").toastShort()
                        removeTask(this@Task)
                        onFailed?.invoke(file)
                    }
                })
            }

            /**
             * Does nothing if run() has not yet stored a handle.
             */
            override fun cancel() {
                cancelable?.cancel()
            }
        }
    }
}
