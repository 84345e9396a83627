/*
 * Maps a fragment or activity to a flow of matched page values.
 */
package app.floating2

import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.Flow

interface PageMatcher<T> {
    fun matchFragment(fragment: StatisticsFragment): Flow<T>

    fun matchActivity(activity: BaseActivity): Flow<T>

}
