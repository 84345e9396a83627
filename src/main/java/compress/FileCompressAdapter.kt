/*
 * Compresses the image file at a path with the Compressor library, applying resolution, quality,
 * JPEG format and size constraints in one call, and wraps the absolute path of the resulting file
 * as a new source.
 */
package compress

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import image.source.FilePathSource
import java.io.File

class FileCompressAdapter(private val context: Context) : Adapter<FilePathSource, FilePathSource> {
    override suspend fun adapt(source: FilePathSource): FilePathSource? {
        val file = File(source.source)
        // At most 1280x720, JPEG at quality 80, about 150 KB
        val result = Compressor.compress(context, file) {
            resolution(1280, 720)
            quality(80)
            format(Bitmap.CompressFormat.JPEG)
            size(150 * 1024L)
        }
        // This override never returns null, despite the nullable signature.
        return FilePathSource(result.absolutePath)
    }
}
