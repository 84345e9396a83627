/*
 * Runs a three-step account cancellation flow, with a step indicator above a content area that
 * switches between the notice, SMS verify and finish fragments. Each show method first sets the
 * indicator's step and then wires callbacks on the fragment it gets from getOrCreateFragment.
 * Those callbacks go through companion helpers back into the show methods: notice confirmed leads
 * to verify, verify cancelled to notice, verify passed to finish, and the finish step's previous
 * button to verify. onCreate sets up the indicator and then starts at the notice step.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.os.Bundle
import auth.ActionCallback
import auth.ActionHandler
import auth.ActionTask
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.widget.StepView
import com.alibaba.android.arouter.facade.annotation.Route
@Route(path = "/login/activity/cancel_account")
class CancelAccountActivity : ActionBarActivity() {

    private lateinit var stepView: StepView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account)
        setTitle(R.string.cancel_account_title)
        stepView = findViewById(R.id.step_view)!!
        // maxStep uses STEP_FINISH (3), so the indicator has as many steps as the three labels set
        // below.
        stepView.maxStep = STEP_FINISH
        stepView.progressBarHeight = resources.getDimensionPixelSize(R.dimen.dp_4)
        stepView.setStepLabelArray(listOf("注意事项", "确认账号", "注销原因"))
        stepView.stepRadius = resources.getDimensionPixelSize(R.dimen.dp_32)
        stepView.setStepTextSize(resources.getDimensionPixelSize(R.dimen.dp_28))
        stepView.setLabelTextSize(resources.getDimensionPixelSize(R.dimen.dp_26))
        stepView.labelMarginTop=resources.getDimensionPixelSize(R.dimen.dp_14)
        // The flow always starts at step 1. The show methods run in any order after this, but each
        // needs stepView, which is only assigned above.
        showNoticeStep()
    }

    fun showNoticeStep() {
        stepView.setCurrentStep(STEP_NOTICE)
        // The callback is assigned again on every call, so whichever fragment instance is returned
        // ends up calling back into this activity.
        getOrCreateFragment(R.id.content_layout, CancelAccountNoticeFragment::class.java, Bundle()).actionCallback = object : ActionCallback {
            override fun execute() {
                onNoticeConfirmed(this@CancelAccountActivity)
            }
        }
    }

    fun showVerifyStep() {
        stepView.setCurrentStep(STEP_VERIFY)
        // A cancel goes through actionTask and a passed check goes through actionHandler. Both are
        // set on each call.
        getOrCreateFragment(R.id.content_layout, CancelAccountSMSVerifyFragment::class.java, Bundle()).run {
            actionTask = object : ActionTask {
                override fun execute() {
                    onVerifyCancelled(this@CancelAccountActivity)
                }
            }
            actionHandler = object : ActionHandler {
                override fun execute() {
                    onVerifyPassed(this@CancelAccountActivity)
                }
            }
        }
    }

    fun showFinishStep() {
        stepView.setCurrentStep(STEP_FINISH)
        // The finish step's back action uses onNoticeConfirmed, which shows the verify step (2),
        // not the notice step.
        getOrCreateFragment(R.id.content_layout, CancelAccountFinishFragment::class.java, Bundle()).setPreviousListener(object : ActionTask {
            override fun execute() {
                onNoticeConfirmed(this@CancelAccountActivity)
            }

        })
    }

    /**
     * Back leaves the whole flow from any step instead of going one step back, and super is not
     * called.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {

        /**
         * 展示流程第二步
         */
        private fun onNoticeConfirmed(activity: CancelAccountActivity) {
            // Each helper only calls one show method on the given activity.
            activity.run {
                showVerifyStep()
            }
        }

        /**
         * 展示流程第一步
         */
        private fun onVerifyCancelled(activity: CancelAccountActivity) {
            activity.run {
                showNoticeStep()
            }
        }

        /**
         * 展示流程第三步
         */
        private fun onVerifyPassed(activity: CancelAccountActivity) {
            activity.run {
                showFinishStep()
            }
        }

        /**
         * 注销流程第一步
         */
        private const val STEP_NOTICE = 1
        /**
         * 注销流程第二步
         */
        private const val STEP_VERIFY = 2
        /**
         * 注销流程第三步
         */
        private const val STEP_FINISH = 3

    }
}
