/*
 * Drives the top area of the before-vaccination reminder settings screen. It shows the send-day
 * offset as a "应种日期 前/后 N 天下午4点" line and lets the user change it in a dialog. Offsets from
 * dayOffsetFlow are stored in reminderDay and redrawn. A value saved from the dialog goes through
 * updateReminderSendDate, which on success pushes the new offset back into dayOffsetFlow and
 * reloads the rules. viewBinding is filled only by bindTextView, so that must run before the
 * handlers in inflateTopTips touch it.
 */
package app.reminder.settings

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.ReminderRulesTopBinding
import app.binding.SendReminderDateDialogBinding
import app.ext.getColor
import app.ext.inflater
import app.ext.throttleClicks
import app.ext.toastShort
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

/**
 * <pre>
 *     @desc    : 接种前提醒设置页面顶部使用的业务处理逻辑
 * </pre>
 */
open class BeforeVacTopView constructor(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) : CommonTopRulesView(activity, viewModel, reminderType) {

    /**
     * Assigned only in bindTextView; because it is lateinit, reading it earlier throws.
     */
    lateinit var viewBinding: ReminderRulesTopBinding

    //提醒时间,比如有下面这个页面
    //要在疫苗应种=? 提前7天发送提醒
    //这个时候返回的是 -7
    var reminderDay = -1

    override fun inflateTopTips(viewStub: ViewStub) {
        super.inflateTopTips(viewStub)
        //修改发送时间的点击事件
        viewBinding.editIv.throttleClicks(500) {
            // A null title falls back to the enum name.
            val typeName = viewModel.titleFlow.first() ?: reminderType.name
            val day = viewModel.dayOffsetFlow.first()
            showModifySendDateDialog(typeName, day)
        }.launchIn(activity.lifecycleScope)

        // distinctUntilChanged keeps a re-emitted equal offset from rebuilding the span text.
        viewModel.dayOffsetFlow.distinctUntilChanged().onEach {
            reminderDay = it
            updateSpanText()
        }.launchIn(activity.lifecycleScope)
    }


    /**
     * Returns the tips TextView and caches the binding as a side effect.
     */
    override fun bindTextView(contentView: View): TextView {
        viewBinding = ReminderRulesTopBinding.bind(contentView)
        return viewBinding.tipsLayout.topTipsTv
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reminder_rules_setting_for_before_vaccination_top_layout
    }

    /**
     * 尝试修改发送提醒的天数
     */
    open fun showModifySendDateDialog(typeName: String, day: Int?) {
        // The default cap is 7 days; subclasses can override this to pass another limit.
        showModifySendDateDialogWithMaxDayLimit(typeName, day, 7)
    }

    fun showModifySendDateDialogWithMaxDayLimit(
        typeName: String,
        day: Int?,
        maxDay: Int
    ) {
        val dialog = ModifySendDataDialog.Builder(activity, typeName, day, maxDay)
            .setTitle("修改发送时间")
            .setCancelLabel("取消")
            .setOkLabel("保存")
            .setListener(object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    //直接调用接口修改提醒时间
                    val inputDays = (this.dialog as ModifySendDataDialog).inputDays
                    // Blank input reads as 0, so it lands in the else branch like any out-of-range
                    // value; for example, input 9 with maxDay 7 shows "可选择天数为1-7天".
                    return if (inputDays in 1..maxDay) {
                        //在这个范围内
                        updateReminderSendDate(if (day != null && day > 0) inputDays else -inputDays)
                        false
                    } else {
                        "可选择天数为1-${maxDay}天".toastShort()
                        // true is returned only after the out-of-range toast; valid input returns
                        // false.
                        true
                    }
                }
            }).build()
        dialog.show()
    }

    open fun updateSpanText() {
        SpanUtils.with(viewBinding.sendTimeTv)
            .append("应种日期")
            .append(getSendDateText(reminderDay))
            .append(abs(reminderDay).toString())
            .setForegroundColor(getColor(R.color.theme_color))
            .append("天下午4点")
            .create()
    }

    private fun updateReminderSendDate(day: Int) {
        // Only magnitudes are compared, so reminderDay -7 with day -7, or with day 7, returns
        // without a request.
        if (abs(reminderDay) == abs(day)) {
            return
        }
        //现在可以调用保存
        viewModel.updateReminderNoticeTime(reminderType, day).onEach {
            //保存结果
            if (it.isSuccess && it.getOrNull() == null) {
                //更新完成,重新获取提醒规则
                viewModel.dayOffsetFlow.tryEmit(day)
                // Success here means a successful Result holding null; the new offset is emitted
                // first so the text updates, then the reload is collected inside this block.
                viewModel.loadReminderRulesSettingData(reminderType).collect()
            }
            // A failure shows its message, or a fixed fallback when the message is null.
            it.exceptionOrNull()?.let { err ->
                (err.message ?: "发送时间保存失败").toastShort()
            }
        }.launchIn(activity.lifecycleScope)
    }

    companion object {
        @JvmStatic
        fun getSendDateText(day: Int?): String {
            // Null is treated as -1, so null, 0 and negative values give "前"; only a positive
            // value gives "后".
            return if ((day ?: -1) > 0) "后" else "前"
        }
    }

    class ModifySendDataDialog(
        context: Context,
        builder: SimpleAlertDialog.Builder<*>?
    ) : SimpleAlertDialog(context, builder) {

        lateinit var typeName: String

        lateinit var editText: EditText

        var sendDay: Int? = null

        var maxDay: Int = 0

        /**
         * Copies the extra values from the builder; the cast throws ClassCastException if any
         * other builder type is passed.
         */
        override fun applyBuilder(builder: SimpleAlertDialog.Builder<*>?) {
            super.applyBuilder(builder)
            val sendDateBuilder = builder as Builder
            this.typeName = sendDateBuilder.typeName
            this.sendDay = sendDateBuilder.sendDay
            this.maxDay = sendDateBuilder.maxDay
        }

        /**
         * Uses the values from applyBuilder; typeName is lateinit and throws if it was never set.
         */
        override fun initView(context: Context) {
            super.initView(context)
            val bind = SendReminderDateDialogBinding.inflate(context.inflater)
            bind.contentTv.text = "${typeName}的发送时间为应种日期"
            bind.tv1.text = getSendDateText(sendDay)
            editText = bind.dateEt
            editText.hint = "可选择 1-$maxDay 天"
            // The field is prefilled with the absolute offset, so -7 shows as 7 and null leaves it
            // empty.
            editText.setText(sendDay?.run { abs(this).toString() } ?: "")
            setContent(bind.root)
        }

        /**
         * 读取输入框中的天数
         */
        val inputDays: Int
            get() = if (this::editText.isInitialized && editText.text.trim().isNotEmpty()) {
                editText.text.trim().toString().toInt()
            } else {
                // An uninitialized or blank field yields 0, which is outside 1..maxDay.
                0
            }

        /**
         * Carries typeName, sendDay and maxDay to the dialog's applyBuilder.
         */
        class Builder : SimpleAlertDialog.Builder<ModifySendDataDialog> {
            val typeName: String
            val sendDay: Int?

            val maxDay: Int

            constructor(context: Context, typeName: String, sendDay: Int?, maxDay: Int) :
                    super(context) {
                this.typeName = typeName
                this.sendDay = sendDay
                this.maxDay = maxDay
            }

            override fun build(): ModifySendDataDialog {
                return ModifySendDataDialog(context, this)
            }
        }
    }

}
