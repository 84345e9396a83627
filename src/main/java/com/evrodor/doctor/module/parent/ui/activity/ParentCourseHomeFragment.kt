/*
 * Picks the child content of the parent-course page. Users whose session has the parent class open
 * get the creation home screen. Everyone else gets an authorize screen, and dismissing it adds the
 * creation home screen into the same content_frame container.
 */
package com.evrodor.doctor.module.parent.ui.activity

import android.os.Bundle
import android.view.View
import app.share.StatisticsFragment
import com.evrodor.common.util.FragmentUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.creation.ui.fragment.CreationHomeFragment
import com.evrodor.doctor.module.parent.ui.fragment.ParentCourseAuthorizeFragment
import app.session.UserSession

class ParentCourseHomeFragment : StatisticsFragment() {

    override fun getLayoutId(): Int {
        return R.layout.activity_parent_course
    }

    override fun onContentViewCreated(view: View?) {
        super.onContentViewCreated(view)
        // A fragment already in content_frame means the child fragments were restored, so no new
        // fragment is added. A restored authorize screen only gets its dismiss callback assigned
        // again.
        val existing = childFragmentManager.findFragmentById(R.id.content_frame)
        if (existing != null) {
            if (existing is ParentCourseAuthorizeFragment) {
                existing.dismissCallback = ParentCourseAuthorizeFragment.DismissCallback {
                    FragmentUtils.addFragment(childFragmentManager, R.id.content_frame, CreationHomeFragment(), "", null, false)
                }
            }
            return
        }
        if (UserSession.getInstance().user.isOpenParentClass()) {
            FragmentUtils.addFragment(childFragmentManager, R.id.content_frame, CreationHomeFragment(), "", null, false)
        } else {
            var args: Bundle? = Bundle()
            val authorizeFragment = ParentCourseAuthorizeFragment()
            // Dismissing the authorize screen is what leads to the creation home screen being
            // added to content_frame.
            authorizeFragment.dismissCallback = ParentCourseAuthorizeFragment.DismissCallback {
                FragmentUtils.addFragment(childFragmentManager, R.id.content_frame, CreationHomeFragment(), "", null, false)
            }
            FragmentUtils.addFragment(childFragmentManager, R.id.content_frame, authorizeFragment, "", args, false)
        }
    }
}
