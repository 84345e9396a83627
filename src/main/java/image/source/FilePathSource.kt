/*
 * Hands a file path on unchanged and reports the image's pixel size by decoding only its header.
 */
package image.source

import android.graphics.BitmapFactory
import android.util.Size
import loader.DataSource

class FilePathSource(source: String) : AbstractImageSource<String>(source), DataSource<String> {
    override fun load(): String {
        return this.source
    }

    override val imageSize: Size
        get() {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            // A missing or unreadable file leaves both dimensions at -1, giving a key ending in
            // "_-1x-1.jpg".
            BitmapFactory.decodeFile(source, options)
            return Size(options.outWidth, options.outHeight)
        }
}
