/*
 * Sends analytics events for clicks and exposures of a single rights task and of the view-more
 * entry. Exposures go through trackViewEvent on the shown View and clicks through trackEvent, and
 * each event carries a user state text built from the session when it is reported.
 */
package task

import android.view.View

import app.session.UserSession

import analytics2.trackEvent
import analytics2.trackViewEvent

import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity

object TaskBuriedReport {
    /**
     * Gives an empty string when the session has no user; otherwise it joins certification and
     * hospital status, e.g. certified but not joined gives 个人认证且未加入门诊.
     */
    private fun buildUserState() = StringBuilder().apply {
        val user = UserSession.getInstance().getUser()
        if (user != null) {
            this.append(if (user.isCertPassed) "个人认证" else "个人未认证")
            this.append(if (user.hasJoinCurrentHospital()) "且加入门诊" else "且未加入门诊")
        }
    }.toString()

    fun reportSingleRightsClick(task : TaskEntity) {
        trackEvent("single_rights_task_c") {
            it.put("taskId", task.id)
            it.put("description", TaskBuriedReport.buildUserState())
        }
    }

    fun reportSingleRightsExposure(view : View, task : TaskEntity) {
        view.trackViewEvent("single_rights_task_s") {
            it.put("taskId", task.id)
            it.put("description", TaskBuriedReport.buildUserState())
        }
    }

    /**
     * The view-more events put the same state text under the key state, while the task events use
     * description.
     */
    fun reportViewMoreClick() {
        trackEvent("task_viewmore_c") {
            it.put("state", TaskBuriedReport.buildUserState())
        }
    }

    fun reportViewMoreExposure(view : View) {
        view.trackViewEvent("task_viewmore_s") {
            it.put("state", TaskBuriedReport.buildUserState())
        }
    }
}
