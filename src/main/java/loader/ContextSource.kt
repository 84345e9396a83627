package loader

import android.content.Context

/**
 * A source that needs a Context to be read (a content Uri).
 */
interface ContextSource {
    val context: Context
}
