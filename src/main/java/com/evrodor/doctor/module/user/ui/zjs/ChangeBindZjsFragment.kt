/*
 * Page for a user with a bound expert account. It shows the bound name from the session user, lets
 * tvChangeZjs start a new authorization through BindZjsManager, and asks the manager whether
 * certification is synced, which decides the status text and whether tapping it starts the sync
 * authorization.
 */
package com.evrodor.doctor.module.user.ui.zjs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ChangeBindZjsFragmentBinding
import app.ext.viewBinding
import app.session.UserSession
import app.share.StatisticsFragment
import com.evrodor.doctor.R
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager
import kotlinx.coroutines.launch

/**
 * 已绑定专家账号：显示绑定的账号与认证同步状态；可同步认证，或更换绑定的账号。
 */
class ChangeBindZjsFragment : StatisticsFragment() {

    private val viewBinding by viewBinding(ChangeBindZjsFragmentBinding::bind)

    private lateinit var bindZjsManager: BindZjsManager

    override fun getLayoutId(): Int = R.layout.fragment_change_bind_zjs

    override fun initView(contentView: View) {
        super.initView(contentView)
        bindZjsManager = BindZjsManager(this)
        // Read once per initView; it does not follow later session changes.
        viewBinding.tvBindAccount.text = UserSession.getInstance().user.zjsName
        // Binding another account is answered with 9002109, which BindZjsManager turns into the
        // change-binding confirmation.
        viewBinding.tvChangeZjs.setOnClickListener { bindZjsManager.requestBindAuthLink() }
        lifecycleScope.launch {
            // A null answer counts as not synced, which leaves the sync action enabled.
            val certified = bindZjsManager.isZjsAuthorized() == true
            viewBinding.tvBindStatus.setText(if (certified) R.string.zjs_cert_synced else R.string.zjs_cert_sync)
            // When synced, the listener is cleared so the status text does nothing on tap.
            viewBinding.tvBindStatus.setOnClickListener(
                if (certified) null else View.OnClickListener { bindZjsManager.requestSyncAuthLink() })
        }
    }
}
