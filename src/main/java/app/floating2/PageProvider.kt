/*
 * Supplies page values by key or from callback data, and hands screen matching to a matcher that
 * is a DefaultPageMatcher unless overridden.
 */
package app.floating2

import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.Flow

abstract class PageProvider<T> {
    abstract fun findPage(key: String): T?

    abstract fun resolvePage(param: String?): T?

    open val matcher: PageMatcher<T> = DefaultPageMatcher(this)

    fun forFragment(fragment: StatisticsFragment): Flow<T> {
        return matcher.matchFragment(fragment)
    }

    fun forActivity(activity: BaseActivity): Flow<T> {
        return matcher.matchActivity(activity)
    }

    abstract val pages: List<T>
}
