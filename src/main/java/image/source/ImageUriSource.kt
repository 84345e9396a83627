/*
 * Hands a content Uri on unchanged and measures the image by reading only its bounds through the
 * context's content resolver.
 */
package image.source

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import loader.ContextSource
import loader.DataSource

class ImageUriSource(mContext: Context, source: Uri) :
    AbstractImageSource<Uri>(source),
    DataSource<Uri>,
    ContextSource {
    override val context: Context = mContext

    override fun load(): Uri {
        return this.source
    }

    override val imageSize: Size
        get() {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            return kotlin.runCatching {
                // A null stream skips decoding, so the fresh options keep width and height at 0.
                context.contentResolver.openInputStream(source)?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }
                Size(options.outWidth, options.outHeight)
            }.getOrElse {
                Size(0, 0)
            }
        }
}
