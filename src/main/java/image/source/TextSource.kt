/*
 * Carries a string that is both the loaded data and the extension used when naming it.
 */
package image.source

import loader.DataSource

class TextSource(source: String) : AbstractSource<String>(source), DataSource<String> {
    override fun load(): String {
        return this.source
    }

    override val extension: String
        get() = source
}
