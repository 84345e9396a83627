/*
 * Reads a single document Uri into bytes and takes the extension from the document's display name.
 * The document property builds a new wrapper on every read, so each access queries the provider
 * again.
 */
package image.source

import android.content.Context
import android.net.Uri
import app.contextutils.readAllBytes
import com.evrodor.qniu.source.DocumentWrapper
import androidx.documentfile.provider.DocumentFile
import loader.ContextSource
import loader.DataSource

class DocumentSource(override val context: Context, source: Uri) :
        AbstractSource<Uri>(source),
        DataSource<ByteArray>,
        ContextSource {
    val document: DocumentWrapper?
        get() = DocumentFile.fromSingleUri(context, source)?.let { doc ->
            DocumentWrapper(doc.uri, doc.name, doc.type)
        }

    override val extension: String?
        get() = document?.name

    override fun load(): ByteArray {
        // A Uri that resolves to no document yields an empty array instead of an error.
        return if (document != null) readAllBytes(context, document!!.uri) else ByteArray(0)
    }
}
