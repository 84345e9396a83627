/*
 * Dialog listener that finishes the owning activity on cancel, OK or back, then returns the base
 * listener's result.
 */
package com.evrodor.doctor.module.creation.ui.activity

import com.evrodor.common.widget.SimpleAlertDialog

class FinishActivityCallback(private val activity: CreateEditCourseSelectPublishTypeActivity) : SimpleAlertDialog.DialogListener() {
    override fun onCancelClick(): Boolean {
        activity.finish()
        return super.onCancelClick()
    }

    override fun onOkClick(): Boolean {
        activity.finish()
        return super.onOkClick()
    }

    override fun onBackPressed(): Boolean {
        activity.finish()
        return super.onBackPressed()
    }

}
