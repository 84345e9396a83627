/*
 * Turns an existing key into a new image name in the same directory, made from a random dashless
 * UUID, the pixel size and a .jpg suffix.
 */
package image.source

import android.util.Size
import java.util.UUID

abstract class AbstractImageSource<T>(override var source: T) : Source<T> {
    abstract val imageSize : Size

    override fun generate() = { key: String -> buildString {
        // A key with no slash is kept whole as the prefix, so "img" becomes
        // "img/<uuid>_640x480.jpg".
        append(key.substringBeforeLast('/'))
        append("/${UUID.randomUUID().toString().replace("-",
            ""
        )}")
        append("_${imageSize.width}x${imageSize.height}")
        append(".jpg")

    }}
}
