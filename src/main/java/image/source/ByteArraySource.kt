/*
 * Passes stored image bytes through unchanged and reports their pixel size without decoding the
 * whole image.
 */
package image.source

import android.graphics.BitmapFactory
import android.util.Size
import loader.DataSource

class ByteArraySource(source: ByteArray) : AbstractImageSource<ByteArray>(source), DataSource<ByteArray> {
    override fun load(): ByteArray {
        return source
    }

    override val imageSize: Size
        get() {
            val options = BitmapFactory.Options()
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; bytes
            // that are not a decodable image leave both at -1.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            BitmapFactory.decodeByteArray(source, 0, source.size, options)
            return Size(options.outWidth, options.outHeight)
        }

}
