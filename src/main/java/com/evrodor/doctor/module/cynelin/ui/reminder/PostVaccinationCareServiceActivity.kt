/*
 * Lists the clinic's care services on a full-screen page with a dark, transparent top bar over the
 * content. Each onResume asks the view model for the services, collects the flow in the lifecycle
 * scope and swaps the adapter's items. The empty view then shows the content, an empty message, or
 * an error with a retry.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityPostVaccinationCareServiceBinding
import app.cynelin.ui.CynelinCareAdapter
import app.cynelin.viewmodel.CareReminderViewModel
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity
import com.evrodor.doctor.module.base.widget.FullUpActionBarHost
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 接种后关怀服务：门诊开通的关怀与调查服务，各自的统计、提醒渠道，以及进入规则设置的入口（由 CynelinCareAdapter 给出）。
 */
@Route(path = CynelinRouter.POST_VACCINATION_CARE_SERVICE_ROUTE)
class PostVaccinationCareServiceActivity : FullUpActionBarActivity() {

    /**
     * Scoped to this activity by viewModels, so it outlives a configuration change.
     */
    private val viewModel by viewModels<CareReminderViewModel>()
    private val adapter = CynelinCareAdapter()
    private lateinit var binding: ActivityPostVaccinationCareServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostVaccinationCareServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.post_vaccination_care_title)
        // DARK gives a white title and back icon.
        getActionBarHost().setTheme(FullUpActionBarHost.Theme.DARK)
        setTransparentTopBar(true)
        binding.rvCynelinCareList.layoutManager = LinearLayoutManager(this)
        binding.rvCynelinCareList.adapter = adapter
    }

    // Reloaded on every return, so rules changed on the settings screen show here.
    override fun onResume() {
        super.onResume()
        loadCareServices()
    }

    private fun loadCareServices() {
        viewModel.loadCareServices().onEach { result ->
            result.onSuccess {
                adapter.replaceItems(it.orEmpty())
                // Checked after replaceItems, so a null or empty result shows the empty message.
                if (adapter.itemCount == 0) {
                    binding.emptyView.setEmptyStatus(R.string.post_vaccination_care_empty)
                } else {
                    binding.emptyView.showContent()
                }
            }
            result.exceptionOrNull()?.let {
                // The retry action calls this method again, which starts a fresh collection of a
                // new request.
                binding.emptyView.setErrorAction(it.message) { loadCareServices() }
            }
        }.launchIn(lifecycleScope)
    }
}
