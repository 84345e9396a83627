/*
 * Runs a certificate binding flow for a host activity, fragment or view. A request method fetches
 * an auth link through the view model, opens it, and arms a delayed host callback. The manager
 * then waits for a MinProgramAuthEvent whose key equals sourceName, and binds or syncs according
 * to syncMode. The constructor chosen fixes owner, scope, activity, fragment and viewModel.
 * EventBus registration follows the owner's onCreate and onDestroy. With the no-argument
 * constructor, scope and viewModel stay null, so the request, bind and sync methods return without
 * doing anything.
 */
package com.evrodor.doctor.module.certificate.person.widget

import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import api2.BindZjsRepository
import event.MiniProgramAuthEvent as MinProgramAuthEvent
import event.UserEvent
import app.ext.toastError
import app.ext.toastShort
import app.ext.withLoading
import app.media.PageRouter
import app.session.UserSession
import app.share.StatisticsFragment
import app.util3.ActivityUtil
import app.util3.ToastUtils
import melvenia.BindZjsViewModel
import com.evrodor.common.util.HtmlUtils as TextUtil
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.user.model.ChangeBindZjsContent
import com.evrodor.doctor.module.base.service.user.model.ZjsAppletAuthLink
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.wx.MinProgramAuthExtra
import com.evrodor.doctor.module.user.ui.zjs.BindZjsSmsVerifyActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindZjsManager : DefaultLifecycleObserver {
    private var owner: LifecycleOwner? = null
    private var activity: BaseActivity? = null
    /**
     * Set only by the fragment constructor; when it is non-null, host calls are routed to the
     * fragment instead of the activity.
     */
    private var fragment: StatisticsFragment? = null


    /**
     * Key compared with event.key in onEventMainThread, so only the manager that opened the auth
     * page reacts to the result.
     */
    private var sourceName: String? = null

    private var scope: LifecycleCoroutineScope? = null

    private var viewModel: BindZjsViewModel? = null

    /**
     * Written by the two request methods and read when the auth result arrives; it picks the URL
     * and the follow-up call.
     */
    private var syncMode = false

    constructor()

    constructor(activity: BaseActivity) {
        this.owner = activity
        this.activity = activity
        this.scope = activity.lifecycleScope
        sourceName = activity::class.java.simpleName
        // Adding the observer after the host is already created still delivers onCreate, so
        // EventBus registration happens either way.
        activity.lifecycle.addObserver(this)
        viewModel = ViewModelUtil.getViewModel(activity, BindZjsViewModel::class.java)
    }

    constructor(fragment: StatisticsFragment) {
        owner = fragment
        scope = fragment.lifecycleScope
        // The safe cast leaves activity null when the host activity is not a BaseActivity;
        // loading, dialogs and routing then see a null activity.
        this.activity = fragment.requireActivity() as? BaseActivity
        this.fragment = fragment
        sourceName = fragment::class.java.simpleName
        fragment.lifecycle.addObserver(this)
        viewModel = ViewModelUtil.getViewModel(fragment, BindZjsViewModel::class.java)
    }

    constructor(view: View) {
        // A freshly generated id gives each view-based manager its own key, because there is no
        // class name to use.
        this.sourceName = ViewCompat.generateViewId().toString()
        activity = ActivityUtil.findActivity(view.context, BaseActivity::class.java)
        owner = view.findViewTreeLifecycleOwner()
        scope = owner?.lifecycleScope
        // When the view has no tree lifecycle owner, the manager is never observed or registered,
        // and scope stays null.
        owner?.lifecycle?.addObserver(this)
        view.findViewTreeViewModelStoreOwner()?.let {
            viewModel = ViewModelUtil.getViewModel(it, BindZjsViewModel::class.java)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
    }

    fun requestBindAuthLink() {
        syncMode = false
        // syncMode must be set before the link is queried, because both the URL choice and the
        // later event handling read it.
        queryAuthLink { viewModel?.getZjsAppletAuthLink() }
    }

    fun requestSyncAuthLink() {
        syncMode = true
        queryAuthLink { viewModel?.getZjsAppletAuthLinkAlt() }
    }

    fun bindZjs() {
        val scope = scope ?: return
        // A null scope or view model makes this a silent no-op.
        val viewModel = viewModel ?: return

        (viewModel.applyZjsCert())
            ?.withLoading(activity)
            ?.onEach { outcome ->
                if (outcome.isSuccess) {
                    ToastUtils.showShortToastRes(R.string.bind_ok)
                    EventBus.getDefault().post(UserEvent(2))
                }
                outcome.onFailure {
                    val msg: String = when (it) {
                        is ResponseThrowable -> {
                            val errorCode = it.code
                            val message = it.errorMsg
                            // 9002109 leads to the change-binding dialog
                            if ("9002109" != errorCode) {
                                ToastUtils.showShortToast(message)
                            } else {
                                getChangeBindZjsContent()
                            }
                            // Returning here skips the generic toast below for every
                            // ResponseThrowable.
                            return@onFailure
                        }
                        else -> "系统异常,请稍候重试"
                    }
                    // Errors without a server response carry code -1002
                    if ("-1002" != "9002109") {
                        ToastUtils.showShortToast(msg)
                        return@onFailure
                    }
                    getChangeBindZjsContent()
                }
            }
            ?.launchIn(scope)
    }

    fun syncZjsCertAuth() {
        val scope = scope ?: return
        val viewModel = viewModel ?: return
        viewModel.unbindZjs()?.withLoading(activity)
            ?.onEach { outcome ->
                if (outcome.isSuccess) {
                    "您已认证成功".toastShort()
                    // Reloads the session user so cached certification state matches the server,
                    // then notifies listeners with UserEvent(4).
                    UserSession.getInstance().reloadUser()
                    EventBus.getDefault().post(UserEvent(4))
                }
                outcome.toastError()
            }
            ?.launchIn(scope)
    }

    private fun confirmChangeBindZjs() {
        val scope = scope ?: return
        // The view model is only checked here, so this returns early without one, even though the
        // call goes through the repository.
        viewModel ?: return

        (BindZjsRepository.getInstance().confirmChangeBindZjs())
            ?.withLoading(activity)
            ?.onEach { outcome ->
                if (outcome.isSuccess) {
                    ToastUtils.showShortToastRes(R.string.bind_ok)
                    EventBus.getDefault().post(UserEvent(2))
                }
                outcome.toastError()
            }
            ?.launchIn(scope)
    }


    private fun getChangeBindZjsContent() {
        val scope = scope ?: return
        val viewModel = viewModel ?: return
        (viewModel.getChangeBindZjsContent())?.withLoading(activity)
            ?.onEach { outcome ->
                outcome.getOrNull()?.let { showChangeBindDialog(it) }
                outcome.toastError()
            }?.launchIn(scope)
    }

    suspend fun isZjsAuthorized(): Boolean? {
        // Returns null when no view model was found.
        return viewModel?.isAutoBindZjsEnable()
    }

    private fun finishHost() {
        val fragment = fragment
        if (fragment != null) {
            fragment.finishHost()
        } else {
            // Without a fragment this calls the activity's initData, not a finish.
            activity?.initData()
        }
    }

    private val finishRunnable = Runnable {
        finishHost()
    }

    private fun postDelayedOnHost(runnable: Runnable) {
        val fragment = fragment
        if (fragment != null) {
            // Queues the runnable on the fragment with a delay of 5000.
            fragment.postRunnableDelayed(runnable, 5000)
        } else {
            activity?.postRunnableDelayed(runnable, 5000)
        }
    }

    private fun postOnHost(runnable: Runnable) {
        val fragment = fragment
        if (fragment != null) {
            // Despite the name, this removes a pending runnable rather than posting one.
            fragment.removeRunnable(runnable)
        } else {
            activity?.removeRunnable(runnable)
        }
    }

    private fun hideLoading() {
        val fragment = fragment
        if (fragment != null) {
            fragment.hideLoading()
        } else {
            activity?.releaseResources()
        }
    }

    private fun openAuthPage(url: String?) {
        hideLoading()
        // Removing before reposting keeps at most one delayed finishRunnable queued and restarts
        // its delay on each call.
        postOnHost(finishRunnable)
        postDelayedOnHost(finishRunnable)
        PageRouter.openUrl(activity, url)
        // The stored key is what onEventMainThread later compares against sourceName.
        MinProgramAuthEvent.pendingExtra = sourceName
    }

    private fun showChangeBindDialog(content: ChangeBindZjsContent) {
        val activity = activity ?: return
        MessageDialog.MessageBuilder(activity)
            .setMessageAndGravity(TextUtil.fromHtml(content.content), Gravity.START)
            .setCancelLabelRes(R.string.cancel)
            .setOkLabelRes(R.string.confirm_change_bind)
            .setAllowCloseByKeyCodeBack(false)
            .setTitleRes(R.string.zjs_change_bind_hint)
            .setListener(object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    if (content.needVerifyFlag) {
                        // When verification is required, the change is handed to the SMS verify
                        // screen with request code 273; otherwise it is confirmed directly.
                        BindZjsSmsVerifyActivity.start(activity, 273)
                    } else {
                        confirmChangeBindZjs()
                    }
                    return super.onOkClick()
                }
            })
            .build()
            .show()
    }

    /**
     * The block chooses the view model call; it yields null when there is no view model, and the
     * chain then does nothing.
     */
    private fun queryAuthLink(block: () -> Flow<Result<ZjsAppletAuthLink>>?) {
        val scope = scope ?: return
        block()?.withLoading(activity)
            ?.onEach { outcome ->
                if (outcome.isSuccess) {
                    val link = outcome.getOrNull()
                    // For example, requestSyncAuthLink sets syncMode to true, so getSyncUrl is
                    // opened; requestBindAuthLink opens getBindUrl.
                    val uri = if (syncMode) link?.getSyncUrl() else link?.getBindUrl()
                    openAuthPage(uri)
                }
                outcome.toastError()
            }
            ?.launchIn(scope)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onEventMainThread(event: MinProgramAuthEvent) {
        // Ignores events of other types and events meant for other managers.
        if (event.type == 1 && event.key == sourceName) {
            val extra: MinProgramAuthExtra = event.authExtra
            // Cancels the pending delayed finish before running it immediately, so the host is not
            // finished twice.
            postOnHost(finishRunnable)
            finishHost()
            if (extra.isSuccess) {
                // The same syncMode that chose the URL now chooses the follow-up: a sync link
                // leads to syncZjsCertAuth, a bind link to bindZjs.
                if (syncMode) {
                    syncZjsCertAuth()
                } else {
                    bindZjs()
                }
            } else {
                ToastUtils.showShortToast("授权失败")
            }
        }
    }

    /**
     * These four overrides only call the default implementations.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pairs with the registration in onCreate, so a destroyed host no longer receives auth
        // events.
        EventBus.getDefault().unregister(this)
    }
}
