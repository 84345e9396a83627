/*
 * Shared base for login screens that turns the server's nextStep into navigation. handleNextStep
 * stores the step in currentStep and either opens the matching screen or, for step 0, step 4 and
 * any unlisted value, shows loading and requests user info. The userInfo observer registered in
 * onCreate then routes by that stored step in handleCurrentStep. Subclasses supply the view model
 * and may use observeNextStep and refreshStep to re-query the step.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.os.Bundle
import com.evrodor.doctor.module.base.service.user.model.LoginModel
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import app.ext.toastShort
import app.ext.isFalse
import app.router.LoginRouter
import app.router.MainRouter
import app.router.PersonCertificateRouter
import app.session.UserSession
import app.media.PageRouter
import app.util3.ToastUtils
import app.login.viewmodel.BaseUserViewModel

abstract class LoginStepActivity : ActionBarActivity() {

    companion object {
        const val STEP_ZERO = 0
        const val STEP_ONE = 1
        const val STEP_TWO = 2
        const val STEP_THREE = 3
        const val STEP_FOUR = 4
        const val STEP_FIVE = 5
        const val STEP_SIX = 6
        const val STEP_NINE = 9
        const val STEP_TEN = 10
    }

    /**
     * handleNextStep writes this before it calls loadUserInfo, so it already holds the step when
     * the userInfo result arrives.
     */
    private var currentStep = STEP_ZERO

    protected abstract fun getLoginViewModel(): BaseUserViewModel


    open fun handleNextStep(it: LoginModel?, source: Int? = null) {
        // A null model is ignored and leaves currentStep unchanged.
        it ?: return
        currentStep = it.nextStep
        when (it.nextStep) {
            STEP_ZERO -> {
                showLoading()
                getLoginViewModel().loadUserInfo()
            }

            STEP_ONE -> {
                LoginRouter.openFillDetail(this, source)
            }

            STEP_TWO -> {
                LoginRouter.openBindExpert(this)
            }

            STEP_THREE -> {
                LoginRouter.openPhoneBind(this)
            }

            STEP_FOUR -> {
                showLoading()
                getLoginViewModel().loadUserInfo()

            }

            STEP_FIVE -> {
                LoginRouter.openInvitationCode(this)
            }
            STEP_TEN -> {
                LoginRouter.openHospitalJoinAgreement(this)
            }
            STEP_NINE -> {

                PageRouter.openUrl(this, it.targetUrl)
            }

            else -> {
                // Unlisted steps such as 6 also load user info; with currentStep at 6,
                // handleCurrentStep later opens the cancel-account success screen.
                showLoading()
                getLoginViewModel().loadUserInfo()
            }
        }
    }


    /**
     * A login result from any screen: the session keeps its token and login type, then the
     * server's next step decides where to go.
     */
    @JvmOverloads
    open fun onLoginSuccess(it: LoginModel?, source: Int? = null) {
        it ?: return
        UserSession.getInstance().token = it.token
        UserSession.getInstance().loginType = it.loginType
        handleNextStep(it, source)
    }

    fun refreshStep(changeBind: Boolean) {
        // Shows loading and passes changeBind straight to the view model's reload of the login
        // state.
        showLoading()
        getLoginViewModel().loadLoginWithFlag(changeBind)
    }

    open fun observeNextStep(source: Int? = null) {
        getLoginViewModel().switchResult.observe(this) {
            initData()
            when {
                it.isSuccessDataNotNull() -> {
                    // data.first decides whether the caller's source reaches handleNextStep: when
                    // isFalse holds for it, source is kept, otherwise null is passed.
                    handleNextStep(
                        it.data?.second,
                        source = if (it.data?.first.isFalse) source else null
                    )
                }
                else -> {
                    ToastUtils.showShort(it.errorMsg)
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in the base onCreate, so every subclass gets step routing once user info
        // loads; a failed load only toasts errorMsg when it is non-null.
        getLoginViewModel().userInfo.observe(this) {
            initData()
            when {
                it.isSuccess() -> {
                    handleCurrentStep() ?: "加载用户信息失败".toastShort()
                }
                else -> {
                    it.errorMsg?.toastShort()
                }
            }
        }
    }

    private fun handleCurrentStep() {
        when (currentStep) {
            STEP_FOUR -> {
                // Step 4 opens the certificate guide with skip enabled, then finishes every
                // activity tracked by the app component.
                PersonCertificateRouter.openGuideWithSkip(this, true)
                getAppComponent().finishAll()
            }

            STEP_SIX -> {
                LoginRouter.openCancelAccountSuccess(this, true)
            }
            else -> {
                MainRouter.openMainActivity(this)
            }
        }
    }

}
