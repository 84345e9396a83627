/*
 * Turns an image path into JPEG bytes on the default dispatcher: decodes the file with MAX_WIDTH,
 * MAX_HEIGHT and RGB_565, rotates the bitmap by the rotation read from the path, then compresses
 * it with a target of 150.
 */
package compress

import android.graphics.Bitmap
import app.util3.BitmapUtils
import com.evrodor.common.util.ImageUtils
import image.source.ByteArraySource
import image.source.FilePathSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompressAdapter : Adapter<FilePathSource, ByteArraySource> {
    override suspend fun adapt(source: FilePathSource): ByteArraySource? = withContext(Dispatchers.Default) {
        val path = source.source
        val bitmap = ImageUtils.rotateBitmap(BitmapUtils.decodeFileSampled(path, MAX_WIDTH, MAX_HEIGHT, Bitmap.Config.RGB_565), ImageUtils.getExifRotationFromPath(path).toFloat())
            ?.run {
                // A null or recycled bitmap makes adapt return null instead of compressing.
                if (isRecycled) {
                    null
                } else {
                    this
                }
            }

        bitmap?.let {
            val bs = BitmapUtils.compressJpegToSize(it, 150)
            ByteArraySource(bs)
        }
    }


    companion object {
        const val MAX_WIDTH = 720
        const val MAX_HEIGHT = 1280
    }
}
