/*
 * Hosts one guidance page at a time inside a container and moves between pages according to a
 * function's status codes. The caller must build it through newInstance, which sets the path code,
 * page status, listener and completion callback. A resource status loads the function status from
 * the view model and passes its open status to handleEvent. handleEvent may show media, apply the
 * function, show a locked dialog or finish the guidance. Applying the function goes through a
 * binding-status check, which may first show the reminder settings view. Only then is handleEvent
 * called again, with the triggering event as its second argument.
 */
package com.evrodor.doctor.module.guidance.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.database.entity.FunctionCode
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.model.ApplyFuncResult
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.ui.WebActivity
import app.ext.appendTimestamp
import app.ext.isTrue
import app.ext.unsafeLazy
import app.ext.withLoading
import app.guidance.ForbiddenStrategy
import app.guidance.removeFragment
import app.guidance.GuidanceActionHandler
import app.guidance.GuidanceDialogWrapper
import app.guidance.ErrorPage
import app.guidance.FunctionLockedPage
import app.guidance.GuidancePage
import app.guidance.ResourcePage
import app.guidance.VaccineSettingsPage
import app.guidance.PageStatus
import app.guidance.SuspendedStrategy
import app.guidance.showGuidance
import app.cynelin.ObmetixSettingViewModel
import app.guidance.widget.ContentView
import guidanceview.DialogFactory
import app.guidance.widget.GuidanceMediaView
import app.guidance.widget.StatusContentView
import app.guidance.widget.VaccBeforeReminderSettingView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.share.StatisticsFragment
import tracking.ClickTracker

class GuidanceFragment : StatisticsFragment() {

    companion object {
        /**
         * Key passed to removeFragment in onGuidanceDone to detach this fragment from the
         * activity.
         */
        const val CLASS_NAME = "com.evrodor.doctor.GuidanceFragment"

        @JvmStatic
        fun newInstance(
            functionPathCode: FunctionPathCode,
            pageStatus: PageStatus,
            listener: GuidanceActionHandler?,
            onComplete: (() -> Unit)? = null
        ): GuidanceFragment {
            // The values are kept only in fields and not in fragment arguments. A fragment the
            // system rebuilds with the empty constructor therefore has them unset, and
            // onContentViewCreated then removes it.
            return GuidanceFragment().apply {
                this.functionPathCode = functionPathCode
                this.pageStatus = pageStatus
                this.listener = listener
                this.onComplete = onComplete
            }
        }
    }

    private val viewModel by viewModels<ObmetixSettingViewModel>()

    /**
     * Looked up lazily from rootLayout, so it must not be read before the layout is inflated. Its
     * first use is in createContentView.
     */
    private val mContainer: FrameLayout by unsafeLazy {
        rootLayout.findViewById<FrameLayout>(R.id.container)!!
    }

    private var onComplete: (() -> Unit)? = null

    /**
     * Together with contentType this is a single-slot cache of the page currently inflated in the
     * container.
     */
    private var cachedContentView: ContentView? = null

    private var contentType: GuidancePage? = null

    private var listener: GuidanceActionHandler? = null

    private lateinit var functionPathCode: FunctionPathCode

    private lateinit var pageStatus: PageStatus

    /**
     * Assigned once on the first attach. A host that is not a BaseActivity makes the cast throw
     * ClassCastException.
     */
    private lateinit var activity: BaseActivity

    override fun getLayoutId(): Int {
        return R.layout.fragment_guidance;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::activity.isInitialized) {
            this.activity = context as BaseActivity
        }
    }

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // Guards against a fragment created without newInstance. It detaches itself instead of
        // reading uninitialized lateinit fields.
        if (!::functionPathCode.isInitialized || !::pageStatus.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        renderPage(pageStatus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the page currently in the container hears about configuration changes.
        cachedContentView?.onConfigurationChanged(newConfig)
    }

    private fun renderPage(pageStatus: PageStatus) {
        // For codes other than VACC_CONSULT, a status view with its status hidden fills the
        // container first. Whatever page is created next replaces it.
        if (functionPathCode.functionCode != FunctionCode.VACC_CONSULT.code) {
            val errorView = createContentView<StatusContentView>(ErrorPage)
            errorView.hideStatus()
        }
        if (pageStatus.isResource()) {
            loadFunctionStatus()
        } else {
            val factory = createContentView<DialogFactory>(FunctionLockedPage)
            factory.showError(pageStatus)
        }
    }

    /**
     * A success with a value passes on its openStatus. A success with null, or any failure, only
     * runs onComplete and shows nothing further.
     */
    private fun loadFunctionStatus() {
        viewModel.getFunctionStatus(functionPathCode.functionCode)
            .onEach {
                val status = it.getOrNull()
                if (status != null) {
                    handleEvent(status.openStatus)
                }
                if (it.isSuccess && it.getOrNull() == null) {
                    onComplete?.invoke()
                }
                val error = it.exceptionOrNull()
                if (error != null) {
                    if (error is ResponseThrowable) {
                        onComplete?.invoke()
                    } else {
                        onComplete?.invoke()
                    }
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * arg is the event whose applyFunction call produced this status. For example, event 3 shows
     * the suspended dialog, and confirming it calls applyFunction(3). If the result's openStatus
     * is 1, handleEvent(1, 3) reloads the top web page and then finishes.
     */
    private fun handleEvent(event: Int, arg: Int? = null) {
        when (event) {
            0 -> {
                // The media view's own callback calls applyFunction(0), so status 0 reaches
                // applyFunction either way.
                if (functionPathCode.needGuide) {
                    createContentView<GuidanceMediaView>(ResourcePage).loadMedia()
                } else {
                    applyFunction(event)
                }
            }
            1, 2 -> {
                // Only the applyFunction started in branch 3 supplies arg 3. The reload applies
                // only when the top activity is a WebActivity with a web view.
                if (arg != null && arg == 3) {
                    // Reload the page of the current web screen with a fresh timestamp
                    val activity = DoctorApp.getInstance().getServiceHolder().getTopActivity() as? WebActivity
                    val webView = activity?.getWebView()
                    if (webView != null) {
                        val timeStampUrl = webView.url.appendTimestamp() ?: ""
                        webView.loadUrl(timeStampUrl)
                        ClickTracker.trackWebViewLoad(webView, timeStampUrl)
                    }
                }
                onGuidanceDone(event)
            }
            3 -> {
                val factory = createContentView<DialogFactory>(FunctionLockedPage)
                factory.showStatus(SuspendedStrategy) {
                    applyFunction(event)
                }
            }
            // Codes not listed here fall through the when without showing any page.
            7 -> {
                val factory = createContentView<DialogFactory>(FunctionLockedPage)
                factory.showError(ForbiddenStrategy)
            }
        }
    }

    private fun onGuidanceDone(event: Int) {
        // Order: this fragment is detached, onComplete runs, the listener is notified, and then
        // showGuidance runs. Its callback chains onStepResult through the agreement, questionnaire
        // and overdue-vaccination checks, each nested in the previous one's callback.
        activity.removeFragment(CLASS_NAME)
        onComplete?.invoke()
        listener?.onFunctionPathClick(activity, functionPathCode)
        showGuidance(
            activity, viewModel, functionPathCode, listener
        ) {
            onStepResult(event) { checkAgreement { checkQuestionnaire { checkOverdueVaccination() } } }
        }
    }

    private fun applyFunction(event: Int) {
        // Only successes are handled. A failed apply leaves the current page as it is.
        val onApplyResult: (Result<ApplyFuncResult>) -> Unit = { result ->
            result.onSuccess {
                checkShowObmetixSetting {
                    handleEvent(it.openStatus, event)
                }
            }
        }
        viewModel.applyFunction(functionPathCode.functionCode)
            .withLoading(activity)
            .flowWithLifecycle(lifecycle)
            .onEach {
                onApplyResult(it)
            }
            .launchIn(lifecycleScope)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <View : ContentView> createContentView(pageName: GuidancePage): View {
        val cachedContentView = cachedContentView
        // Asking again for the page already shown returns the same instance without inflating a
        // new one.
        if (pageName == contentType && cachedContentView != null) {
            return cachedContentView as View
        }

        // Clearing the container first keeps exactly one page in it, matching the single cached
        // view.
        mContainer.removeAllViews()

        val factory: ContentView = if (pageName == ResourcePage) {
            GuidanceMediaView(activity, viewModel, functionPathCode, listener) {
                applyFunction(0)
            }

        } else if (pageName == FunctionLockedPage) {
            DialogFactory(activity, viewModel, functionPathCode, listener)

        } else if (pageName == VaccineSettingsPage) {
            VaccBeforeReminderSettingView(activity, viewModel, functionPathCode, listener)

        } else {
            StatusContentView(activity, viewModel, functionPathCode, listener)
        }
        factory.inflate(mContainer)
        contentType = pageName
        this.cachedContentView = factory
        return factory as View
    }

    private fun checkShowObmetixSetting(onFinish: () -> Unit) {
        // A true binding status shows the settings view before continuing. A false one, or a
        // failure, continues straight away through onFinish.
        viewModel.bindingStatus
            .flowWithLifecycle(lifecycle)
            .onEach { result ->
                result.onSuccess {
                    if (it.isTrue) {
                        showObmetixDialog(onFinish)
                    } else {
                        onFinish()
                    }
                }
                result.onFailure {
                    onFinish()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showObmetixDialog(onFinish: () -> Unit) {
        val dialog = createContentView<VaccBeforeReminderSettingView>(VaccineSettingsPage)
        // The flow resumes only once the settings view reports a save.
        dialog.onSaved = { onFinish() }
        dialog.requestObmetixFoundationSetting()
    }

}
