/*
 * Maps a fragment or activity to page values from a PageProvider, as a cold channelFlow. Web
 * screens register a ShareCallback and emit what resolvePage makes of the callback data. Other
 * screens are looked up once by a string key, after which the flow completes. For activities that
 * key can come from a StrategyNames annotation, with several names chosen between by an argument
 * read from the intent.
 */
package app.floating2

import app.guidance.ArgumentProvider
import app.guidance.StrategyNames
import app.share.ShareCallback
import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.ui.WebActivity
import com.evrodor.doctor.module.base.ui.WebFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class DefaultPageMatcher<T>(private val provider: PageProvider<T>) : PageMatcher<T> {
    /**
     * For a web fragment the flow stays open until a resolved page closes it or the collector
     * cancels; awaitClose keeps the producer suspended and unregisters the listener on either end.
     */
    override fun matchFragment(fragment: StatisticsFragment, ): Flow<T> = channelFlow {
        if (fragment is WebFragment) {
            // H5Fragment
            val listener = object : ShareCallback {
                override fun onResult(data: String?) {
                    val page = provider.resolvePage(data)
                    if (page != null) {
                        trySend(page)
                        close()
                    }
                    // Runs whether or not a page resolved, so each listener handles a single
                    // result.
                    fragment.removePageListener(this)
                }
            }
            fragment.addPageListener(listener)
            awaitClose {
                fragment.removePageListener(listener)
            }
        } else {
            // The class simple name is the key; a miss sends nothing and the flow completes empty.
            val key = fragment::class.java.simpleName
            provider.findPage(key)?.let { trySend(it) }
            close()
        }
    }

    override fun matchActivity(activity: BaseActivity): Flow<T> = channelFlow {
        if (activity is WebActivity) {
            // A resolved page is sent without closing here, so this flow ends only when the
            // collector cancels, which runs awaitClose.
            val listener = object : ShareCallback {
                override fun onResult(data: String?) {
                    provider.resolvePage(data)?.let {
                        trySend(it)
                    }
                    activity.removePageListener(this)
                }
            }
            activity.addPageListener(listener)
            awaitClose {
                activity.removePageListener(listener)
            }
        } else {
            // Names are trimmed; with no annotation the list is null and the class simple name is
            // kept.
            val strategyNames = activity::class.java.getAnnotation(StrategyNames::class.java)?.names?.let { names ->
                names.map { it.trim() }
            }
            var name = activity::class.java.simpleName
            if (!strategyNames.isNullOrEmpty()) {
                // One name is used as is. With several, e.g. ["A","B"], the extractor's intent
                // argument picks the first name it matches, else the simple name stays; an
                // activity that is not an ArgumentProvider also keeps the simple name.
                if (strategyNames.size == 1) {
                    name = strategyNames[0]
                } else {
                    val extractor = (activity as? ArgumentProvider<Any>)?.extractor
                    if (extractor != null) {
                        val arg = extractor.extract(activity.intent)
                        name =
                            strategyNames.firstOrNull { extractor.matches(it, arg) } ?: name
                    }
                }
            }
            provider.findPage(name)?.let {
                trySend(it)
            }
            close()
        }
    }

}
