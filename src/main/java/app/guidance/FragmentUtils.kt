/*
 * Adds or removes a fragment by tag on a BaseActivity's fragment manager, and does nothing once
 * the activity is gone.
 */
package app.guidance

import androidx.fragment.app.Fragment
import app.ext.isActivityGone
import com.evrodor.doctor.module.base.ui.BaseActivity

internal fun BaseActivity.removeFragment(tag: String) {
    val fragment = supportFragmentManager.findFragmentByTag(tag)
    // Removal is skipped when no fragment is registered under this tag.
    if (!isActivityGone() && fragment != null) {
        supportFragmentManager.apply {
            beginTransaction().also {
                it.remove(fragment)
            }.commit()
        }
    }
}

internal fun BaseActivity.addFragment(fragment: Fragment, containerId: Int, tag: String) {
    val add = supportFragmentManager.findFragmentByTag(tag)
    // The fragment is added only when the manager finds no fragment already under this tag.
    if (!isActivityGone() && add == null) {
        supportFragmentManager.apply {
            beginTransaction().also {
                it.add(containerId, fragment, tag)
            }.commit()
        }
    }
}
