/*
 * Shows the signed-in user's personal practice certification status as a card with a tag or
 * button, plus a tips widget about a Zjs account. On attach it registers for EventBus user events
 * and starts a coroutine that reruns checkZJSBindOnCurrent every time the view tree's lifecycle
 * owner reaches RESUMED. That check sets mIsAutoCert and the tips visibility, then refreshUI picks
 * the card's look from the session user's flags and mIsAutoCert. Clicks on the card route by the
 * same flags, so a click's outcome depends on the latest check.
 */
package com.evrodor.doctor.module.certificate.person.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import event.UserEvent

import com.evrodor.doctor.R
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.AdmissionItemWidget
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.ZJSAuthTipsWidget

import app.ext.getColor
import app.ext.isTrue
import app.ext.lazy
import app.ext.toastShort

import app.router.PersonCertificateRouter

import app.session.UserSession

import tracking.ClickTracker

import app.text2.ColorAlphaUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SelfCertItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val aiwPerson: AdmissionItemWidget
    @JvmField
    val zjsAuthTips: ZJSAuthTipsWidget

    /**
     * Created on first use with this view as its argument, shared by the click handlers and the
     * status check.
     */
    private val bindZjsManager by lazy { BindZjsManager(this) }

    /**
     * Set on each attach; if the view tree has no owner it stays null, and then neither the resume
     * check nor events 2 and 4 launch anything.
     */
    private var mLifecycleOwner: LifecycleOwner? = null

    private var mResumeCheckJob: Job? = null

    /**
     * Only checkZJSBindOnCurrent sets this; it clears it first and sets it true only when the
     * bound account reports authorization.
     */
    private var mIsAutoCert = false

    init {
        inflate(context, R.layout.self_cert_item_layout, this)

        aiwPerson = requireViewById<AdmissionItemWidget>(R.id.aiw_person)
        zjsAuthTips = requireViewById<ZJSAuthTipsWidget>(R.id.zjs_auth_tips)

        aiwPerson.setOnClickListener(View.OnClickListener {
            ClickTracker.trackViewOnClick(it)
            openPropertyOfUpload()
        })
    }

    /**
     * Branch order matters: a user under review does nothing on click even when mIsAutoCert is
     * true, and auto-cert only wins over "not certified" when the user is not yet passed.
     */
    open fun openPropertyOfUpload() {
        if (UserSession.getInstance().getUser().isCertVerifying()) {
            // 审核中
        } else if (mIsAutoCert && !UserSession.getInstance().getUser().isCertPassed()) {
            // 自动认证中,但未审核成功
            bindZjsManager.requestSyncAuthLink()
        } else if (UserSession.getInstance().getUser().isNotCert()) {
            // 未提交过认证
            PersonCertificateRouter.openChoice(context)
        } else {
            // 其他情况,都进入主页
            PersonCertificateRouter.openPersonHome(context)
        }
    }

    /**
     * Set true when the user taps the tips to bind; every later path of checkZJSBindOnCurrent
     * resets it, so the toast shows at most once per bind request.
     */
    private var cjCheckBindDisLike = false

    /**
     * Each path ends in refreshUI, so the card always reflects the new mIsAutoCert value.
     */
    private suspend fun checkZJSBindOnCurrent() {
        mIsAutoCert = false
        if (UserSession.getInstance().getUser().isCertPassed()) {
            // 不用认证
            zjsAuthTips.setVisibility(View.GONE)
            cjCheckBindDisLike = false
            refreshUI()
            return
        }
        if (!UserSession.getInstance().getUser().isBindZjs()) {
            // 未绑定专家说账号
            zjsAuthTips.setVisibility(View.VISIBLE)
            zjsAuthTips.setDescText("绑定专家说账号，可一键完成个人执业认证")
            zjsAuthTips.setStatus("去绑定")
            cjCheckBindDisLike = false
            refreshUI()
            return
        }
        // 已绑定专家说账号,查询能否完成自动认证
        val authInfo = bindZjsManager.isZjsAuthorized()
        if (authInfo.isTrue) {
            // 能够完成自动认证
            mIsAutoCert = true
            zjsAuthTips.setVisibility(View.GONE)
        } else {
            // 不能够完成自动认证
            zjsAuthTips.setVisibility(View.GONE)
            // 是否手动绑定后弹回
            if (cjCheckBindDisLike) {
                "您的专家说账号已完成绑定，\n个人执业资料还未上传".toastShort()
            }
        }
        // Reset after the toast so returning to RESUMED again does not repeat it.
        cjCheckBindDisLike = false
        refreshUI()
    }

    /**
     * Checked top-down: a user who is not passed, not under review and failed, but with
     * mIsAutoCert true, skips the resubmit branch and gets the auto-auth button.
     */
    open fun refreshUI() {
        if (UserSession.getInstance().getUser().isCertPassed()) {
            // 已认证
            aiwPerson.setCertTagText(R.string.text_label_has_cert)
            aiwPerson.setCertTagTextColor(getColor(R.color.yellow_a47616))
            aiwPerson.setCertTagBgColor(getColor(R.color.yellow_ffebc1))
            aiwPerson.setCertTagVisible(View.VISIBLE)
            // INVISIBLE, not GONE, keeps the button's space so the card layout does not shift
            // between states.
            aiwPerson.setButtonVisible(View.INVISIBLE)
        } else if (UserSession.getInstance().getUser().isCertVerifying()) {
            // 审核中
            aiwPerson.setCertTagVisible(View.INVISIBLE)
            aiwPerson.setButtonVisible(View.VISIBLE)
            aiwPerson.setButtonText(R.string.under_review)
            aiwPerson.setButtonGradient(
                ColorAlphaUtil.withAlpha(getColor(R.color.theme_color), 0.28f),
                ColorAlphaUtil.withAlpha(getColor(R.color.theme_secondary_color), 0.28f)
            )
        } else if (!mIsAutoCert && UserSession.getInstance().getUser().isCertFail()) {
            // 未自动认证,但未认证成功
            aiwPerson.setCertTagVisible(View.INVISIBLE)
            aiwPerson.setButtonVisible(View.VISIBLE)
            aiwPerson.setButtonText(R.string.resubmit)
            aiwPerson.setButtonGradient(getColor(R.color.red_ff8c1a), getColor(R.color.yellow_ffa01a))
        } else if (mIsAutoCert) {
            // 无需提交,等待自动认证
            aiwPerson.setCertTagVisible(View.INVISIBLE)
            aiwPerson.setButtonVisible(View.VISIBLE)
            aiwPerson.setButtonText(R.string.auto_auth)
            aiwPerson.setButtonGradient(getColor(R.color.theme_color), getColor(R.color.theme_secondary_color))
        } else {
            // 其他,去执业认证
            aiwPerson.setCertTagVisible(View.INVISIBLE)
            aiwPerson.setButtonVisible(View.VISIBLE)
            aiwPerson.setButtonText(R.string.go_done)
            aiwPerson.setButtonGradient(getColor(R.color.theme_color), getColor(R.color.theme_secondary_color))
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEventMainThread(event: UserEvent) {
        when (event.type) {
            1 -> {
                // Type 1 only redraws from the current flags, without asking the bind manager
                // again.
                refreshUI()
            }
            4,
            2 -> {
                // Launched in the owner's scope, not stored in mResumeCheckJob, so detaching does
                // not cancel it.
                mLifecycleOwner?.lifecycleScope?.launch {
                    checkZJSBindOnCurrent()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
        mLifecycleOwner = findViewTreeLifecycleOwner()
        // Set on each attach, replacing any earlier listener; a tap does nothing once the account
        // is bound.
        zjsAuthTips.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            if (!UserSession.getInstance().getUser().isBindZjs()) {
                // 未绑定专家说账号,跳转至绑定页面
                bindZjsManager.requestBindAuthLink()
                cjCheckBindDisLike = true
            }
        }
        // repeatOnLifecycle starts the block each time the owner reaches RESUMED and cancels it
        // when it drops below, so returning from the bind page reruns the check.
        mResumeCheckJob = mLifecycleOwner?.lifecycleScope?.launch {
            mLifecycleOwner?.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkZJSBindOnCurrent()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        // Cancelling stops the resume loop; a later attach starts a fresh one.
        mResumeCheckJob?.cancel()
        mResumeCheckJob = null
    }
}
