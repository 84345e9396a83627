/*
 * Supplies floating-entry task function pages read from the taskFunctionPage table of
 * DoctorDatabase and matches them to a page name or a page path. A query that throws is printed
 * and treated as no pages.
 */
package floating.providers

import app.ext.createLazy
import app.ext.isNotBlank
import app.floating2.PageProvider
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage
import java.util.regex.Pattern

internal class TaskFloatingEntryPageProvider : PageProvider<TaskFunctionPage>() {
    private val pagesLazy: List<TaskFunctionPage> by createLazy {
        try {
            return@createLazy DoctorDatabase.getInstance().taskFunctionPageDao().queryAll()
                ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@createLazy emptyList()
    }

    override val pages: List<TaskFunctionPage>
        get() = pagesLazy

    override fun findPage(pageName: String): TaskFunctionPage? {
        // Exact match: the name must appear in an entry's pagePathList, and the first such entry
        // in query order wins.
        return pages.firstOrNull {
            pageName in it.pagePathList
        }
    }

    override fun resolvePage(pagePath: String?): TaskFunctionPage? {
        // functionPath is used as a regex here. Blank ones are skipped, and a null path is matched
        // as an empty string. find() accepts a match anywhere in the path, and each pattern is
        // compiled again on every call.
        return pages
            .filter { it.functionPath.isNotBlank() }
            .firstOrNull {
                Pattern.compile(it.functionPath).matcher(pagePath ?: "").find()
            }
    }
}
