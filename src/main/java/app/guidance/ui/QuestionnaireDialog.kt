/*
 * Shows a dialog that cannot be cancelled or closed by an outside touch, built from a
 * QuestionnaireDetail: its title, its questions in a QuestionnaireAdapter list, and one gradient
 * button per btnList entry. A button click reports its action code through the Builder's callback,
 * passing collected answers only for code 1, and then dismisses the dialog. Builder carries the
 * context, detail and callback. Construction binds everything at once, so withDetail must come
 * before build().
 */
package app.guidance.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.LifecycleDialog
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.lazy
import app.reminder.ReminderParams
import tracking.ClickTracker
import tracking.TrackClick
import com.hjq.shape.view.ShapeTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.QuestionnaireDetail

class QuestionnaireDialog(builder: Builder) :
    LifecycleDialog(builder.context, R.style.NewAlertDialog) {

    val titleView by lazy { findViewById<AppCompatTextView>(R.id.tv_title)!! }
    val listView by lazy { findViewById<RecyclerView>(R.id.question_list)!! }
    val btnContainer by lazy { findViewById<LinearLayoutCompat>(R.id.btn_container)!! }
    val adapter by lazy { QuestionnaireAdapter() }

    init {
        // The content view must be set before bindDetail, because the lazy view properties look up
        // their ids in it on first access.
        setContentView(R.layout.dialog_guidance_questionnaire)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindDetail(builder)
    }

    private fun bindDetail(builder: Builder) {
        // A detail is required; building without withDetail throws here.
        builder.detail!!.apply {
            titleView.text = title
            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter
            adapter.replaceItems(questions)
            // Each entry is destructured into its text and action code; a null or empty btnList
            // adds no buttons.
            btnList?.takeIf { it.isNotEmpty() }?.forEach { (text, code) ->
                val shapeTextView = ShapeTextView(context)
                shapeTextView.shapeDrawableBuilder
                    .setShape(0)
                    .setRadius(getDimensionPixelSize(R.dimen.dp_8))
                    .setSolidGradientColors(
                        getColor(R.color.green_69DD9B),
                        getColor(R.color.theme_color)
                    )
                    .setSolidGradientOrientation(0)
                    .intoBackground()
                shapeTextView.textColorBuilder.setTextColor(getColor(R.color.white)).intoTextColor()
                shapeTextView.gravity = Gravity.CENTER
                shapeTextView.text = text
                shapeTextView.setOnClickListener { view ->
                    onButtonClick(code, this@QuestionnaireDialog, builder, view)
                }
                // Zero width with weight 1 splits the row equally among however many buttons there
                // are.
                val params = LinearLayoutCompat.LayoutParams(
                    0,
                    getDimensionPixelSize(R.dimen.dp_88),
                    1f
                )
                // Only buttons after the first get a start margin, so gaps fall between buttons
                // only; three buttons get two gaps.
                if (btnContainer.childCount != 0) {
                    params.marginStart = getDimensionPixelSize(R.dimen.dp_44)
                }
                btnContainer.addView(shapeTextView, params)
            }
        }
    }

    /**
     * @param actionCode 为 1 时回传问卷答案
     */
    @TrackClick
    private fun onButtonClick(
        actionCode: Int,
        dialog: QuestionnaireDialog,
        builder: Builder,
        view: View,
    ) {
        ClickTracker.trackViewOnClick(view)
        if (actionCode == 1) {
            val data = dialog.adapter.collectAnswers()
            // The callback is read at click time, so replaceCallback after build() still affects
            // later clicks.
            builder.getCallback()?.invoke(actionCode, data)
        } else {
            builder.getCallback()?.invoke(actionCode, null)
        }
        // The dialog is dismissed for every action code, even when no callback is set.
        dialog.dismissIfShowing()
    }

    class Builder(val context: Context) {
        private var callback: ((actionCode: Int, ReminderParams?) -> Unit)? = null
        var detail: QuestionnaireDetail? = null

        fun build(): QuestionnaireDialog {
            return QuestionnaireDialog(this)
        }

        fun getCallback(): ((actionCode: Int, ReminderParams?) -> Unit)? {
            return callback
        }

        /**
         * Assigns the same field as replaceCallback but returns the Builder for chaining; called
         * with no argument, it clears the callback.
         */
        fun setCallback(callback: ((actionCode: Int, ReminderParams?) -> Unit)? = null): Builder {
            this.callback = callback
            return this
        }

        fun replaceCallback(callback: ((actionCode: Int, ReminderParams?) -> Unit)?) {
            this.callback = callback
        }

        fun withDetail(detail: QuestionnaireDetail?): Builder {
            this.detail = detail
            return this
        }
    }
}
