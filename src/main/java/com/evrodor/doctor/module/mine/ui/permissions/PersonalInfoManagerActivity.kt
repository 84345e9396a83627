/*
 * Loads the personal information held for the user and shows it as rows. It also offers an export
 * request. Loading shows a spinner, then either the rows or an error whose retry calls
 * loadUserInfo again. Each export tap launches a fresh collection of the request flow. It toasts
 * the done message on success and the error otherwise.
 */
package com.evrodor.doctor.module.mine.ui.permissions

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.PersonalInfoManagerBinding
import app.ext.onRespFailure
import app.ext.toastError
import app.util3.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.user.model.ExportUserInfoItem
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.user.ui.UserInfoAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usercenter.ManagerUserViewModel

/**
 * 个人信息管理: the personal information the app holds (avatar, name, nickname, gender, register
 * date) and a request to export it.
 */
@Route(path = "/mine/activity/personal_info_manager")
class PersonalInfoManagerActivity : ActionBarActivity() {

    private lateinit var binding: PersonalInfoManagerBinding
    private lateinit var viewModel: ManagerUserViewModel
    private val adapter = UserInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalInfoManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.personal_info_manager)
        viewModel = ViewModelProvider(this).get(ManagerUserViewModel::class.java)
        binding.listView.adapter = adapter
        binding.exportUserinfo.setOnClickListener {
            // Each tap launches another collection in lifecycleScope, so repeated taps send
            // repeated requests.
            viewModel.getVoidResult().onEach { result ->
                result.onSuccess { ToastUtils.showShortToastRes(R.string.export_userinfo_done) }.toastError()
            }.launchIn(lifecycleScope)
        }
        loadUserInfo()
    }

    private fun loadUserInfo() {
        binding.emptyView.showLoading()
        // Each call, including each retry, launches a new collection of the info flow.
        viewModel.getManagerUserInfo().onEach { result ->
            result.onSuccess { info ->
                binding.emptyView.showContent()
                // Every exported item becomes one row, in the order mapUserInfo returns them.
                adapter.replaceItems(info.mapUserInfo().map { toRow(it) })
            }.onRespFailure { _, msg ->
                binding.emptyView.setErrorAction(msg) { loadUserInfo() }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Only items of type HEAD get an image row; every other type becomes an input row with no
     * extra value. Both kinds receive 0 as the first argument and true as the last.
     */
    private fun toRow(item: ExportUserInfoItem) = if (item.type == ExportUserInfoItem.HEAD) {
        UserInfoAdapter.UserData().setImageItem(0, item.key, item.value, true)
    } else {
        UserInfoAdapter.UserData().setInputItem(0, item.key, item.value, null, true)
    }
}
