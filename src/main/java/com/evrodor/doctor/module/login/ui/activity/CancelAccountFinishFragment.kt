/*
 * Asks which of four reasons the user has for cancelling, plus a remark that is required only for
 * the "other" reason, and sends them through SubmitViewModel. The four check boxes act as a single
 * choice: onCheckedChanged stores the chosen box and its tagged code in selectedReasonBtn and
 * selectedReason, and submitCancel checks these before it submits. The next button's style follows
 * whether a submit would pass the checks. The result observer logs the session out and opens the
 * privacy policy on success, or shows the error message. The previous button resets all of this
 * state and then calls previousListener, which the hosting activity sets.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import auth.ActionTask
import app.share.StatisticsFragment
import tracking.TrackClick
import tracking.ClickTracker
import com.rey.material.widget.CheckBox
import com.evrodor.common.CommonApp
import com.evrodor.common.util.KeyboardUtils
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import app.router.LoginRouter
import app.session.UserSession
import app.util3.ToastUtils
import app.login.viewmodel.SubmitViewModel

/**
 * 注销流程第三步
 */
class CancelAccountFinishFragment : StatisticsFragment(), View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancel_account_finish_view
    }

    private lateinit var scrollView: View

    private lateinit var reasonUnbindPhoneBtn: CheckBox
    private lateinit var reasonSafetyBtn: CheckBox
    private lateinit var reasonSurplusBtn: CheckBox
    private lateinit var reasonOtherBtn: CheckBox
    private lateinit var remarkTextInput: EditText
    private lateinit var remarkTextNumView: TextView

    private lateinit var remarkLayoutView: View

    /**
     * Set by the hosting activity. When it is null, the previous button only resets the form.
     */
    private var previousListener: ActionTask? = null

    fun getPreviousListener(): ActionTask? {
        return previousListener
    }

    fun setPreviousListener(listener: ActionTask?) {
        previousListener = listener
    }

    override fun initView(contentView: View) {
        super.initView(contentView)

        // The ViewModel is scoped to this fragment and must exist before its result is observed
        // below.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(SubmitViewModel::class.java)

        scrollView = contentView.findViewById(R.id.scroll_view)!!

        remarkLayoutView = contentView.findViewById(R.id.logout_reason_other_intput)!!
        remarkTextInput = contentView.findViewById(R.id.remark_text)!!
        remarkTextNumView = contentView.findViewById(R.id.remark_num_text)!!
        remarkTextInput.addTextChangedListener(this)

        contentView.findViewById<View>(R.id.previous_btn)!!.setOnClickListener(this)
        nextBtn = contentView.findViewById(R.id.next_btn)!!
        nextBtn.setOnClickListener(this)

        reasonUnbindPhoneBtn = contentView.findViewById(R.id.logout_reason_unbind_phone_btn)!!
        // onCheckedChanged reads each box's tag back as an Int reason code, so every box with this
        // listener needs a tag.
        reasonUnbindPhoneBtn.tag = REASON_UNBIND_PHONE
        reasonUnbindPhoneBtn.setCancelable(false)
        reasonUnbindPhoneBtn.setOnCheckedChangeListener(this)
        reasonSafetyBtn = contentView.findViewById(R.id.logout_reason_safety_btn)!!
        reasonSafetyBtn.setCancelable(false)
        reasonSafetyBtn.tag = REASON_SAFETY
        reasonSafetyBtn.setOnCheckedChangeListener(this)
        reasonSurplusBtn = contentView.findViewById(R.id.logout_reason_surplus_btn)!!
        reasonSurplusBtn.tag = REASON_SURPLUS
        reasonSurplusBtn.setCancelable(false)
        reasonSurplusBtn.setOnCheckedChangeListener(this)
        reasonOtherBtn = contentView.findViewById(R.id.logout_reason_other_btn)!!
        reasonOtherBtn.tag = REASON_OTHER
        reasonOtherBtn.setCancelable(false)
        reasonOtherBtn.setOnCheckedChangeListener(this)

        // hideLoading matches the showLoading in submitCancel. The success and failure branches
        // both end the loading state.
        viewModel.result.observe(this, Observer { data: DMutableLiveData.Data<Void?> ->
            hideLoading()
            if (data.isSuccess()) {
                UserSession.getInstance().logout()
                LoginRouter.openPrivacyPolicy(contentView.context)
                ToastUtils.showShortToast("注销成功")
            } else {
                ToastUtils.showShortToast(data.errorMsg)
            }
        })
    }

    @TrackClick
    override fun onClick(v: View?) {
        ClickTracker.trackViewOnClick(v)
        when (v?.id) {
            R.id.previous_btn -> {
                // The selection is cleared first, so the setChecked(false) calls below fall
                // through the isChecked guard in onCheckedChanged. Clearing the remark also resets
                // the next button to its bordered style.
                selectedReasonBtn = null
                reasonUnbindPhoneBtn.setChecked(false)
                reasonSafetyBtn.setChecked(false)
                reasonSurplusBtn.setChecked(false)
                reasonOtherBtn.setChecked(false)
                remarkTextInput.setText(null)
                remarkLayoutView.visibility = View.GONE
                selectedReason = -1
                KeyboardUtils.hideSoftInput(activity)
                //切换到第二步
                previousListener?.execute()
            }
            R.id.next_btn -> {
                submitCancel()
            }
        }
    }

    @TrackClick
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        ClickTracker.trackViewOnClick(buttonView)
        KeyboardUtils.hideSoftInput(activity)
        // Only a box that was newly checked and is different from the current one changes state;
        // unchecks are ignored. For example, with Safety checked, tapping Other unchecks Safety
        // (that callback is ignored), sets selectedReason to 99 and shows the remark field.
        if (isChecked && selectedReasonBtn != buttonView) {
            selectedReasonBtn?.isChecked = false
            selectedReasonBtn = buttonView
            selectedReason = buttonView?.tag as Int
            if (selectedReason == REASON_OTHER) {
                remarkLayoutView.visibility = View.VISIBLE
                if (remarkTextInput.text.isNotEmpty()) {
                    // For "other", the button looks enabled only once a remark has been typed.
                    nextBtn.applyThemeStyle()
                } else {
                    nextBtn.clearBorderStyle()
                }
            } else {
                // Clearing the text calls onTextChanged, which resets the button style, so
                // applyThemeStyle must come after this.
                remarkTextInput.setText(null)
                remarkLayoutView.visibility = View.GONE
                nextBtn.applyThemeStyle()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val textSpan = SpannableStringBuilder()
        textSpan.append(remarkTextInput.text.length.toString())
        // Only the count is colored red, because the span is set before "/512" is appended. For
        // example, 512 characters show a red "512" followed by "/512", and 511 show no red.
        // Nothing here limits the length.
        if (remarkTextInput.text.length >= 512) {
            textSpan.setSpan(ForegroundColorSpan(
                    resources.getColor(R.color.red_dc5f4f)), 0, textSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textSpan.append("/512")
        remarkTextNumView.text = textSpan

        // This runs for every text change, whichever reason is selected.
        if (remarkTextInput.text.isNotEmpty()) {
            nextBtn.applyThemeStyle()
        } else {
            nextBtn.clearBorderStyle()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private var selectedReasonBtn: CompoundButton? = null

    /**
     * A value of -1 means no reason is chosen. Otherwise it holds one of the REASON_ codes taken
     * from the box's tag.
     */
    private var selectedReason: Int = -1

    private fun submitCancel() {
        // Submitting without a reason, or with "other" and an empty remark, shows a toast and
        // sends nothing.
        if (selectedReason == -1) {
            ToastUtils.showShortToastRes(R.string.please_choose_cancel_account_reason)
            return
        }
        if (selectedReason == REASON_OTHER) {
            if (remarkTextInput.text.isEmpty()) {
                ToastUtils.showShortToastRes(R.string.please_input_other_cancel_account_reason)
                return
            }
        }

        showLoading()

        // For reasons other than "other", the remark was cleared when the box was chosen, so an
        // empty string is sent.
        viewModel.submit(selectedReason, remarkTextInput.text.toString())
    }

    private lateinit var nextBtn: RoundRectTextView

    private lateinit var viewModel: SubmitViewModel

    companion object {
        /**
         * These codes are set as the box tags and sent as the reason to submit. -1 must not be
         * used as a code.
         */
        private const val REASON_UNBIND_PHONE = 10
        private const val REASON_SAFETY = 20
        private const val REASON_SURPLUS = 30
        private const val REASON_OTHER = 99
    }
}

/**
 * A reason box that can't be cancelled stays checked when tapped again, so the four reasons act
 * as one radio group (another reason unchecks it).
 */
private fun CheckBox.setCancelable(cancelable: Boolean) {
    if (!cancelable) {
        // Passing true adds no listener, so the box keeps its normal toggle behaviour.
        setOnClickListener { if (!isChecked) isChecked = true }
    }
}
