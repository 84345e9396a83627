/*
 * Shows the attention item the clinic has chosen for each feedback category, and lets the user
 * swap one for another. loadAttentions fills the adapter with a header tip and the rows, or puts
 * an error with a retry on the empty view. Tapping a row calls chooseAttention, which fetches that
 * category's common items, opens a dialog, sends the choice and reloads the whole list on success.
 * Every request is a flow collected in lifecycleScope, so each collection ends with the activity.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityPostVaccinationInvestigationAttentionBinding
import app.cynelin.ui.HospitalAttentionAdapter
import app.cynelin.viewmodel.AttentionViewModel
import app.ext.toastError
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.HospitalAttention
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import cynelin.attention.dialog.PostVaccInvestigateAttentionDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 需重点关注的接种人：门诊为接种后调查里每类反馈选定的注意事项；修改时从常见注意事项里另选一条。
 */
@Route(path = CynelinRouter.INVESTIGATE_ATTENTION_ROUTE)
class PostVaccinationInvestigationAttentionActivity : ActionBarActivity() {

    private val viewModel by viewModels<AttentionViewModel>()
    private val adapter = HospitalAttentionAdapter()
    private lateinit var binding: ActivityPostVaccinationInvestigationAttentionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.investigate_attention_title)
        binding = ActivityPostVaccinationInvestigationAttentionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This empty view is where loadAttentions shows loading and, on failure, the error message
        // with its retry action.
        adapter.setEmptyView(binding.emptyView)
        adapter.onItemClick = ::chooseAttention
        binding.rvRuleSetting.setAdapter(adapter)
        loadAttentions()
    }

    private fun loadAttentions() {
        adapter.showEmptyLoading()
        // Each call starts a new collection. The retry action calls loadAttentions again, so every
        // retry shows the loading state first.
        viewModel.fetchHospitalAttention().onEach { result ->
            result.onSuccess {
                adapter.setHeader(it?.headTip)
                // A null response or a null list is passed on as an empty list.
                adapter.replaceItems(it?.attentions.orEmpty())
            }
            result.exceptionOrNull()?.let { binding.emptyView.setErrorAction(it.message) { loadAttentions() } }
        }.launchIn(lifecycleScope)
    }

    /** 列出这类反馈的常见注意事项，选定另一条后保存并重新载入。 */
    private fun chooseAttention(attention: HospitalAttention) {
        // The tapped row's labelId selects the category whose common items are fetched and later
        // updated.
        viewModel.fetchCommonAttention(attention.labelId).onEach { result ->
            result.onSuccess { common ->
                PostVaccInvestigateAttentionDialog(this, attention, common.orEmpty()) { chosen ->
                    viewModel.updateAttention(attention.labelId, chosen.surveyCareModuleId).onEach {
                        it.onSuccess { loadAttentions() }
                        // toastError is called on every update result, after the success branch.
                        it.toastError()
                    }.launchIn(lifecycleScope)
                }.show()
            }
            result.toastError()
        }.launchIn(lifecycleScope)
    }
}
