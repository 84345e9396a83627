/*
 * Decides whether the user must first pass hospital certification, hospital joining or personal
 * certification for a function path, and adds the matching guidance fragment. checkAndGuide picks
 * a strategy that loads the path and hands it to checkNeedJoinOrGuide, which tests the
 * requirements in order in the activity's lifecycle scope. The strategy and callback live in
 * object fields shared by all callers, and the strategy is passed on to the fragment.
 */
package com.evrodor.doctor.module.guidance.ui

import androidx.lifecycle.lifecycleScope
import app.ext.isEmptyOrBlank
import app.ext.isFalse
import app.guidance.ActivityStrategy
import app.guidance.FragmentStrategy
import app.guidance.GuidanceActionHandler
import app.guidance.HospitalUnjoinedStatus
import app.guidance.HospitalUnsettledStatus
import app.guidance.PageStatus
import app.guidance.ResourceStatus
import app.guidance.UncertifiedStatus
import app.guidance.addFragment
import app.guidance.fetchHospitalCert
import app.resource.PermissionResManager
import app.session.UserSession
import kotlinx.coroutines.launch
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

object GuidanceCheckCenter {

    private var checker: GuidanceActionHandler? = null
    private var callback: (() -> Unit)? = null

    // Shows the guidance page of the first unmet requirement, else the resource page
    private fun checkNeedJoinOrGuide(activity: BaseActivity, path: FunctionPathCode) {
        activity.lifecycleScope.launch {
            if (path.needHospitalCert) {
                // Each check runs only if the path requires it, and the first failing one returns,
                // so guidance pages get no callback.
                if (fetchHospitalCert()?.isPass.isFalse) {
                    showGuidanceFragment(activity, HospitalUnsettledStatus, path)
                    return@launch
                }
            }

            if (path.needJoinHospital) {
                if (UserSession.getInstance().user.hasJoinCurrentHospital().isFalse) {
                    showGuidanceFragment(activity, HospitalUnjoinedStatus, path)
                    return@launch
                }
            }

            if (path.needPersonCert) {
                if (UserSession.getInstance().user.isCertPassed.isFalse) {
                    showGuidanceFragment(activity, UncertifiedStatus, path)
                    return@launch
                }
            }

            // Only this page receives the callback, read from the field at this point, so a
            // checkAndGuide call made before the checks finish replaces it.
            showGuidanceFragment(activity, ResourceStatus, path, callback)
        }
    }

    @JvmStatic
    fun checkAndGuide(
        activity: BaseActivity,
        id: String? = null,
        callback: (() -> Unit)? = null
    ) {
        this.callback = callback

        // An empty or blank id selects ActivityStrategy, any other id selects FragmentStrategy.
        checker = if (id.isEmptyOrBlank()) {
            ActivityStrategy()
        } else {
            FragmentStrategy()
        }

        checker?.loadFunctionPaths(activity, id) {
            if (it != null) {
                // An obmetix-care path without this permission shows nothing and never runs the
                // callback.
                if (!it.isObmetixCare || PermissionResManager.hasPermission("01100801")) {
                    checkNeedJoinOrGuide(activity, it)
                }
            } else {
                // When no path is loaded the callback runs directly and no fragment is added.
                callback?.invoke()
            }
        }
    }

    private fun showGuidanceFragment(
        activity: BaseActivity,
        status: PageStatus,
        path: FunctionPathCode,
        callback: (() -> Unit)? = null
    ) {
        // Every guidance page is added into R.id.root_view under the same tag.
        activity.addFragment(
            GuidanceFragment.newInstance(path, status, checker, callback),
            R.id.root_view,
            "com.evrodor.doctor.GuidanceFragment"
        )
    }

}
