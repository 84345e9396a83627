/*
 * Supplies a bitmap as compressed JPEG bytes and names it by the bitmap's own width and height.
 */
package image.source

import android.graphics.Bitmap
import android.util.Size
import app.util3.BitmapUtils
import loader.DataSource

class BitmapSource(source: Bitmap) :
        AbstractImageSource<Bitmap>(source),
        DataSource<ByteArray> {

    override fun load(): ByteArray {
        return BitmapUtils.compressJpegToSize(this.source, 150)
    }

    override val imageSize: Size
        get() = Size(source.width, source.height)
}
