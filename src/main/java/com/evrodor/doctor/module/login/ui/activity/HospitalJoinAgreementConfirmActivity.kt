/*
 * Shows the clinic's join agreement and sends the doctor's acceptance. The view model's state flow
 * drives showState, which shows loading, an error whose retry reloads the agreement, or the loaded
 * title, content and agreement line. confirm reads the loaded agreement from that same state and
 * requires the box to be ticked before it sends the acceptance. On success it calls refreshStep so
 * the login moves on, and observeNextStep has been set up in onCreate before any confirm can run.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.HospitalJoinAgreementsConfirmBinding
import app.ext.toastError
import app.ext.viewInflator
import app.login.viewmodel.JoinAgreementViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.authorize.model.JoinAgreementAuth
import com.evrodor.doctor.module.base.viewmodel.state.UIState
import app.router.LoginRouter
import app.util3.ToastUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Login step 10: the doctor confirms the clinic's join agreement; once accepted, the server's next
 * step decides where the login goes on.
 */
@Route(path = LoginRouter.HOSPITAL_JOIN_AGREEMENT_CONFIRM_ROUTE)
class HospitalJoinAgreementConfirmActivity : LoginStepActivity() {

    private val viewBinding: HospitalJoinAgreementsConfirmBinding by viewInflator(R.layout.activity_hospital_join_agreements_confirm) { activity ->
        HospitalJoinAgreementsConfirmBinding.bind(activity)
    }

    override fun getLoginViewModel(): JoinAgreementViewModel =
        ViewModelUtil.getViewModel(this, JoinAgreementViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.hospital_join_agreement_title))
        viewBinding.tvConfirm.setOnClickListener { confirm() }
        observeNextStep()
        // flowWithLifecycle pauses collection while the activity is below STARTED and resumes it
        // afterwards.
        getLoginViewModel().state.flowWithLifecycle(lifecycle).onEach { showState(it) }.launchIn(lifecycleScope)
    }

    private fun showState(state: UIState<JoinAgreementAuth?>) {
        when (state) {
            is UIState.Loading -> viewBinding.emptyView.showEmpty()
            is UIState.Error -> viewBinding.emptyView.setErrorAction(state.errorMsg) { getLoginViewModel().loadAgreement() }
            is UIState.Success -> {
                // Null data still counts as success; the three text fields are then set to null.
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.tvAgreementTitle.text = state.data?.title
                viewBinding.tvAgreementContent.setMText(state.data?.content)
                viewBinding.tvAgreement.text = state.data?.agreeContent
            }
        }
    }

    /** Sends the acceptance only once the box is ticked, then asks the server for the next step. */
    private fun confirm() {
        // Does nothing until the agreement has loaded. Its authId and scene are what is sent.
        val agreement = (getLoginViewModel().state.value as? UIState.Success)?.data ?: return
        // A loaded agreement with the box unticked only gets a toast; nothing is sent.
        if (!viewBinding.cbAgree.isChecked) {
            ToastUtils.showShort(getString(R.string.hospital_join_agreement_unchecked))
            return
        }
        getLoginViewModel().fetchAgreement(agreement.authId, agreement.scene)
            .flowWithLifecycle(lifecycle)
            .onEach { result ->
                if (result.isSuccess) {
                    // changeBind = false is passed to the next-step refresh. The result is toasted
                    // in either case.
                    refreshStep(changeBind = false)
                }
                result.toastError()
            }.launchIn(lifecycleScope)
    }
}
