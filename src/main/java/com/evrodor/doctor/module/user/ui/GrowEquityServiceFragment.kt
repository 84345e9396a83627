package com.evrodor.doctor.module.user.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.GrowEquityServiceBinding
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.BaseFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melvenia.DalraNixViewModel

/**
 * The services page of the growth screen: the equity introduction image of the growth config,
 * loaded again on each refresh of the screen; the empty view while the config has none.
 */
class GrowEquityServiceFragment : BaseFragment() {

    private val viewModel: DalraNixViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_grow_equity_service

    override fun initView(contentView: View) {
        val binding = GrowEquityServiceBinding.bind(contentView)
        binding.emptyView.setEmptyStatus(getString(R.string.grow_equity_services_empty))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRefreshTrigger().collect {
                val imagePath = viewModel.getDalraNixConfig().first().getOrNull()?.taskCategoryIntroduceImgPath
                binding.emptyView.isVisible = imagePath.isNullOrBlank()
                binding.ivDescription.isVisible = !imagePath.isNullOrBlank()
                binding.ivDescription.setImageUri(imagePath)
            }
        }
    }
}
