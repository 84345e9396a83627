/*
 * Page for a user who has no bound expert account. initView creates a BindZjsManager around this
 * fragment, which both the bind button and the optional auto start use for the authorization
 * request; openApplet asks BindZjsViewModel for the applet home link and opens it through
 * PageRouter.
 */
package com.evrodor.doctor.module.user.ui.zjs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentBindZjsBinding
import app.ext.toastError
import app.ext.viewBinding
import app.ext.withLoading
import app.media.PageRouter
import app.share.StatisticsFragment
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.doctor.R
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import melvenia.BindZjsViewModel

/**
 * 未绑定专家账号：授权绑定（专家说小程序），或打开专家说小程序首页。
 * Arguments: "autoLaunchWx" starts the authorization as soon as the page shows.
 */
class BindZjsFragment : StatisticsFragment() {

    private val viewBinding by viewBinding(FragmentBindZjsBinding::bind)

    /**
     * Set in initView, before the click listeners that use it are attached.
     */
    private lateinit var bindZjsManager: BindZjsManager

    override fun getLayoutId(): Int = R.layout.fragment_bind_zjs

    override fun initView(contentView: View) {
        super.initView(contentView)
        bindZjsManager = BindZjsManager(this)
        viewBinding.tvBindExpert.setOnClickListener { bindZjsManager.requestBindAuthLink() }
        viewBinding.tvOpenApplet.setOnClickListener { openApplet() }
        // The == true check also covers missing arguments: null arguments mean no auto start.
        if (arguments?.getBoolean("autoLaunchWx") == true) {
            bindZjsManager.requestBindAuthLink()
        }
    }

    private fun openApplet() {
        // Each tap starts a new collection in the fragment's lifecycle scope, with the loading
        // indicator shown while it runs.
        ViewModelUtil.getViewModel(this, BindZjsViewModel::class.java).getZjsAppletHomeLink()
            .withLoading(this)
            .onEach { result ->
                result.getOrNull()?.let { PageRouter.openUrl(activity, it.home) }
                // Runs for every result, after the link has been opened for a successful one.
                result.toastError()
            }.launchIn(lifecycleScope)
    }
}
