/*
 * Hosts the expert binding flow by choosing between two fragments for the same container. The
 * choice depends on whether the signed-in user already has the binding, and the launch flags from
 * the intent are passed down as fragment arguments. The page registers with EventBus in onCreate
 * and unregisters in onDestroy, so it only receives UserEvent while it is alive.
 */
package com.evrodor.doctor.module.user.ui.zjs

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import app.binding.UserBindExpertBinding as ActivityUserBindExpertBinding
import app.ext.createLazy as lazyValue
import app.ext.logTag
import app.ext.viewInflator
import event.UserEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import app.session.UserSession

@Route(path = "/user/activity/bind_expert")
class UserBindExpertActivity : ActionBarActivity() {
    companion object {
        const val WX_STATE_USER_BIND = "wx_state_user_bind"
    }
    /**
     * Reads the "data" extra, which defaults to false when absent. It is evaluated lazily on its
     * first use in onCreate.
     */
    private val fromAuth by lazyValue { intent.getBooleanExtra("data", false) }
    /**
     * The safe call makes this a nullable Boolean, and it is put into the bundle as is. Only
     * BindZjsFragment receives it.
     */
    private val autoLaunchWx by lazyValue { intent?.getBooleanExtra("auto_launch_wechat", false) }

    private val viewBinding: ActivityUserBindExpertBinding by viewInflator(R.layout.activity_user_bind_expert, ActivityUserBindExpertBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.logTag()
        this.appComponent.bindPage(this,"user_bind_zjs")
        EventBus.getDefault().register(this)
        // True means a binding already exists, so the change screen is shown instead of the
        // first-bind screen.
        val needChange = UserSession.getInstance().user.isBindZjs
        setTitle(getString(R.string.text_bind_expert))
        if (needChange){
            addFragmentWithBundle(R.id.fragment_container, ChangeBindZjsFragment(), "ChangeBindZjsFragment",
                bundleOf(
                    "fromAuth" to fromAuth
                ), false)
        }else{
            addFragmentWithBundle(R.id.fragment_container, BindZjsFragment(), "BindZjsFragment",
                bundleOf(
                    "fromAuth" to fromAuth,
                    "autoLaunchWx" to autoLaunchWx
                ), false)
        }
    }

    /** A finished bind or change of binding (UserEvent 2) closes this page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserEvent) {
        if (event.type == 2) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
