/*
 * Shows the app version and marks it when the cached upgrade info names a newer build. A tap on
 * the version row asks VersionViewModel for fresh info. The observer then offers a download dialog
 * or shows the error. Active agreements are collected as a flow in lifecycleScope and rebuilt as
 * tappable links on each emission. The ICP row opens its record URL.
 */
package com.evrodor.doctor.module.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.AboutBinding
import app.core.UrlProvider
import app.media.PageRouter
import app.tip.CheckVersionDialog
import app.util3.ToastUtils
import app.version.UpdatePermissionCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.database.entity.ActiveAgreement
import com.evrodor.doctor.module.base.model.NewVersionInfo
import com.evrodor.doctor.module.base.service.upgrade.UpgradeManager
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import com.evrodor.doctor.module.base.viewmodel.VersionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permission.dsl.PermissionRequester
import usercenter.ActiveAgreementViewModel

/**
 * 关于我们: the app's version, a version check that offers a newer build, the active agreements
 * and the ICP record.
 */
@Route(path = "/mine/activity/about")
class AboutActivity : ActionBarActivity() {

    private lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.about)
        // The version text comes from the plugin manager's appVersion, formatted into the
        // about_version string.
        binding.version.text = getString(R.string.about_version, DoctorApp.getInstance3().pluginManager.appVersion)
        // The main screen's start-up check leaves its answer in UpgradeManager: a newer build marks the row.
        val upgrade = UpgradeManager.getInstance()
        val known = upgrade.newVersionInfo
        // Visible only when cached info exists and its build is newer; for example, current 120
        // and known 125 shows it, while 125 and 125 hides it.
        binding.redTag.visibility = if (known != null && upgrade.currentBuildId < known.buildId) View.VISIBLE else View.GONE
        val versionViewModel = ViewModelProvider(this).get(VersionViewModel::class.java)
        versionViewModel.versionStatus.observe(this) { onVersionStatus(it) }
        // Each tap issues a new request; the answer comes back through onVersionStatus.
        binding.versionUpdate.setOnClickListener { versionViewModel.loadVersionInfo() }
        binding.appIcpRecordInfo.setOnClickListener { PageRouter.openUrl(this, UrlProvider.getIcpRecordUrl()) }
        // Each emission rebuilds the agreement links; a null list is shown as none.
        ViewModelProvider(this).get(ActiveAgreementViewModel::class.java).getActiveAgreements()
            .onEach { showAgreements(it.orEmpty()) }
            .launchIn(lifecycleScope)
    }

    private fun onVersionStatus(status: DMutableLiveData.Data<NewVersionInfo>) {
        val info = status.data
        // The dialog needs success and non-null info. Anything else, including success with null
        // data, shows errorMsg as a toast.
        if (status.isSuccess && info != null) {
            val dialog = CheckVersionDialog(this, info)
            // Confirming starts a permission request whose callback receives the same version
            // info.
            dialog.setOnConfirmListener { PermissionRequester.get().with(this).request(UpdatePermissionCallback(info)) }
            dialog.show()
        } else {
            ToastUtils.showShortToast(status.errorMsg)
        }
    }

    private fun showAgreements(agreements: List<ActiveAgreement>) {
        // Clearing first keeps later emissions from adding duplicate links.
        binding.llAgreements.removeAllViews()
        agreements.forEach { agreement ->
            val link = TextView(this)
            link.text = "《${agreement.name}》"
            link.setTextColor(getColor(R.color.theme_color))
            link.textSize = 13f
            // setPadding takes pixels, while textSize above is in sp.
            link.setPadding(8, 8, 8, 8)
            link.setOnClickListener { PageRouter.openUrlWithTitle(this, agreement.url, agreement.name) }
            binding.llAgreements.addView(link)
        }
    }
}
