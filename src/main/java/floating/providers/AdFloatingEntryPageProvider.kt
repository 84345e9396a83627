/*
 * Supplies floating-entry ad pages read from the suspendAdPage table of DoctorDatabase and matches
 * them to a page name or a page path. A query that throws is printed and treated as no pages.
 */
package floating.providers

import app.ext.createLazy
import app.ext.isNotBlank
import app.floating2.PageProvider
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.SuspendAdPage
import java.util.regex.Pattern

internal class AdFloatingEntryPageProvider : PageProvider<SuspendAdPage>() {
    private val pagesLazy: List<SuspendAdPage> by createLazy {
        try {
            return@createLazy DoctorDatabase.getInstance().suspendAdPageDao().queryAll()
                ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@createLazy emptyList()
    }

    override val pages: List<SuspendAdPage>
        get() = pagesLazy

    override fun findPage(pageName: String): SuspendAdPage? {
        // Exact match: the name must appear in an entry's pagePathList, and the first such entry
        // in query order wins.
        return pages.firstOrNull {
            pageName in it.pagePathList
        }
    }

    override fun resolvePage(pagePath: String?): SuspendAdPage? {
        // Entries with a blank pageRegex are skipped, and a null path is matched as an empty
        // string. find() accepts a match anywhere in the path, and each regex is compiled again on
        // every call.
        return pages
            .filter { it.pageRegex.isNotBlank() }
            .firstOrNull {
                Pattern.compile(it.pageRegex).matcher(pagePath ?: "").find()
            }
    }
}
