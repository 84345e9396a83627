package upload

import android.net.Uri
import app.ext.AppContext
import java.io.IOException

/**
 * Reads what a content or file Uri holds, for uploads that send whole documents.
 */
object ApiServiceProvider {

    /** All bytes behind the Uri, or null when it can't be opened or read. */
    fun readBytes(uri: Uri): ByteArray? = try {
        AppContext.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }
}
