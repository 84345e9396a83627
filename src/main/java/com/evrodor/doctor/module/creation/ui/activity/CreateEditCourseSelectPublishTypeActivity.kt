/*
 * Lets the user pick either one album video or one document, each after a permission request, and
 * hands the pick back to the caller. A click on the video view leads to pickVideo, a click on the
 * ppt view opens the system document picker whose Uri goes to onDocumentPicked, and any other
 * click finishes. Results go back in the activity's own launch intent, with extra "code" 1 for a
 * video path and duration, or 2 for a DocumentWrapper. Each permission callback also posts a
 * PermissionResultEvent on the default EventBus: 0 when dismissed, 1 plus a tip when denied.
 */
package com.evrodor.doctor.module.creation.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.evrodor.common.util.ActivityResultLauncherCompat
import com.evrodor.common.widget.MessageDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.creation.utils.DocumentWrapper
import com.evrodor.doctor.module.creation.utils.FileMimes
import com.evrodor.xxpermission.PermissionCallback
import event.PermissionResultEvent
import app.ext.toastShort
import androidx.activity.result.contract.ActivityResultContracts
import app.media2.GlideImageLoader
import org.greenrobot.eventbus.EventBus
import permission.dsl.PermissionRequester
import tracking.ClickTracker
import tracking.TrackClick

class CreateEditCourseSelectPublishTypeActivity : SelectPublishTypeActivity() {
    /**
     * Created with the activity rather than on click, so the launcher exists before any launch; it
     * takes an array of MIME types and yields the chosen document Uri, or null.
     */
    private val documentLauncher = ActivityResultLauncherCompat<Array<String>, Uri>(this, ActivityResultContracts.OpenDocument())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setVideoLabel(R.string.video, null)
        setPptLabel(R.string.ppt, androidx.core.content.ContextCompat.getDrawable(this, R.drawable.icon_publish_ppt_course))
    }

    @TrackClick
    override fun onClick(v: View?) {
        ClickTracker.trackViewOnClick(v)
        when {
            v != null && R.id.video == v.id -> {
                PermissionRequester.getInstance().with(this).request(object : PermissionCallback {
                    override fun onDismiss() {
                        pickVideo()
                        EventBus.getDefault().post(PermissionResultEvent(0))
                    }

                    override fun onDenied(context: Context, permissions: List<String>) {
                        "获取存储权限失败！".toastShort()
                        EventBus.getDefault().post(PermissionResultEvent(1, v.context.resources.getString(R.string.no_camera_tip)))
                    }
                })
            }

            v != null && R.id.ppt == v.id -> {
                PermissionRequester.getInstance().with(this).request(object : PermissionCallback {
                    override fun onDismiss() {
                        // Offers every MIME type listed in FileMimes; a null Uri from a cancelled
                        // pick leaves the activity open. The event below is posted right after the
                        // launch, not after the pick.
                        documentLauncher.launch(FileMimes.values().map { it.mimeType }.toTypedArray()) { uri: Uri? ->
                            uri?.let { onDocumentPicked(it) }
                        }
                        EventBus.getDefault().post(PermissionResultEvent(0))
                    }

                    override fun onDenied(context: Context, permissions: List<String>) {
                        "获取存储权限失败！".toastShort()
                        EventBus.getDefault().post(PermissionResultEvent(1, v.context.resources.getString(R.string.no_camera_tip)))
                    }
                })
            }

            else -> finish()
        }
    }

    /**
     * 选择文档回调
     */
    private fun onDocumentPicked(uri: Uri) {
        // Keeps read access to the Uri after this activity finishes, so the caller can still open
        // the document it receives.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Each ?.let passes on only a non-null value, so if fromSingleUri returns null no result
        // is set and the activity stays open; the name and type inside the wrapper may themselves
        // be null.
        androidx.documentfile.provider.DocumentFile.fromSingleUri(this, uri)?.let {
            it.uri to (it.name to it.type)
        }?.let { (u, m) ->
            DocumentWrapper(u, m.first, m.second)
        }?.let {
            // The activity's own launch intent is reused as the result, so any extras it arrived
            // with go back along with these.
            intent.apply {
                putExtra("data", it)
                putExtra("code", 2)
            }
        }?.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    /**
     * 选择视频
     */
    fun pickVideo() {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, true, true, GlideImageLoader.getInstance())
            .setFileProviderAuthority("$packageName.download.FileProvider")
            .setCount(1)
            .filter("video")
            .start(object : com.huantansheng.easyphotos.callback.SelectCallback() {
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                override fun onCancel() {
                    finish()
                }

                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // An empty list sets no result and keeps the activity open.
                    if (photos.size > 0) {
                        val photo: Photo = photos[0]
                        // The limit is 200 * 1024 * 1024 = 209,715,200 in photo.size's units; a
                        // larger video shows a message whose buttons and back key all finish the
                        // activity without a result.
                        if (photo.size > 200 * 1024 * 1024) {
                            MessageDialog.show(this@CreateEditCourseSelectPublishTypeActivity, resources.getString(R.string.text_max_upload_video_size_limit), FinishActivityCallback(this@CreateEditCourseSelectPublishTypeActivity))
                            return
                        }
                        intent.apply {
                            putExtra("path", photo.path)
                            putExtra("duration", photo.duration.toFloat())
                            putExtra("code", 1)
                        }.also {
                            setResult(Activity.RESULT_OK, it)
                            finish()
                        }
                    }
                }
            })
    }
}
